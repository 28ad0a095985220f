/*
 * Response for the match picker: a status code and message beside a data block that holds the list
 * of selectable matches. Each accessor only reads or replaces a field, so code, message and
 * matches mean no more than what the sender put in them, and missing objects stay null.
 */
package com.branezo.liveapp.group.entity;

import java.util.List;

/**
 * Matches that can be picked as the topic of a new group.
 */
public class GCompSelectRes {
    /**
     * A primitive int, so it reads as 0 when the response carries no code; this class does not
     * interpret the value.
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

    public static class DataBean {
        /**
         * Null when the data block has no matches; a caller must check before iterating.
         */
        private List<MatchesBean> matches;

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public void setMatches(List<MatchesBean> matches) {
            this.matches = matches;
        }

        public static class MatchesBean {
            /**
             * matchId and matchType are primitives and default to 0 when unset.
             */
            private int matchId;
            private int matchType;
            private String leagueName;
            /**
             * Held as a long with no unit fixed here; it is read back exactly as stored.
             */
            private long matchTime;
            private String home;
            private String away;
            // 1 selected in the picker, 0 not
            private int selectStatus;

            public int getMatchId() {
                return matchId;
            }

            public void setMatchId(int matchId) {
                this.matchId = matchId;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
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

            public int getSelectStatus() {
                return selectStatus;
            }

            public void setSelectStatus(int selectStatus) {
                this.selectStatus = selectStatus;
            }
        }
    }
}
