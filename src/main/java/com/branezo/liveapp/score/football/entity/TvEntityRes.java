/*
 * Wraps the TV source list in the code and message envelope. Each DataBean pairs a display name
 * with its stream address, the same two fields that AddTvAddressReq sends.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

/**
 * Response of the TV source list request.
 */
public class TvEntityRes {
    private int code;
    private String message;
    /**
     * Null when the response carries no data, so check it before iterating; the list keeps the
     * order in which it was received.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One playable source of the match: its name and stream address.
     */
    public static class DataBean {
        private String tvName;
        private String tvUrl;

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getTvUrl() {
            return tvUrl;
        }

        public void setTvUrl(String tvUrl) {
            this.tvUrl = tvUrl;
        }
    }
}
