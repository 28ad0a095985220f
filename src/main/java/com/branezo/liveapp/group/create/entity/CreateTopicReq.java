/*
 * Plain bean whose fields link a group, a match, a sport and a topic value in one request body.
 */
package com.branezo.liveapp.group.create.entity;

/**
 * Body of a request that ties a match topic to a new group.
 */
public class CreateTopicReq {
    private int groupId;
    private int matchId;
    private int sportId;
    /**
     * Left unset, this stays 0, and so do the three other ints.
     */
    private int topic;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }
}
