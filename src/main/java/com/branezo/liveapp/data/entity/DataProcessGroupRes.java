/*
 * Holds the stage picker reply as plain getter and setter beans with no logic. DataBean carries
 * the current stage id, the current round and the type, then a list of seasons; each season holds
 * its stages, and each stage holds a list of round numbers, a list of group entries, or both.
 * Nothing here checks that the filled list matches the type, so a reader must test each list for
 * null. Every list stays null and every int reads 0 until its setter is called.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Stage picker data of a football season: the current stage and round, and every stage with its
 * rounds (type 1) or its groups (type 2).
 */
public class DataProcessGroupRes {

    /**
     * Null until setData is called; every nested value is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * curStageId and curRound read 0 when never set, so a 0 here cannot be told apart from a
         * missing value.
         */
        private int curStageId;
        private int curRound;
        private int type;
        private List<SeasonsBean> seasons;

        public int getCurStageId() {
            return curStageId;
        }

        public void setCurStageId(int curStageId) {
            this.curStageId = curStageId;
        }

        public int getCurRound() {
            return curRound;
        }

        public void setCurRound(int curRound) {
            this.curRound = curRound;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<SeasonsBean> getSeasons() {
            return seasons;
        }

        public void setSeasons(List<SeasonsBean> seasons) {
            this.seasons = seasons;
        }

        public static class SeasonsBean {

            /**
             * Stages of one season, kept in the order the list was set.
             */
            private List<StageResBean> stageRes;

            public List<StageResBean> getStageRes() {
                return stageRes;
            }

            public void setStageRes(List<StageResBean> stageRes) {
                this.stageRes = stageRes;
            }

            /**
             * mode 1 is a league stage listed by round; any other mode is a knockout stage.
             */
            public static class StageResBean {

                private int id;
                private String nameZh;
                private int mode;
                /**
                 * Round numbers are boxed Integer, so an entry may be null, and reading one into
                 * an int unboxes it.
                 */
                private List<Integer> rounds;
                /**
                 * Each group entry pairs display text (desc) with an int value.
                 */
                private List<GroupResBean> groupRes;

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

                public List<Integer> getRounds() {
                    return rounds;
                }

                public void setRounds(List<Integer> rounds) {
                    this.rounds = rounds;
                }

                public List<GroupResBean> getGroupRes() {
                    return groupRes;
                }

                public void setGroupRes(List<GroupResBean> groupRes) {
                    this.groupRes = groupRes;
                }

                public static class GroupResBean {

                    private String desc;
                    /**
                     * A missing value reads 0, the same as a real 0.
                     */
                    private int value;

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
