/*
 * Groups three results into one object: a list of ImfoRes.DataBean.ListBean items, a list of
 * BannerRes.DataBean items and a CompetitionRes. Each accessor stores or returns the reference
 * unchanged.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class InfoMainEntity {

    private List<ImfoRes.DataBean.ListBean> imfoList;
    private List<BannerRes.DataBean> bannerList;
    /**
     * This field has the same name as its type. In expressions inside this class the name refers
     * to the field, so the setter's plain assignment writes the field.
     */
    private CompetitionRes CompetitionRes;

    public List<ImfoRes.DataBean.ListBean> getImfoList() {
        return imfoList;
    }

    public void setImfoList(List<ImfoRes.DataBean.ListBean> imfoList) {
        this.imfoList = imfoList;
    }

    public List<BannerRes.DataBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerRes.DataBean> bannerList) {
        this.bannerList = bannerList;
    }

    public CompetitionRes getCompetitionRes() {
        return CompetitionRes;
    }

    public void setCompetitionRes(CompetitionRes competitionRes) {
        CompetitionRes = competitionRes;
    }
}
