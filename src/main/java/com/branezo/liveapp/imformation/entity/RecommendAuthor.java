/*
 * Bean for one recommended author card. It holds identity and avatar fields, an attentionState
 * follow flag and a list of ShortVideo items, and it extends BaseExtBean.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * A recommended author with some of his short videos. attentionState 1 means already followed.
 */
public class RecommendAuthor extends BaseExtBean {

    private int userId;
    private String userName;
    private String headImg;
    /**
     * Compared with 1 for followed; 0, the default when the field is absent, reads as not
     * followed.
     */
    private int attentionState;
    /**
     * Named movie but holds ShortVideo items; it is null until set.
     */
    private List<ShortVideo> movie;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public List<ShortVideo> getMovie() {
        return movie;
    }

    public void setMovie(List<ShortVideo> movie) {
        this.movie = movie;
    }
}
