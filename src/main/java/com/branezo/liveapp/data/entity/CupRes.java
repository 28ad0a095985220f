/*
 * Holds a cup standings reply in three levels: stages (GroupRankResBean) with a name, groups
 * (CupGroupRankResBean) with a name, and each group's RankBean rows. It is a plain data holder
 * with getters and setters and no logic. Every list is null until set, so each level needs its own
 * check before iterating.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Cup standings reply: the stages of the cup, each with its groups and their rows.
 */
public class CupRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The stage list sits directly under data, with no other fields beside it.
         */
        private List<GroupRankResBean> groupRankRes;

        public List<GroupRankResBean> getGroupRankRes() {
            return groupRankRes;
        }

        public void setGroupRankRes(List<GroupRankResBean> groupRankRes) {
            this.groupRankRes = groupRankRes;
        }

        public static class GroupRankResBean {

            private String nameZh;
            /**
             * A stage may hold several groups. Each group carries its own name in groupName,
             * separate from the stage's nameZh.
             */
            private List<CupGroupRankResBean> cupGroupRankRes;

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public List<CupGroupRankResBean> getCupGroupRankRes() {
                return cupGroupRankRes;
            }

            public void setCupGroupRankRes(List<CupGroupRankResBean> cupGroupRankRes) {
                this.cupGroupRankRes = cupGroupRankRes;
            }

            public static class CupGroupRankResBean {

                private String groupName;
                /**
                 * ranks may be null for a group the reply sends without rows.
                 */
                private List<RankBean> ranks;

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public List<RankBean> getRanks() {
                    return ranks;
                }

                public void setRanks(List<RankBean> ranks) {
                    this.ranks = ranks;
                }
            }
        }
    }
}
