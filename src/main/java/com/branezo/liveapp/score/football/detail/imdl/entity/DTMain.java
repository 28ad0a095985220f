/*
 * Models the parsed head of one football match detail: a code and message around a DataBean of
 * ids, names, logos, scores, a state code, timing and feature flags. Every member is a plain
 * getter or setter; nothing converts, validates or derives a value. EventLiveMainBean pairs one
 * DTMain with a text-live response, so the same head travels with the event list.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

/**
 * Head data of one football match detail. The state codes are those of CompEnum; openTime is in
 * milliseconds; the has* flags are 1 for yes.
 */
public class DTMain {
    /**
     * Kept as received and not checked here; an unset code reads as 0.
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
     * Primitive fields default to 0 and String fields to null when absent, so a 0 score, round or
     * flag does not by itself show that the server sent it.
     */
    public static class DataBean {
        private int id;// 比赛id
        private int leagueId;// 联赛id
        private String leagueName;// 联赛名称
        private String stageName;// 阶段名称
        private int round;// 轮次
        /**
         * Two forms of the kick-off: matchTime is the text as sent, openTime a millisecond count,
         * and nothing here keeps them in step. To get seconds from openTime, divide by 1000, e.g.
         * 90000 ms is 90 s.
         */
        private String matchTime;// 比赛时间
        /**
         * A long because a millisecond count passes the int maximum of 2147483647 quickly;
         * 2147483648 ms is under 25 days.
         */
        private long openTime;// 开球时间（毫秒）
        /**
         * A plain int read against CompEnum elsewhere; this class accepts any value without
         * checking it.
         */
        private int state;// 比赛状态
        private String homeName;
        private String awayName;
        private String homeLogo;
        private String awayLogo;
        /**
         * Half scores sit beside the full scores as separate ints; a display such as 2-1 (1-0) is
         * built by the reader from homeScore, awayScore, homeHalfScore and awayHalfScore.
         */
        private int homeScore;
        private int awayScore;
        private int homeHalfScore;
        private int awayHalfScore;
        /**
         * Each flag is an int with 1 for yes, as the class comment states; a flag the response
         * leaves out stays 0, so comparing with 1 treats it as no.
         */
        private int hasAmn;// 是否有动画
        private int hasTv;// 是否有直播
        private int hasInfo;// 是否有情报
        private int hasLineup;// 是否有阵容
        private int hasCollect;// 是否已关注
        /**
         * A String left null when the response omits it; nothing in this class ties it to hasAmn.
         */
        private String animationUrl;// 动画地址

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public int getHasAmn() {
            return hasAmn;
        }

        public void setHasAmn(int hasAmn) {
            this.hasAmn = hasAmn;
        }

        public int getHasTv() {
            return hasTv;
        }

        public void setHasTv(int hasTv) {
            this.hasTv = hasTv;
        }

        public int getHasInfo() {
            return hasInfo;
        }

        public void setHasInfo(int hasInfo) {
            this.hasInfo = hasInfo;
        }

        public int getHasLineup() {
            return hasLineup;
        }

        public void setHasLineup(int hasLineup) {
            this.hasLineup = hasLineup;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }
    }
}
