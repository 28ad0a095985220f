/*
 * Wraps the channel tabs in a single list field, null until setList is called.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * The live channels shown as tabs.
 */
public class LiveChannelResponse {
    private List<LiveChannel> list;

    public List<LiveChannel> getList() {
        return list;
    }

    public void setList(List<LiveChannel> list) {
        this.list = list;
    }
}
