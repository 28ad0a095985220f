package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * A list of anchors, also used as the "hot anchors" block of a mixed list.
 */
public class AnchorListResponse {
    private List<Anchor> list;

    public AnchorListResponse() {
    }

    public AnchorListResponse(List<Anchor> list) {
        this.list = list;
    }

    public List<Anchor> getList() {
        return list;
    }

    public void setList(List<Anchor> list) {
        this.list = list;
    }
}
