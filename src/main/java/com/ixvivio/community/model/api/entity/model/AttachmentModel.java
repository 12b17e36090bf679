package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of an uploaded attachment; the app reads nothing from them.
 */
public class AttachmentModel {
}
