/*
 * Plain bean for one system notice, with title, content and creation time kept as Strings and
 * returned as set.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * One system notice of the message list.
 */
public class SystemMessage extends BaseExtBean {

    private String title;
    private String content;
    /**
     * Stored as text, not parsed here, so any ordering of notices relies on the order they are
     * given.
     */
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
