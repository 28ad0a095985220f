/*
 * Models the body of one replay page as three nested beans. The response holds a DataBean, the
 * DataBean holds the record list, and each RecordsBean is one finished match with its league,
 * teams, logos and scores. None of the types has any logic beyond getters and setters. Day
 * grouping therefore rests only on which records carry a date, and nothing here checks that.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * One page of replays. Records come flat: a record with a date starts a day, the records after
 * it belong to that day.
 */
public class ReplayListRes {
    /**
     * Stays null unless set, so the chain getData().getRecords() can meet a null at either step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One flat list in page order. Day headers are not separate entries; they are marked only
         * by records whose date is set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Each record is one match row. Besides its own fields, it may also carry the date and
         * week that open a day group.
         */
        public static class RecordsBean {
            private int id;
            private String date;
            /**
             * Weekday label that goes with date. It is read together with date when a record opens
             * a day.
             */
            private String week;
            private String league;
            // yyyy-MM-dd HH:mm:ss
            private String matchTime;
            // 1 football, 2 basketball, 3 e-sports
            private int sportId;
            /**
             * Team names and logo addresses are plain text and are not checked here. Either may be
             * null if the page omits it.
             */
            private String home;
            private String away;
            private String homeLogo;
            private String awayLogo;
            /**
             * Scores are kept as text, so they must be parsed before they are compared or added.
             */
            private String homeScore;
            private String awayScore;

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

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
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
        }
    }
}
