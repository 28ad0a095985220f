/*
 * Response bean for the combined search: the room and anchor result lists sit next to their own
 * size counts, with no logic beyond the accessors.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * Result of a search over rooms and anchors.
 */
public class AllSearchResponse {
    /**
     * roomSize and userSize are fields separate from the lists; nothing here keeps them equal to
     * roomList.size() or userList.size().
     */
    private int roomSize;
    private int userSize;
    private List<RoomBean> roomList;
    private List<Anchor> userList;

    public int getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(int roomSize) {
        this.roomSize = roomSize;
    }

    public int getUserSize() {
        return userSize;
    }

    public void setUserSize(int userSize) {
        this.userSize = userSize;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }

    public List<Anchor> getUserList() {
        return userList;
    }

    public void setUserList(List<Anchor> userList) {
        this.userList = userList;
    }
}
