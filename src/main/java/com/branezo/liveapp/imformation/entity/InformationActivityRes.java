package com.branezo.liveapp.imformation.entity;

import java.util.List;

/**
 * Row model of the rolling notices. The three lists are index-aligned: text, icon resource and
 * article id of each notice.
 */
public class InformationActivityRes {

    private List<String> contentList;
    private List<Integer> imgIdList;
    private List<Integer> infoIdList;

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public List<Integer> getImgIdList() {
        return imgIdList;
    }

    public void setImgIdList(List<Integer> imgIdList) {
        this.imgIdList = imgIdList;
    }

    public List<Integer> getInfoIdList() {
        return infoIdList;
    }

    public void setInfoIdList(List<Integer> infoIdList) {
        this.infoIdList = infoIdList;
    }
}
