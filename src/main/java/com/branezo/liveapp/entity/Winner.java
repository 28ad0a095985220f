package com.branezo.liveapp.entity;

/**
 * Model of one match-event popup: the event text, both team names and both scores as text.
 */
public class Winner {
    // event type, e.g. 1 goal, 50 goal cancelled
    private int type;
    // 0 the home side has the event, 1 the away side
    private int event;
    private String winner;
    private String team_top;
    private String team_bottom;
    private String score_top;
    private String score_bottom;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getTeam_top() {
        return team_top;
    }

    public void setTeam_top(String team_top) {
        this.team_top = team_top;
    }

    public String getTeam_bottom() {
        return team_bottom;
    }

    public void setTeam_bottom(String team_bottom) {
        this.team_bottom = team_bottom;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }
}
