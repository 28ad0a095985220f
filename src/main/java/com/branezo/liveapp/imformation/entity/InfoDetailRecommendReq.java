/*
 * Request bean for related articles. author and columnNo give the match, currentId names the
 * article to leave out, and a nested PageParamBean sets the paging. There is no logic beyond the
 * accessors.
 */
package com.branezo.liveapp.imformation.entity;

/**
 * Request of articles related to the one being read (same author or column), leaving out currentId.
 */
public class InfoDetailRecommendReq {

    private int platform;
    /**
     * The author is sent as a String here, while AuthorImfoReq picks an author by the int
     * authorId.
     */
    private String author;
    private String columnNo;
    private int currentId;
    private PageParamBean pageParam;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getColumnNo() {
        return columnNo;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    /**
     * A separate paging class with the same two fields as ImfoReq.PageParamBean; the two are
     * distinct types, so an instance of one cannot be passed where the other is expected.
     */
    public static class PageParamBean {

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
