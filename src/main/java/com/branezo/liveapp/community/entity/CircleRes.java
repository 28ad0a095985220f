/*
 * Wraps one Circle under data, so a detail response maps to a single object.
 */
package com.branezo.liveapp.community.entity;

/**
 * Detail of one circle.
 */
public class CircleRes {

    private Circle data;

    public Circle getData() {
        return data;
    }

    public void setData(Circle data) {
        this.data = data;
    }
}
