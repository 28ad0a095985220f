package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.score.TeamMatchBean;

/**
 * One schedule row: the match and the id of the team the schedule belongs to.
 */
public class ScheduleMatchBean {
    private int matchId;
    private TeamMatchBean teamMatchBean;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public TeamMatchBean getTeamMatchBean() {
        return teamMatchBean;
    }

    public void setTeamMatchBean(TeamMatchBean teamMatchBean) {
        this.teamMatchBean = teamMatchBean;
    }
}
