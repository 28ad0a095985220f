package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ShortVideoReplyListResponse {

    private List<ShortVideoReply> comments;

    public List<ShortVideoReply> getComments() {
        return comments;
    }

    public void setComments(List<ShortVideoReply> comments) {
        this.comments = comments;
    }
}
