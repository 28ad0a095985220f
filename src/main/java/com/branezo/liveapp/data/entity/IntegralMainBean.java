/*
 * Input for IntegralMainViewBinder: an optional title, the RankBean rows and the color legend
 * entries. A null integralList makes the binder hide the header and legend, and the legend shows
 * only when colorsBeanList passes the binder's emptiness check.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class IntegralMainBean {
    private String title;
    private List<RankBean>                        integralList;
    private List<IntegralRes.DataBean.ColorsBean> colorsBeanList;

    public List<IntegralRes.DataBean.ColorsBean> getColorsBeanList() {
        return colorsBeanList;
    }

    public void setColorsBeanList(List<IntegralRes.DataBean.ColorsBean> colorsBeanList) {
        this.colorsBeanList = colorsBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RankBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<RankBean> integralList) {
        this.integralList = integralList;
    }
}
