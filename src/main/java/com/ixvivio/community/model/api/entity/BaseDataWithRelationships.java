package com.ixvivio.community.model.api.entity;

/**
 * BaseData with relationships: the resource id and type, attributes of type A and relationships
 * of type R.
 */
public class BaseDataWithRelationships<A, R> {

    private String id;

    private String type;

    private A attributes;

    private R relationships;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public A getAttributes() {
        return attributes;
    }

    public void setAttributes(A attributes) {
        this.attributes = attributes;
    }

    public R getRelationships() {
        return relationships;
    }

    public void setRelationships(R relationships) {
        this.relationships = relationships;
    }
}
