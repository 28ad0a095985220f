package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * One cup stage block of the standings list: a title and the groups shown under it. A null
 * integralList hides the title.
 */
public class GroupCompMainBean {

    private String title;
    private List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList) {
        this.integralList = integralList;
    }
}
