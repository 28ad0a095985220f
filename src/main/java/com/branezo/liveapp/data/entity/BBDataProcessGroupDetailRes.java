/*
 * Holds a basketball league schedule reply: a list of day groups, each with a date, a hasSelect
 * flag and the matches of that day. It is a plain data holder with getters and setters and no
 * logic. Fields that the reply leaves out stay null for objects and 0 for ints.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Basketball league schedule of one month, grouped by day.
 */
public class BBDataProcessGroupDetailRes {

    /**
     * Null until set. No empty list is created here, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One day group. date is kept as text and is not parsed here.
     */
    public static class DataBean {

        private String date;
        /**
         * hasSelect is an int flag, not a boolean, and it reads 0 when absent.
         */
        private int hasSelect;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(int hasSelect) {
            this.hasSelect = hasSelect;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One match. date and hasSelect are copied from the day group onto its first match only.
         */
        public static class ListBean {

            /**
             * Numeric fields of a match default to 0 when absent, so an id of 0 may mean the reply
             * had none.
             */
            private int id;
            private String date;
            private int hasSelect;
            /**
             * matchTime is plain text. Unlike the football schedule, there is no epoch-millisecond
             * field beside it.
             */
            private String matchTime;
            private String homeName;
            private String awayName;
            private String homeLogo;
            private String awayLogo;
            /**
             * state is a bare int code. Nothing here maps it to a meaning.
             */
            private int state;
            /**
             * All scores, half-time ones included, are Strings, so they may be null, empty or
             * non-numeric. They must be parsed before comparing: as text, "10" sorts before "9".
             */
            private String homeScore;
            private String awayScore;
            private String homeHalfScore;
            private String awayHalfScore;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getHasSelect() {
                return hasSelect;
            }

            public void setHasSelect(int hasSelect) {
                this.hasSelect = hasSelect;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
            }

            public String getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(String homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public String getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(String awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }
        }
    }
}
