package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of the reply to a code request; the app reads nothing from them.
 */
public class SmsSendModel {
}
