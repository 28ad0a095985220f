/*
 * Groups the recommend page's four lists: matches, two separate room lists and hot anchors. Each
 * list stays null until its setter is called, so a reader must handle null as well as empty.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * Content of the live recommend page: matches, two room lists and hot anchors.
 */
public class RecommendData {
    private List<MatchBean> matchList;
    /**
     * The first and second room lists are stored apart, and nothing here merges or orders them.
     */
    private List<RoomBean> firstRoomList;
    private List<RoomBean> secondRoomList;
    private List<Anchor> userList;

    public List<MatchBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchBean> matchList) {
        this.matchList = matchList;
    }

    public List<RoomBean> getFirstRoomList() {
        return firstRoomList;
    }

    public void setFirstRoomList(List<RoomBean> firstRoomList) {
        this.firstRoomList = firstRoomList;
    }

    public List<RoomBean> getSecondRoomList() {
        return secondRoomList;
    }

    public void setSecondRoomList(List<RoomBean> secondRoomList) {
        this.secondRoomList = secondRoomList;
    }

    public List<Anchor> getUserList() {
        return userList;
    }

    public void setUserList(List<Anchor> userList) {
        this.userList = userList;
    }
}
