package com.ixvivio.asiair.entity;

/**
 * One option of a list menu: the name shown and a tag that identifies it (e.g. the issue type sent with a report).
 */
public class OptItemBean {
    private String name;
    private String tag;

    public OptItemBean(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
