package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of the reply to a user update; the app reads nothing from them.
 */
public class userInfoeditModel {
}
