package com.branezo.liveapp.community.entity;

import java.util.List;

/**
 * Result of a multi-image upload: the urls of the uploaded images, in upload order.
 */
public class PostImagesRes {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
