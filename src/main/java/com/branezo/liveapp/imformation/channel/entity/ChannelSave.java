package com.branezo.liveapp.imformation.channel.entity;

/**
 * Subscribed column ids of one device. columnIds is the id list as the caller joins it.
 */
public class ChannelSave {

    private String deviceId;
    private String columnIds;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getColumnIds() {
        return columnIds;
    }

    public void setColumnIds(String columnIds) {
        this.columnIds = columnIds;
    }
}
