package com.ixvivio.community.model.api.entity.model;

/**
 * The paging meta of a JSON:API list reply: how many pages there are and how many items in all;
 * a search also counts the threads it found.
 */
public class MetaModel {

    private int pageCount;

    private int count;

    private int threadCount;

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

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }
}
