package com.branezo.liveapp.score.hot.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the hot competition tabs. Each entry names one competition and its sport.
 */
public class HotTitleRes {
    private int code;
    private String message;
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
     * One hot competition. Serializable so it can travel in a fragment's arguments.
     */
    public static class DataBean implements Serializable {
        private int leagueId;// 联赛id
        private int sportId;// 1足球 2篮球
        private String name;// 标签名称

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
