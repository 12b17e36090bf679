package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of one of the user's past searches: the words searched.
 */
public class SearchHistoryModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
