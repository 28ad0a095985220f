/*
 * Holds a page of an expert's plans as nested plain beans: data, then recList, then each plan's
 * events. Every getter returns the stored value unchanged, so any level can be null and unset ints
 * read 0. The coded values come from the comments on status, result, type and matchType.
 */
package com.branezo.liveapp.mine.expert.entity;

import java.util.List;

/**
 * One page of an expert's plans, underway or finished.
 */
public class ProjectIngRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null when the page carries no plans; each entry is one plan.
         */
        private List<RecListBean> recList;

        public List<RecListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<RecListBean> recList) {
            this.recList = recList;
        }

        /**
         * One plan with the fields a list row needs; code is what links it to its detail.
         */
        public static class RecListBean {
            // plan code used to open the plan detail
            private String code;
            // 1 football, 2 basketball
            private int type;
            private int lotType;
            /**
             * Kept as a raw long; this class does no conversion, unlike pushTime, which stays as
             * text.
             */
            private long matchTime;
            // 2 and 3 mean finished
            private int status;
            // 3 won, 0 lost, 1 push
            private int result;
            /**
             * Defaults to 0 when absent, the same as a plan nobody has read.
             */
            private int reads;
            private String pushTime;
            /**
             * The matches the plan covers; may be null or empty.
             */
            private List<EventsBean> events;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLotType() {
                return lotType;
            }

            public void setLotType(int lotType) {
                this.lotType = lotType;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

            /**
             * Any status other than 2 or 3, including the unset default 0, counts as still
             * underway.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * The unset default 0 equals the lost code, so an absent result reads as lost.
             */
            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public int getReads() {
                return reads;
            }

            public void setReads(int reads) {
                this.reads = reads;
            }

            public String getPushTime() {
                return pushTime;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }

            public List<EventsBean> getEvents() {
                return events;
            }

            public void setEvents(List<EventsBean> events) {
                this.events = events;
            }

            /**
             * One match of a plan, with both team names and the final score as ints.
             */
            public static class EventsBean {
                private String leagueName;
                // 1 football (home first), otherwise basketball (away first)
                private int matchType;
                private String home;
                private String away;
                /**
                 * Scores default to 0 when absent, so a missing score looks the same as a real 0.
                 */
                private int homeScore;
                private int awayScore;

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
            }
        }
    }
}
