package com.ixvivio.community.model.api.entity.model;

/**
 * The paging meta of a JSON:API list reply: how many pages there are and how many items in all.
 */
public class MetaModel {

    private int pageCount;

    private int count;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
