package com.ixvivio.community.model.api.entity;

/**
 * The "data" member of a JSON:API request or reply: the resource id and type, with the attributes
 * of type T; replies that carry a plain list of T put it in listType.
 */
public class BaseData<T> {

    private String id;

    private String type;

    private T attributes;

    private T listType;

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

    public T getAttributes() {
        return attributes;
    }

    public void setAttributes(T attributes) {
        this.attributes = attributes;
    }

    public T getListType() {
        return listType;
    }

    public void setListType(T listType) {
        this.listType = listType;
    }
}
