package com.branezo.liveapp.imformation.entity;

import java.util.List;

/**
 * Authors recommended while the user follows nobody.
 */
public class RecommendAuthorResponse {

    private List<RecommendAuthor> data;

    public List<RecommendAuthor> getData() {
        return data;
    }

    public void setData(List<RecommendAuthor> data) {
        this.data = data;
    }
}
