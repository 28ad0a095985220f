/*
 * Wraps one basketball odds update parsed from JSON. The outer object holds only odds, and
 * OddsBean carries the company, the kind of odds, whether the values are live, and three numbers.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

/**
 * A basketball odds event.
 */
public class BBOddsBean {
    /**
     * Null when the message has no odds object.
     */
    private OddsBean odds;

    public OddsBean getOdds() {
        return odds;
    }

    public void setOdds(OddsBean odds) {
        this.odds = odds;
    }

    /**
     * oddsType 2 is the handicap, 3 the total points; dataType 2 and 3 are live values.
     */
    public static class OddsBean {
        /**
         * Primitive, so a missing companyId reads as 0.
         */
        private int companyId;
        private int oddsType;
        private int dataType;
        /**
         * The three values are primitive doubles, so a value the message leaves out reads as 0.0,
         * and a sent zero cannot be told apart from a missing one.
         */
        private double left;
        private double middle;
        private double right;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getOddsType() {
            return oddsType;
        }

        public void setOddsType(int oddsType) {
            this.oddsType = oddsType;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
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
    }
}
