/*
 * Holds one refresh of the live index: one handicap row and one over/under row, each with time,
 * score, status and the end triple only. Unlike LiveImdlRes, the rows are single objects rather
 * than lists, and they carry no first triple and no colour fields. AsiaBean and OuBean have
 * identical fields but are separate types, so neither can stand in for the other or for ZhiBean.
 * Moving values into a ZhiBean means setting endLeft, endMiddle and endRight one by one.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

/**
 * Response of the live index refresh: the latest handicap (asia) and over/under (ou) row.
 */
public class RefreshImdlIndex {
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
         * A single latest row rather than a list; it is null until set, as is ou.
         */
        private AsiaBean asia;
        private OuBean ou;

        public AsiaBean getAsia() {
            return asia;
        }

        public void setAsia(AsiaBean asia) {
            this.asia = asia;
        }

        public OuBean getOu() {
            return ou;
        }

        public void setOu(OuBean ou) {
            this.ou = ou;
        }

        public static class AsiaBean {
            /**
             * Text, so it can carry a minute or a non-numeric marker, the same as the time field
             * of the ZhiBean rows.
             */
            private String time;
            private String score;
            /**
             * Match status as a bare int, 0 until set; this bean gives no meaning to its values.
             */
            private int status;
            /**
             * Only the end triple is sent here. If a caller copies these values, they map one to
             * one onto a matching ZhiBean's endLeft, endMiddle and endRight.
             */
            private double endLeft;
            private double endMiddle;
            private double endRight;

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

        /**
         * Has the same six fields as AsiaBean but is an unrelated class, so code written for one
         * does not accept the other.
         */
        public static class OuBean {
            private String time;
            private String score;
            private int status;
            /**
             * The over/under end triple, read the same way as AsiaBean's.
             */
            private double endLeft;
            private double endMiddle;
            private double endRight;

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
