/*
 * Request body for publishing a post, filled through its setters with the target channel and
 * circle plus title and content. Both ids are ints, so an id that is never set stays 0 rather than
 * null.
 */
package com.branezo.liveapp.community.entity;

/**
 * New post. circleId is the circle it goes to.
 */
public class CommunityPostReq {

    private int channelId;
    private int circleId;
    private String title;
    private String content;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
