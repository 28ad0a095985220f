/*
 * Models the parsed schedule response for both sides of one match: code and message around a
 * DataBean holding, per team, an id, name, logo and a TeamMatchBean list. The getters and setters
 * only store and return references, and the lists use the shared TeamMatchBean type that
 * BBHistoryRes also holds.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import com.branezo.liveapp.score.TeamMatchBean;
import java.util.List;

/**
 * Response of the upcoming schedule of both teams of one match.
 */
public class DataCompRes {
    /**
     * Kept as received; nothing here checks it.
     */
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Home and away fields mirror each other one for one; with no initializers, a team whose
     * schedule is omitted has a null list, and an unset id reads as 0.
     */
    public static class DataBean {
        private int homeTeamId;
        private String homeTeamName;
        /**
         * The logo is kept as the text sent; it is neither loaded nor checked here.
         */
        private String homeTeamLogo;
        private List<TeamMatchBean> homeTeamMatch;// 主队赛程
        private int awayTeamId;
        private String awayTeamName;
        private String awayTeamLogo;
        /**
         * The getter hands out the stored list itself, not a copy.
         */
        private List<TeamMatchBean> awayTeamMatch;// 客队赛程

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public List<TeamMatchBean> getHomeTeamMatch() {
            return homeTeamMatch;
        }

        public void setHomeTeamMatch(List<TeamMatchBean> homeTeamMatch) {
            this.homeTeamMatch = homeTeamMatch;
        }

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        public List<TeamMatchBean> getAwayTeamMatch() {
            return awayTeamMatch;
        }

        public void setAwayTeamMatch(List<TeamMatchBean> awayTeamMatch) {
            this.awayTeamMatch = awayTeamMatch;
        }
    }
}
