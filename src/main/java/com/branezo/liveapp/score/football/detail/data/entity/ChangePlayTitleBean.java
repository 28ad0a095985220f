/*
 * Bundles the home and away player lists from a lineup response with a display flag, so one object
 * can carry both sides' in-and-out entries. The lists are stored by reference, and neither setter
 * checks them.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class ChangePlayTitleBean {
    private List<LineupRes.DataBean.HomeInOutBean> homeInOutBean;//主队
    private List<LineupRes.DataBean.AwayInOutBean> awayInOutBean;//客队

    private boolean display;//true是显示

    public List<LineupRes.DataBean.HomeInOutBean> getHomeInOutBean() {
        return homeInOutBean;
    }

    public void setHomeInOutBean(List<LineupRes.DataBean.HomeInOutBean> homeInOutBean) {
        this.homeInOutBean = homeInOutBean;
    }

    public List<LineupRes.DataBean.AwayInOutBean> getAwayInOutBean() {
        return awayInOutBean;
    }

    public void setAwayInOutBean(List<LineupRes.DataBean.AwayInOutBean> awayInOutBean) {
        this.awayInOutBean = awayInOutBean;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * A new instance starts with the flag false, Java's default, until this setter is called.
     */
    public void setDisplay(boolean display) {
        this.display = display;
    }
}
