package com.branezo.liveapp.live.entity;

/**
 * A section header with a title and an optional count (e.g. the number of comments).
 */
public class InfoCategory {
    private String title;
    private int count;
    private boolean notShowCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isNotShowCount() {
        return notShowCount;
    }

    public void setNotShowCount(boolean notShowCount) {
        this.notShowCount = notShowCount;
    }
}
