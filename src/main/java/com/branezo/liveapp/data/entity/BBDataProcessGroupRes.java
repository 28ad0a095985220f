/*
 * Carries the choices for a basketball schedule picker: the current match type, stage and month,
 * and for each match type its name with lists of months and stages. It is a plain data holder with
 * getters and setters and no logic. Any list the reply omits stays null.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Schedule picker data of a basketball season. Match types 1 and 3 are listed by month, 2 and 5 by
 * stage.
 */
public class BBDataProcessGroupRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * curMatchType, curStageId and curMonth describe the current selection. The ints default
         * to 0 and curMonth to null when absent, so a 0 stage id can mean none was sent.
         */
        private int curMatchType;
        private int curStageId;
        private String curMonth;
        private List<ListBean> list;

        public int getCurMatchType() {
            return curMatchType;
        }

        public void setCurMatchType(int curMatchType) {
            this.curMatchType = curMatchType;
        }

        public int getCurStageId() {
            return curStageId;
        }

        public void setCurStageId(int curStageId) {
            this.curStageId = curStageId;
        }

        public String getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(String curMonth) {
            this.curMonth = curMonth;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every match type declares both a months and a stages list. Which one holds entries
         * depends on matchType, so the unused one may be null.
         */
        public static class ListBean {

            private int matchType;
            private String matchTypeName;
            private List<MonthsBean> months;
            private List<StagesBean> stages;

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getMatchTypeName() {
                return matchTypeName;
            }

            public void setMatchTypeName(String matchTypeName) {
                this.matchTypeName = matchTypeName;
            }

            public List<MonthsBean> getMonths() {
                return months;
            }

            public void setMonths(List<MonthsBean> months) {
                this.months = months;
            }

            public List<StagesBean> getStages() {
                return stages;
            }

            public void setStages(List<StagesBean> stages) {
                this.stages = stages;
            }

            /**
             * A month has no id field, only its name text.
             */
            public static class MonthsBean {

                private String nameZh;

                public String getNameZh() {
                    return nameZh;
                }

                public void setNameZh(String nameZh) {
                    this.nameZh = nameZh;
                }
            }

            /**
             * Unlike a month, a stage carries an int id as well as its name.
             */
            public static class StagesBean {

                private int id;
                private String nameZh;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNameZh() {
                    return nameZh;
                }

                public void setNameZh(String nameZh) {
                    this.nameZh = nameZh;
                }
            }
        }
    }
}
