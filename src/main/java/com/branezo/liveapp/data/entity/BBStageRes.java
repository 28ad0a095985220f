/*
 * Lists the stages of a basketball season, grouped by match type. Each stage has an id, a name and
 * a mode. It is a plain data holder with getters and setters and no logic, and its lists stay null
 * until set.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Stages of a basketball season, per match type.
 */
public class BBStageRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int matchType;
            /**
             * stages may be null when the reply omits it, so callers check before iterating.
             */
            private List<StagesBean> stages;

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public List<StagesBean> getStages() {
                return stages;
            }

            public void setStages(List<StagesBean> stages) {
                this.stages = stages;
            }

            /**
             * mode 1 is a stage with a standings table.
             */
            public static class StagesBean {

                /**
                 * id and mode are ints and default to 0 when absent.
                 */
                private int id;
                private String nameZh;
                /**
                 * A missing mode reads as 0, so such a stage is never taken for mode 1.
                 */
                private int mode;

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

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }
            }
        }
    }
}
