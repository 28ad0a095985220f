/*
 * Wraps a list of RoomAttendant entries in a BaseExtBean; the field is public, so it can be read
 * or replaced without going through getList or setList.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * 直播间内，用户点进去see all,弹出的用户列表
 */
public class RoomAttendantResponse extends BaseExtBean {
    public List<RoomAttendant> list;

    public List<RoomAttendant> getList() {
        return list;
    }

    public void setList(List<RoomAttendant> list) {
        this.list = list;
    }
}
