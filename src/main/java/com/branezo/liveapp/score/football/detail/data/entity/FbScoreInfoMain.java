/*
 * Carries an integer type code alongside two lists, injury entries from an injury response and
 * score-info entries, exposed only through getters and setters. The type value does not change
 * which list either getter returns.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class FbScoreInfoMain {

    private int type;
    private List<InjuryRes.DataBean.InjuryBean> injuryBeans;
    private List<ScoreInfoBean> infoBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<InjuryRes.DataBean.InjuryBean> getInjuryBeans() {
        return injuryBeans;
    }

    public void setInjuryBeans(List<InjuryRes.DataBean.InjuryBean> injuryBeans) {
        this.injuryBeans = injuryBeans;
    }

    public List<ScoreInfoBean> getInfoBeans() {
        return infoBeans;
    }

    public void setInfoBeans(List<ScoreInfoBean> infoBeans) {
        this.infoBeans = infoBeans;
    }
}
