package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a user read by id with its relations; the app reads nothing from them.
 */
public class shiyan {
}
