/*
 * Holds which match, index type and company the index detail view shows, with no logic of its own.
 * curPosition picks an entry of companyList, and nothing here checks that it lies from 0 to size
 * minus 1. The list is stored and returned as the same object, so changes to it show everywhere
 * that holds it.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * State of the index detail view: which match, which index type and which company (curPosition in
 * companyList) is shown.
 */
public class FbZhiDetail {
    private String compId;
    private int indexNumber_type;
    /**
     * Defaults to 0, the first company, when not set.
     */
    private int curPosition;
    private List<IndexNumRes.DataBean.CompanyListBean> companyList;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public int getIndexNumber_type() {
        return indexNumber_type;
    }

    public void setIndexNumber_type(int indexNumber_type) {
        this.indexNumber_type = indexNumber_type;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public List<IndexNumRes.DataBean.CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<IndexNumRes.DataBean.CompanyListBean> companyList) {
        this.companyList = companyList;
    }
}
