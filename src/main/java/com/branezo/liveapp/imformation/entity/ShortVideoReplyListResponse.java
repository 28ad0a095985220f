package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * One page of replies to a short video comment.
 */
public class ShortVideoReplyListResponse extends BaseExtBean {

    private List<ShortVideoReply> comments;

    public List<ShortVideoReply> getComments() {
        return comments;
    }

    public void setComments(List<ShortVideoReply> comments) {
        this.comments = comments;
    }
}
