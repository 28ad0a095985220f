/*
 * Request bean for one column's information list, chosen by platform and columnNo. The nested
 * PageParamBean holds the paging values and is also used by AuthorImfoReq, so changing it changes
 * both requests.
 */
package com.branezo.liveapp.imformation.entity;

/**
 * Information list request of one column.
 */
public class ImfoReq {

    private int platform;
    private String columnNo;
    private PageParamBean pageParam;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getColumnNo() {
        return columnNo;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

    public PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public static class PageParamBean {

        /**
         * Both values default to 0 until set, and nothing here checks that the page number or size
         * is positive.
         */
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
}
