/*
 * Holds global configuration values: the watch time in seconds, a config version string, a channel
 * id and a record id, with plain accessors over BaseExtBean.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

public class GlobalConfig extends BaseExtBean {

    //私域直播间浏览时长（秒）
    private int videoWatchTime;
    /**
     * The version is a string, so this class does no version ordering or comparison.
     */
    private String configVersion;
    /**
     * channelId and id are ints that default to zero until set.
     */
    private int channelId;
    private int id;

    public int getVideoWatchTime() {
        return videoWatchTime;
    }

    public int getId() {
        return id;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setVideoWatchTime(int videoWatchTime) {
        this.videoWatchTime = videoWatchTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
