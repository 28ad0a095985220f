/*
 * Mutable request holder for a chat history page, carrying a match id and a page size; both start
 * at 0 and nothing is checked.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatHistoryReq {
    private int matchId;
    private int pageSize;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
