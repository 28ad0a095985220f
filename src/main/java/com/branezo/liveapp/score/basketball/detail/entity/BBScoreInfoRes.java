/*
 * Holds one answer of the match information as a code, a message and a data part of five note
 * lists, each a list of single-field notes. Nothing here parses or orders the notes; they are read
 * back as stored.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

/**
 * Response of the basketball match information: favourable (good) and unfavourable (bad) notes for
 * each side, and neutral notes.
 */
public class BBScoreInfoRes {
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
         * The five lists have no initial value, so any of them may be null as well as empty; the
         * getters return the stored list itself.
         */
        private List<ScoreInfoBean> homeGood;
        private List<ScoreInfoBean> homeBad;
        private List<ScoreInfoBean> awayGood;
        private List<ScoreInfoBean> awayBad;
        /**
         * neutral is not tied to either side, unlike the four lists above, which pair a side with
         * a good or bad group.
         */
        private List<ScoreInfoBean> neutral;

        public List<ScoreInfoBean> getHomeGood() {
            return homeGood;
        }

        public void setHomeGood(List<ScoreInfoBean> homeGood) {
            this.homeGood = homeGood;
        }

        public List<ScoreInfoBean> getHomeBad() {
            return homeBad;
        }

        public void setHomeBad(List<ScoreInfoBean> homeBad) {
            this.homeBad = homeBad;
        }

        public List<ScoreInfoBean> getAwayGood() {
            return awayGood;
        }

        public void setAwayGood(List<ScoreInfoBean> awayGood) {
            this.awayGood = awayGood;
        }

        public List<ScoreInfoBean> getAwayBad() {
            return awayBad;
        }

        public void setAwayBad(List<ScoreInfoBean> awayBad) {
            this.awayBad = awayBad;
        }

        public List<ScoreInfoBean> getNeutral() {
            return neutral;
        }

        public void setNeutral(List<ScoreInfoBean> neutral) {
            this.neutral = neutral;
        }

        /**
         * Each note is only a text description; no side or kind is stored in it, so its meaning
         * comes from the list that holds it.
         */
        public static class ScoreInfoBean {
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
