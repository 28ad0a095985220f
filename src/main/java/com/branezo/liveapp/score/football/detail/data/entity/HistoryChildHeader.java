package com.branezo.liveapp.score.football.detail.data.entity;

/**
 * Header row of a history or schedule list. type 0 shows the match-time caption, any other type the
 * team logo and name.
 */
public class HistoryChildHeader {
    private int type;
    private String name;
    private String logo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
