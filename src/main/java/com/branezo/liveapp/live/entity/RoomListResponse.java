/*
 * Wraps one page of rooms; the list is null until set, not empty.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * One page of live rooms.
 */
public class RoomListResponse {
    private List<RoomBean> list;

    public List<RoomBean> getList() {
        return list;
    }

    public void setList(List<RoomBean> list) {
        this.list = list;
    }
}
