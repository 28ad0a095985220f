/*
 * Holds the live index of one company as two lists of rows, handicap and over/under, each wrapped
 * in its own ZhiListBean. Each ZhiBean row keeps a first triple (left, middle, right), an end
 * triple (endLeft, endMiddle, endRight) and two highlight colours. ZhiBean sits at the top level
 * of LiveImdlRes rather than inside DataBean. Both sides of DataBean reuse the same wrapper type.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

/**
 * Response of the live index of one company: the handicap (asia) and over/under (ou) rows.
 * leftColor and rightColor are colour resource ids set on the device when a value changes; 0 means
 * no highlight.
 */
public class LiveImdlRes {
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
         * asia and ou share ZhiListBean, so the same code can read either; each is null until set.
         */
        private ZhiListBean asia;// 让球
        private ZhiListBean ou;// 大小球

        public ZhiListBean getAsia() {
            return asia;
        }

        public void setAsia(ZhiListBean asia) {
            this.asia = asia;
        }

        public ZhiListBean getOu() {
            return ou;
        }

        public void setOu(ZhiListBean ou) {
            this.ou = ou;
        }

        public static class ZhiListBean {
            /**
             * Null until set; the wrapper adds no fields beyond this list.
             */
            private List<ZhiBean> zhi;

            public List<ZhiBean> getZhi() {
                return zhi;
            }

            public void setZhi(List<ZhiBean> zhi) {
                this.zhi = zhi;
            }
        }
    }

    /**
     * A single index row whose fields are stored exactly as set, with no checks in the setters.
     */
    public static class ZhiBean {
        /**
         * Kept as text rather than a number, so non-numeric markers fit alongside a minute; check
         * before parsing it as a number.
         */
        private String time;// 比赛时间，"早"为早盘，"未"为未开赛
        private String score;// 当时比分
        private int status;// 比赛状态
        private double left;
        private double middle;
        private double right;
        /**
         * The end triple mirrors left, middle and right one to one. RefreshImdlIndex carries only
         * this triple, not the first one.
         */
        private double endLeft;
        private double endMiddle;
        private double endRight;
        /**
         * Colour resource id. A new row starts at 0, and so without highlight, until a setter
         * assigns one; rightColor behaves the same way.
         */
        private int leftColor;
        private int rightColor;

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

        public int getLeftColor() {
            return leftColor;
        }

        public void setLeftColor(int leftColor) {
            this.leftColor = leftColor;
        }

        public int getRightColor() {
            return rightColor;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
        }
    }
}
