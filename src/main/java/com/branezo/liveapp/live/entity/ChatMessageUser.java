/*
 * Holds the sender shown with a chat message as plain fields with getters and setters. No method
 * here interprets userType, so the 2 and 3 codes have to be compared where the value is read.
 * teamName and teamLogo are separate fields, so one can be set without the other.
 */
package com.branezo.liveapp.live.entity;

/**
 * The sender of a chat message. userType 2 is the anchor, 3 a room manager.
 */
public class ChatMessageUser {
    private int userId;
    private String nickName;
    private String headImg;
    /**
     * Any value other than 2 or 3 has no stated meaning; 0 is the default when unset.
     */
    private int userType;
    private int level;
    // fan team badge
    private String teamName;
    private String teamLogo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }
}
