/*
 * Models the parsed response of the basketball data tab as nested plain beans: a code and message
 * around a DataBean, which holds MatchBean lists, one StatInfoBean per side and TeamMatchBean
 * schedule lists. No method computes anything; each getter returns the stored reference and each
 * setter replaces it. Which fields arrive filled depends on the response type named in the class
 * comment, and the other fields keep their defaults. TeamMatchBean is the same shared type that
 * DataCompRes uses for its schedules, so schedule rows from either response can be handled alike.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import com.branezo.liveapp.score.TeamMatchBean;
import java.util.List;

/**
 * Response of the basketball data tab. Type 1 fills vs (head-to-head), type 2 home and away (recent
 * matches), both with a summary per side; type 3 fills homeTeamMatch and awayTeamMatch (upcoming
 * schedule).
 */
public class BBHistoryRes {
    /**
     * Kept as received; this class does not check it, and an unset int reads as 0.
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
     * No field has an initializer, so a list or summary the response leaves out stays null. A type
     * 3 response, for example, fills neither vs, home, away nor the two StatInfoBean values, so
     * those stay null; readers must test for null, not only for an empty list.
     */
    public static class DataBean {
        private List<MatchBean> vs;// 历史交锋
        private List<MatchBean> home;// 主队近期战绩
        private List<MatchBean> away;// 客队近期战绩
        /**
         * Paired with the played-match lists of types 1 and 2; StatInfoBean.teamId can be matched
         * against homeTeamId or awayTeamId in each MatchBean to tell which side the summarised
         * team played.
         */
        private StatInfoBean statHomeInfo;
        private StatInfoBean statAwayInfo;
        private List<TeamMatchBean> homeTeamMatch;// 主队赛程
        private List<TeamMatchBean> awayTeamMatch;// 客队赛程

        public List<MatchBean> getVs() {
            return vs;
        }

        public void setVs(List<MatchBean> vs) {
            this.vs = vs;
        }

        public List<MatchBean> getHome() {
            return home;
        }

        public void setHome(List<MatchBean> home) {
            this.home = home;
        }

        public List<MatchBean> getAway() {
            return away;
        }

        public void setAway(List<MatchBean> away) {
            this.away = away;
        }

        public StatInfoBean getStatHomeInfo() {
            return statHomeInfo;
        }

        public void setStatHomeInfo(StatInfoBean statHomeInfo) {
            this.statHomeInfo = statHomeInfo;
        }

        public StatInfoBean getStatAwayInfo() {
            return statAwayInfo;
        }

        public void setStatAwayInfo(StatInfoBean statAwayInfo) {
            this.statAwayInfo = statAwayInfo;
        }

        public List<TeamMatchBean> getHomeTeamMatch() {
            return homeTeamMatch;
        }

        public void setHomeTeamMatch(List<TeamMatchBean> homeTeamMatch) {
            this.homeTeamMatch = homeTeamMatch;
        }

        public List<TeamMatchBean> getAwayTeamMatch() {
            return awayTeamMatch;
        }

        public void setAwayTeamMatch(List<TeamMatchBean> awayTeamMatch) {
            this.awayTeamMatch = awayTeamMatch;
        }

        /**
         * One played match as the server sends it.
         */
        public static class MatchBean {
            /**
             * Unlike the football MatchBean in HistoryRes, this one carries eventName where that
             * one has leagueName, so code that handles both must read the name from the matching
             * getter.
             */
            private int id;
            private String matchTime;
            private String eventName;
            private int homeTeamId;
            private String homeName;
            private int awayTeamId;
            private String awayName;
            /**
             * Full and half scores are ints, so a value the response leaves out reads as 0 and
             * cannot be told apart from a real 0.
             */
            private int homeScore;
            private int awayScore;
            private int homeHalfScore;
            private int awayHalfScore;
            /**
             * Both lines stay as the text sent; nothing here parses them into numbers, so
             * comparing them with the points needs a parse by the caller.
             */
            private String handicap;// 让分盘口
            private String overUnder;// 总分盘口

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public int getHomeTeamId() {
                return homeTeamId;
            }

            public void setHomeTeamId(int homeTeamId) {
                this.homeTeamId = homeTeamId;
            }

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public int getAwayTeamId() {
                return awayTeamId;
            }

            public void setAwayTeamId(int awayTeamId) {
                this.awayTeamId = awayTeamId;
            }

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }

            public int getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(int homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public int getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(int awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public String getHandicap() {
                return handicap;
            }

            public void setHandicap(String handicap) {
                this.handicap = handicap;
            }

            public String getOverUnder() {
                return overUnder;
            }

            public void setOverUnder(String overUnder) {
                this.overUnder = overUnder;
            }
        }

        /**
         * Summary of one team's matches in the list.
         */
        public static class StatInfoBean {
            /**
             * Holds only win and lose, with no draw count as in the football StatInfoBean of
             * HistoryRes, so a total built from this bean is win plus lose, e.g. 6 + 4 = 10.
             */
            private int teamId;
            private String teamName;
            private int win;
            private int lose;
            /**
             * Point totals as ints; a net figure is pointsScored minus pointsAllowed, for example
             * 540 − 500 = 40, and nothing here derives it.
             */
            private int pointsScored;// 得分
            private int pointsAllowed;// 失分
            /**
             * Kept as the text sent and not computed from win and lose here, so it need not match
             * them, and any arithmetic on it needs a parse first.
             */
            private String winPlate;// 胜率（百分比）

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public int getPointsScored() {
                return pointsScored;
            }

            public void setPointsScored(int pointsScored) {
                this.pointsScored = pointsScored;
            }

            public int getPointsAllowed() {
                return pointsAllowed;
            }

            public void setPointsAllowed(int pointsAllowed) {
                this.pointsAllowed = pointsAllowed;
            }

            public String getWinPlate() {
                return winPlate;
            }

            public void setWinPlate(String winPlate) {
                this.winPlate = winPlate;
            }
        }
    }
}
