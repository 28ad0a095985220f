/*
 * Holds a basketball standings reply. DataBean has a list of ListBeanX groups, each holding
 * ListBean team rows, plus the eventRule text. It is a plain data holder with getters and setters
 * and no logic. Lists are null until set and numeric fields default to 0.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Basketball standings: ranking groups (for example conferences) of team rows, and the rule text of
 * the competition.
 */
public class BBLeagueRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Two levels of lists: the groups are here, and the team rows are inside each group's own
         * list.
         */
        private List<ListBeanX> list;
        /**
         * eventRule is kept as text as sent and is not parsed here.
         */
        private String eventRule;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public String getEventRule() {
            return eventRule;
        }

        public void setEventRule(String eventRule) {
            this.eventRule = eventRule;
        }

        /**
         * A group has no name or id field of its own, only its rows.
         */
        public static class ListBeanX {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One team row. type is not sent by the server: the list screen stamps the tab type on
             * each row to choose its binder. wonRate is a fraction, 0.5 for half the games won; a
             * negative streaks is a losing streak.
             */
            public static class ListBean {

                private int type;
                private String rankName;
                /**
                 * seasonRank is a numeric position, while rankName is separate text. The two are
                 * not kept in step by this class.
                 */
                private int seasonRank;
                private String teamShortName;
                private String teamLogo;
                /**
                 * won, lost and wonRate are separate fields. wonRate is not computed from won and
                 * lost here, so nothing forces them to agree.
                 */
                private int won;
                private int lost;
                private double wonRate;
                /**
                 * streaks defaults to 0 when the reply omits it, so 0 cannot tell "no streak"
                 * apart from "not sent".
                 */
                private int streaks;
                /**
                 * gameBack and pointsAvg are Strings, so they may hold non-integer text or be
                 * null. They need parsing before any arithmetic.
                 */
                private String gameBack;
                private String pointsAvg;
                /**
                 * pointsFor, pointsAgt and points are ints and are not derived from one another
                 * here. Any difference or average must be computed by the caller.
                 */
                private int pointsFor;
                private int pointsAgt;
                private int points;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getRankName() {
                    return rankName;
                }

                public void setRankName(String rankName) {
                    this.rankName = rankName;
                }

                public int getSeasonRank() {
                    return seasonRank;
                }

                public void setSeasonRank(int seasonRank) {
                    this.seasonRank = seasonRank;
                }

                public String getTeamShortName() {
                    return teamShortName;
                }

                public void setTeamShortName(String teamShortName) {
                    this.teamShortName = teamShortName;
                }

                public String getTeamLogo() {
                    return teamLogo;
                }

                public void setTeamLogo(String teamLogo) {
                    this.teamLogo = teamLogo;
                }

                public int getWon() {
                    return won;
                }

                public void setWon(int won) {
                    this.won = won;
                }

                public int getLost() {
                    return lost;
                }

                public void setLost(int lost) {
                    this.lost = lost;
                }

                public double getWonRate() {
                    return wonRate;
                }

                public void setWonRate(double wonRate) {
                    this.wonRate = wonRate;
                }

                public int getStreaks() {
                    return streaks;
                }

                public void setStreaks(int streaks) {
                    this.streaks = streaks;
                }

                public String getGameBack() {
                    return gameBack;
                }

                public void setGameBack(String gameBack) {
                    this.gameBack = gameBack;
                }

                public String getPointsAvg() {
                    return pointsAvg;
                }

                public void setPointsAvg(String pointsAvg) {
                    this.pointsAvg = pointsAvg;
                }

                public int getPointsFor() {
                    return pointsFor;
                }

                public void setPointsFor(int pointsFor) {
                    this.pointsFor = pointsFor;
                }

                public int getPointsAgt() {
                    return pointsAgt;
                }

                public void setPointsAgt(int pointsAgt) {
                    this.pointsAgt = pointsAgt;
                }

                public int getPoints() {
                    return points;
                }

                public void setPoints(int points) {
                    this.points = points;
                }
            }
        }
    }
}
