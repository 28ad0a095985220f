/*
 * Holds one answer of the live index as a code, a message and a data part, where the data part
 * carries two lists of the same row type. Nothing here parses or checks values; every field is
 * filled through its setter and read back as stored, and a field never set stays null or 0.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

/**
 * Response of the live index of the basketball detail page: the handicap (asia) and total points
 * (bs) rows of each company. The values are text; endLeft_color and endRight_color are set on the
 * device when a pushed value moves (1 down, 2 up, 0 unchanged).
 */
public class BBImdlIndexNum {
    private int code;
    private String message;
    /**
     * Stays null until set, so readers must check it before reaching asia or bs.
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
         * Both lists have no initial value and the getters hand back the stored reference, so a
         * missing list reads as null and changes made through a getter reach this object.
         */
        private List<IndexNumberBean> asia;
        private List<IndexNumberBean> bs;

        public List<IndexNumberBean> getAsia() {
            return asia;
        }

        public void setAsia(List<IndexNumberBean> asia) {
            this.asia = asia;
        }

        public List<IndexNumberBean> getBs() {
            return bs;
        }

        public void setBs(List<IndexNumberBean> bs) {
            this.bs = bs;
        }

        public static class IndexNumberBean {
            private int cid;// 公司id
            /**
             * left, middle and right have no change marks of their own; only endLeft and endRight
             * are paired with a color field, and endMiddle has none.
             */
            private String left;
            private String middle;
            private String right;
            /**
             * The values are strings, so detecting a move means parsing them into numbers first;
             * compared as text, "10" sorts before "9".
             */
            private String endLeft;
            private String endMiddle;
            private String endRight;
            /**
             * An int that starts at 0 and is not tied to endLeft by any code here, so setting
             * endLeft does not reset it.
             */
            private int endLeft_color;
            private int endRight_color;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getMiddle() {
                return middle;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public String getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(String endLeft) {
                this.endLeft = endLeft;
            }

            public String getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(String endMiddle) {
                this.endMiddle = endMiddle;
            }

            public String getEndRight() {
                return endRight;
            }

            public void setEndRight(String endRight) {
                this.endRight = endRight;
            }

            public int getEndLeft_color() {
                return endLeft_color;
            }

            public void setEndLeft_color(int endLeft_color) {
                this.endLeft_color = endLeft_color;
            }

            public int getEndRight_color() {
                return endRight_color;
            }

            public void setEndRight_color(int endRight_color) {
                this.endRight_color = endRight_color;
            }
        }
    }
}
