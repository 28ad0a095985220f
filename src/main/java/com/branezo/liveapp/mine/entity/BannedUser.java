package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * A user banned from the live room. id is the ban record id that removeBannedUser takes.
 */
public class BannedUser extends BaseExtBean {

    private long id;
    private String headImg;
    private String nickName;
    /**
     * Ban time as the server formats it; shown as is.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
