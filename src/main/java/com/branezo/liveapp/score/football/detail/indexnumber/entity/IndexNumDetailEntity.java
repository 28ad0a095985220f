/*
 * Carries one already formatted history row for display, with no logic. home, pankou and away are
 * shown as given, and datetime holds the display time.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

/**
 * One row of an index change history, values already formatted. pankouColor is a colour int, 0 for
 * none.
 */
public class IndexNumDetailEntity {
    private String home;
    private String pankou;
    private String away;
    private String datetime;
    /**
     * An unset int reads 0, so rows never given a colour fall into the none case; 0 as an ARGB int
     * is also fully transparent.
     */
    private int pankouColor;

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getPankou() {
        return pankou;
    }

    public void setPankou(String pankou) {
        this.pankou = pankou;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getPankouColor() {
        return pankouColor;
    }

    public void setPankouColor(int pankouColor) {
        this.pankouColor = pankouColor;
    }
}
