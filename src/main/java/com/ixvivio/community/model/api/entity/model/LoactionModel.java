package com.ixvivio.community.model.api.entity.model;

/**
 * Reply of the nearby list by the older path; the app reads nothing from it.
 */
public class LoactionModel {
}
