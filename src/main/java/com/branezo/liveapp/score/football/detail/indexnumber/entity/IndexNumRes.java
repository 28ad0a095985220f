/*
 * Holds every company's index for one match, with no logic. The DataBean keeps two parallel lists:
 * zhi holds the numbers and companyList the names and selection flag. They are joined only through
 * companyId, so list order need not match. A caller looks up a company's ZhiBean by that id, and
 * FbZhiDetail keeps a companyList with a position into it.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * Response of the index of every company for one match. zhi holds one row per company, matched by
 * companyId; selected is set on the device for the company being shown.
 */
public class IndexNumRes {
    /**
     * Reply status; an unset int reads 0.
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
         * Either list can be null if the reply leaves it out; the getters return the stored list
         * objects themselves.
         */
        private List<ZhiBean> zhi;
        private List<CompanyListBean> companyList;

        public List<ZhiBean> getZhi() {
            return zhi;
        }

        public void setZhi(List<ZhiBean> zhi) {
            this.zhi = zhi;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        public static class ZhiBean {
            /**
             * Key for the join with CompanyListBean; nothing here enforces that ids are unique or
             * that each company has a row.
             */
            private int companyId;
            /**
             * left, middle and right are the opening values and the end* fields the current ones.
             * All are primitive doubles, so a missing value reads 0.0.
             */
            private double left;
            private double middle;
            private double right;
            private double endLeft;
            private double endMiddle;
            private double endRight;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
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

        public static class CompanyListBean {
            private int companyId;
            /**
             * Display name as received.
             */
            private String nameZh;
            /**
             * Defaults to false, so before the device marks a company none is selected.
             */
            private boolean selected;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Marks only this entry; clearing the flag on the other companies so that one stays
             * selected is up to the caller.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
