/*
 * Groups what a view of both teams' fill-in players needs: each side's logo and name strings, plus
 * the home and away fill-in lists from the change-player part of a lineup response. Every field is
 * independent and is set and returned as is, so a caller must fill the home and away pairs itself.
 * A new instance holds null in every field.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class FillInMainBean {
    private String logo_teamHome;//主队logo
    private String logo_teamAway;//客队logo
    private String name_teamHome;//主队名称
    private String name_teamAway;//客队名称

    private List<LineupRes.DataBean.ChangePlayerBean.HomeFillInBean> homeInOutBean;//主队
    private List<LineupRes.DataBean.ChangePlayerBean.AwayFillInBean> awayInOutBean;//客队

    public String getLogo_teamAway() {
        return logo_teamAway;
    }

    public void setLogo_teamAway(String logo_teamAway) {
        this.logo_teamAway = logo_teamAway;
    }

    public String getLogo_teamHome() {
        return logo_teamHome;
    }

    public void setLogo_teamHome(String logo_teamHome) {
        this.logo_teamHome = logo_teamHome;
    }

    public String getName_teamAway() {
        return name_teamAway;
    }

    public void setName_teamAway(String name_teamAway) {
        this.name_teamAway = name_teamAway;
    }

    public String getName_teamHome() {
        return name_teamHome;
    }

    public void setName_teamHome(String name_teamHome) {
        this.name_teamHome = name_teamHome;
    }

    /**
     * Despite the getter name, this list holds the change-player fill-in entries, not the in-out
     * entries that ChangePlayTitleBean carries.
     */
    public List<LineupRes.DataBean.ChangePlayerBean.HomeFillInBean> getHomeInOutBean() {
        return homeInOutBean;
    }

    public void setHomeInOutBean(List<LineupRes.DataBean.ChangePlayerBean.HomeFillInBean> homeInOutBean) {
        this.homeInOutBean = homeInOutBean;
    }

    public List<LineupRes.DataBean.ChangePlayerBean.AwayFillInBean> getAwayInOutBean() {
        return awayInOutBean;
    }

    public void setAwayInOutBean(List<LineupRes.DataBean.ChangePlayerBean.AwayFillInBean> awayInOutBean) {
        this.awayInOutBean = awayInOutBean;
    }
}
