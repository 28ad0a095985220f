/*
 * Holds a basketball index change history for one company as plain beans with no logic. The
 * DataBean splits the history into three lists, one per index kind, all of the same ImdlLiveBean
 * type. A caller picks the list for the kind being shown and reads each change's three values with
 * its time, score and market state.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * Response of the change history of one basketball index of one company: handicap (asia), total
 * points (bs) and European odds (euro).
 */
public class BBImdlLiveHistoryRes {
    /**
     * Reply status; an unset int reads 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so a reply without data leaves getData returning null.
     */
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
         * Any of the three lists can be null if the reply leaves it out; each getter returns the
         * stored list object itself.
         */
        private List<ImdlLiveBean> asia;
        private List<ImdlLiveBean> bs;
        private List<ImdlLiveBean> euro;

        public List<ImdlLiveBean> getAsia() {
            return asia;
        }

        public void setAsia(List<ImdlLiveBean> asia) {
            this.asia = asia;
        }

        public List<ImdlLiveBean> getBs() {
            return bs;
        }

        public void setBs(List<ImdlLiveBean> bs) {
            this.bs = bs;
        }

        public List<ImdlLiveBean> getEuro() {
            return euro;
        }

        public void setEuro(List<ImdlLiveBean> euro) {
            this.euro = euro;
        }

        /**
         * One change of the index. close 1 means the market was closed; changeTime is in
         * milliseconds.
         */
        public static class ImdlLiveBean {
            /**
             * Display time kept as text with no parsing.
             */
            private String time;
            /**
             * Score at the moment of the change, kept as text.
             */
            private String score;
            /**
             * Unset reads 0; this bean applies no meaning to the value.
             */
            private int status;
            /**
             * Unset reads 0, which is not the closed value 1, so a missing flag counts as open.
             */
            private int close;
            /**
             * left, middle and right are primitive doubles, so a missing value reads as 0.0.
             */
            private double left;
            private double middle;
            private double right;
            /**
             * A long, because milliseconds overflow an int quickly: Integer.MAX_VALUE,
             * 2,147,483,647 ms, is only about 24.8 days.
             */
            private long changeTime;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getClose() {
                return close;
            }

            public void setClose(int close) {
                this.close = close;
            }

            public double getLeft() {
                return left;
            }

            public void setLeft(double left) {
                this.left = left;
            }

            public double getMiddle() {
                return middle;
            }

            public void setMiddle(double middle) {
                this.middle = middle;
            }

            public double getRight() {
                return right;
            }

            public void setRight(double right) {
                this.right = right;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(long changeTime) {
                this.changeTime = changeTime;
            }
        }
    }
}
