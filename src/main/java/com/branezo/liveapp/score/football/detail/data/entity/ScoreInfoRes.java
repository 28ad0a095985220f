/*
 * Holds a parsed response for match information: a status code, a message and a data part whose
 * five lists sort InfoBean notes by side and by tone. Nothing here fills, checks or merges the
 * lists; code that shows the notes reads them through the getters.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

/**
 * Response of the football match information: favourable (good) and unfavourable (bad) notes for
 * each side, and neutral notes.
 */
public class ScoreInfoRes {
    /**
     * Kept as received and checked nowhere in this class, so any test of success belongs to the
     * caller.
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
     * Each list is independent and has no initializer, so a list the response leaves out stays
     * null rather than empty, and a reader must test for null before iterating.
     */
    public static class DataBean {
        private List<InfoBean> homeGood;
        private List<InfoBean> homeBad;
        private List<InfoBean> awayGood;
        private List<InfoBean> awayBad;
        private List<InfoBean> neutral;

        public List<InfoBean> getHomeGood() {
            return homeGood;
        }

        public void setHomeGood(List<InfoBean> homeGood) {
            this.homeGood = homeGood;
        }

        public List<InfoBean> getHomeBad() {
            return homeBad;
        }

        public void setHomeBad(List<InfoBean> homeBad) {
            this.homeBad = homeBad;
        }

        public List<InfoBean> getAwayGood() {
            return awayGood;
        }

        public void setAwayGood(List<InfoBean> awayGood) {
            this.awayGood = awayGood;
        }

        public List<InfoBean> getAwayBad() {
            return awayBad;
        }

        public void setAwayBad(List<InfoBean> awayBad) {
            this.awayBad = awayBad;
        }

        public List<InfoBean> getNeutral() {
            return neutral;
        }

        public void setNeutral(List<InfoBean> neutral) {
            this.neutral = neutral;
        }

        /**
         * Carries only free text; the list it sits in, not the bean, tells whose note it is and
         * whether it is good, bad or neutral.
         */
        public static class InfoBean {
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
