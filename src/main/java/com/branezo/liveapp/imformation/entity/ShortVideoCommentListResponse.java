/*
 * Response bean with a single list of ShortVideoComment, extending BaseExtBean, with no logic
 * beyond the accessors.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * One page of comments of a short video.
 */
public class ShortVideoCommentListResponse extends BaseExtBean {

    /**
     * Null until set, so a missing list is different from an empty page.
     */
    private List<ShortVideoComment> comments;

    public List<ShortVideoComment> getComments() {
        return comments;
    }

    public void setComments(List<ShortVideoComment> comments) {
        this.comments = comments;
    }
}
