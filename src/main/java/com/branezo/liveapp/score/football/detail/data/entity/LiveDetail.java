/*
 * Carries the change history of one index as a list of rows. Each row holds the match time and
 * score when it was recorded, a status, a close flag, three index values and the moment of the
 * change. The outer object pairs a status code and message with that list. The list is null until
 * set, and the beans only store values, with no sorting or checks.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

/**
 * Response of the change history of one index of one company, newest first. close 1 means the
 * market was closed; changeTime is a timestamp in milliseconds.
 */
public class LiveDetail {
    private int code;
    private String message;
    /**
     * Kept in the order it was set; the class does not sort it.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String time;
        private String score;
        private int status;
        /**
         * Plain int flag, 0 until set, so an unset row reads as not closed.
         */
        private int close;
        /**
         * left, middle and right are doubles, so fractional index values keep their decimals.
         */
        private double left;
        private double middle;
        private double right;
        /**
         * Milliseconds need a long: an int tops out at 2,147,483,647 ms, about 24.8 days, which is
         * far short of a present-day epoch timestamp.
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
