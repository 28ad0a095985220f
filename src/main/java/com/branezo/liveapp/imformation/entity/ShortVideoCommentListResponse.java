package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ShortVideoCommentListResponse {

    private List<ShortVideoComment> comments;

    public List<ShortVideoComment> getComments() {
        return comments;
    }

    public void setComments(List<ShortVideoComment> comments) {
        this.comments = comments;
    }
}
