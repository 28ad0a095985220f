/*
 * Wraps a room's earlier messages in a single list field, null until setList is called.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * Earlier chat messages of a room.
 */
public class ChatHistoryResponse {
    private List<ChatHistory> list;

    public List<ChatHistory> getList() {
        return list;
    }

    public void setList(List<ChatHistory> list) {
        this.list = list;
    }
}
