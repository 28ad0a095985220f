/*
 * Holds one plan's detail as nested plain data. The outer object only wraps data. DataBean carries
 * the plan's text, publish time, read count, play method and settlement state, plus its
 * ExpertBean. Each DetailsBean in details is one match of the plan, with its teams, scores,
 * outcome and the line with its two odds. Nothing here computes or checks a value, so the codes
 * noted beside the fields are the only rules. Ints read 0 and references read null until their
 * setter runs.
 */
package com.branezo.liveapp.mine.expert.entity;

import java.util.List;
import com.branezo.liveapp.recommend.entity.ExpertBean;

/**
 * Plan detail: the plan, its expert and the match it is about.
 */
public class RecommendDetailRes {
    /**
     * Null until setData runs, so getData() has to be checked before any of its getters are
     * called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        // recommendation text, HTML
        private String content;
        /**
         * Publish time is held as ready-made text; nothing here parses it.
         */
        private String pushTimeStr;
        private int checkNum;
        // 2 handicap, 3 totals
        private int type;
        // 2 and 3 mean settled
        private int tjState;
        private long saleEndTime;
        /**
         * The expert uses the same ExpertBean class as the expert lists, so its fields and codes
         * are the same.
         */
        private ExpertBean expert;
        /**
         * One DetailsBean per match in the plan; null until set, so check it before iterating.
         */
        private List<DetailsBean> details;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public void setPushTimeStr(String pushTimeStr) {
            this.pushTimeStr = pushTimeStr;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        /**
         * Same ids as lotType in ExpertService.getLotType, so getLotType(expert.getType(),
         * getType()) gives the play name, e.g. a basketball expert (type 2) with type 2 gives 让分.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The settled test is tjState == 2 || tjState == 3, so the default 0 counts as not
         * settled.
         */
        public int getTjState() {
            return tjState;
        }

        public void setTjState(int tjState) {
            this.tjState = tjState;
        }

        public long getSaleEndTime() {
            return saleEndTime;
        }

        public void setSaleEndTime(long saleEndTime) {
            this.saleEndTime = saleEndTime;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {
            private String leagueName;
            // 1 football (home first), otherwise basketball (away first)
            private int matchType;
            // 1 finished
            private int status;
            /**
             * The names stay in their home and away fields in both sports, so the display order
             * noted on matchType has to be applied when they are read.
             */
            private String home;
            private String away;
            private String homeLogo;
            private String awayLogo;
            /**
             * Both scores default to 0, so a match whose status is not 1 also reads 0:0.
             */
            private int homeScore;
            private int awayScore;
            // 3 won, 0 lost, 1 push
            private int tjResult;
            // handicap or total line and the two odds
            private double middle;
            private double left;
            private double right;

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public int getTjResult() {
                return tjResult;
            }

            public void setTjResult(int tjResult) {
                this.tjResult = tjResult;
            }

            /**
             * Returns the raw line. Goal2GoalCn turns a football handicap into text: 0.75 is a
             * quarter line, so it is split into 0.5 and 1 and gives 半球/一球. Goal2GoalCn2 turns a
             * goal line of 2.75 into "2.5/3".
             */
            public double getMiddle() {
                return middle;
            }

            public void setMiddle(double middle) {
                this.middle = middle;
            }

            public double getLeft() {
                return left;
            }

            public void setLeft(double left) {
                this.left = left;
            }

            public double getRight() {
                return right;
            }

            public void setRight(double right) {
                this.right = right;
            }
        }
    }
}
