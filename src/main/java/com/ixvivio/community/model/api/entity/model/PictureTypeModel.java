package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a picture category; the app reads nothing from them.
 */
public class PictureTypeModel {
}
