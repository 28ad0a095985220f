/*
 * Pairs the gift list with its version number in two plain fields.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * The gift catalogue with its version; a higher version replaces the cached list.
 */
public class GiftListResponse {
    private int version;
    private List<GiftBean> list;

    /**
     * Prints the list size instead of the items and reports 0 when the list is null, so logging an
     * unset response does not throw.
     */
    @Override
    public String toString() {
        return "GiftListResponse{" +
                "version=" + version +
                ", list size=" + (list == null ? 0 : list.size()) +
                '}';
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<GiftBean> getList() {
        return list;
    }

    public void setList(List<GiftBean> list) {
        this.list = list;
    }
}
