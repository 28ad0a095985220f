/*
 * Plain request bean for one author's information list: platform and authorId pick the author, and
 * pageParam carries the page number and size.
 */
package com.branezo.liveapp.imformation.entity;

/**
 * Information list request of one author. Paging uses the same bean as ImfoReq.
 */
public class AuthorImfoReq {

    private int platform;
    private int authorId;
    /**
     * Stays null until setPageParam is called; nothing here fills in a default page.
     */
    private ImfoReq.PageParamBean pageParam;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public ImfoReq.PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(ImfoReq.PageParamBean pageParam) {
        this.pageParam = pageParam;
    }
}
