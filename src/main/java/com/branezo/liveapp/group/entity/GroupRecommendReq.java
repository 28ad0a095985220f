/*
 * Request body with the page number and page size. Both are primitive ints that default to 0 and
 * are not checked against any range here.
 */
package com.branezo.liveapp.group.entity;

/**
 * Paging body of the recommended-groups request.
 */
public class GroupRecommendReq {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
