package com.branezo.liveapp.commom;

import java.util.List;

/**
 * One page of a paged list. total counts every item on the server, not just this page. The item
 * type is fixed by subclasses such as FansResponse, so fastjson builds the right item class.
 */
public class PageResponse<T> {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
