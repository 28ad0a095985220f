/*
 * Wraps the hot search words in a single list field, which stays null until setList is called.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * Hot search words.
 */
public class HotWordResponse {
    private List<HotWord> list;

    public List<HotWord> getList() {
        return list;
    }

    public void setList(List<HotWord> list) {
        this.list = list;
    }
}
