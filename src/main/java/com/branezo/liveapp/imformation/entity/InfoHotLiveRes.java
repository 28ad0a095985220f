/*
 * Response bean for the hot live row: data wraps a list of RoomBean from the live package, which
 * is the same room model AllSearchResponse uses.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.live.entity.RoomBean;

import java.util.List;

/**
 * Hot live rooms shown as one row of the information list.
 */
public class InfoHotLiveRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RoomBean> list;

        public List<RoomBean> getList() {
            return list;
        }

        public void setList(List<RoomBean> list) {
            this.list = list;
        }
    }
}
