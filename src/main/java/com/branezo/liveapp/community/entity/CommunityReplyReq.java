package com.branezo.liveapp.community.entity;

/**
 * New comment on a post or article. parentId stays null for a top-level comment, so it is left out
 * of the JSON; otherwise it is the comment replied to.
 */
public class CommunityReplyReq {

    private Integer parentId;
    private int postId;
    private String content;

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
