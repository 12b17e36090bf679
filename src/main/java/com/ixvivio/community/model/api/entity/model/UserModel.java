package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a user read by id; the app reads nothing from them.
 */
public class UserModel {
}
