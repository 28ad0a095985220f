/*
 * Carries the answer to the competition filter request: a result code, a message and one entry per
 * league. SelectService.change2AdapterList turns each entry into a CompSelect row, copying
 * leagueId, count and color and taking leagueName as compName, with a null name becoming "". A
 * null response or null data list yields no rows.
 */
package com.branezo.liveapp.score.select.entity;

import java.util.List;

/**
 * Response of the competition filter list: every competition with the number of its matches.
 */
public class CompRes {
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
     * Stored choices and matches are paired by leagueName, not by leagueId. count feeds the hidden
     * total, e.g. hidden leagues with 3 and 5 matches give 8.
     */
    public static class DataBean {
        private int leagueId;// 联赛id
        private String leagueName;// 联赛名称
        private int count;// 比赛数量
        private String color;// 联赛颜色

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
