/*
 * Holds one company's pre-match index reply as a plain bean with no logic of its own. The outer
 * code and message sit beside a DataBean whose zhi list carries one ZhiBean per index type. Each
 * ZhiBean pairs three opening values with three current values. A caller reads the values by
 * zhiType, since left, middle and right mean different things for each type.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import java.util.List;

/**
 * Response of the opening and current index of one company before the match. zhiType 1 is the
 * European odds, 2 the handicap, 3 the over/under.
 */
public class PreCompRes {
    /**
     * Status code of the reply; an int field left unset reads as 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so a reply without a data object leaves getData returning null.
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
         * One entry per index type; the getter hands back this same list object, so changes a
         * caller makes to it show here too.
         */
        private List<ZhiBean> zhi;

        public List<ZhiBean> getZhi() {
            return zhi;
        }

        public void setZhi(List<ZhiBean> zhi) {
            this.zhi = zhi;
        }

        /**
         * A zhiType that was never set stays 0, which is none of the three types named for this
         * reply.
         */
        public static class ZhiBean {
            private int zhiType;
            private double left;// 初盘
            /**
             * Primitive doubles default to 0.0, so a value the reply left out cannot be told apart
             * from a real 0.
             */
            private double middle;
            private double right;
            /**
             * The end* trio mirrors left, middle and right position for position, so endLeft is
             * compared with left, and so on.
             */
            private double endLeft;// 即时盘
            private double endMiddle;
            private double endRight;

            public int getZhiType() {
                return zhiType;
            }

            public void setZhiType(int zhiType) {
                this.zhiType = zhiType;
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

            public double getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(double endLeft) {
                this.endLeft = endLeft;
            }

            public double getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(double endMiddle) {
                this.endMiddle = endMiddle;
            }

            public double getEndRight() {
                return endRight;
            }

            public void setEndRight(double endRight) {
                this.endRight = endRight;
            }
        }
    }
}
