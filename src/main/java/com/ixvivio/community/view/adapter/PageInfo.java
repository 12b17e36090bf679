/*
 * The page a paged list asks for next: pages count from 1; reset goes back to the first page and
 * nextPage moves on after a page has loaded.
 */
package com.ixvivio.community.view.adapter;

public class PageInfo {

    private static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;

    public int getPage() {
        return page;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = FIRST_PAGE;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }
}
