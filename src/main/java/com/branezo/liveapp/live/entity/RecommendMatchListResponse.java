/*
 * Wraps the recommended matches in one list. The no-argument constructor leaves it null; the other
 * stores the given list reference without copying it.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * The recommended matches block of the live recommend page.
 */
public class RecommendMatchListResponse {
    private List<MatchBean> list;

    public RecommendMatchListResponse() {
    }

    public RecommendMatchListResponse(List<MatchBean> list) {
        this.list = list;
    }

    public List<MatchBean> getList() {
        return list;
    }

    public void setList(List<MatchBean> list) {
        this.list = list;
    }
}
