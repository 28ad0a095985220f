/*
 * Holds one page of the recommend list: data wraps a DataBean whose recList has one RecListBean
 * per plan. Each RecListBean carries the plan's id and code and a copy of its expert's headline
 * figures. It also has the sport and play method, the match time, state and result, a read count,
 * and the matches it covers as events. Two more fields hold expand state kept next to the server
 * data. No loading or checking happens here, and every reference is null until its setter runs.
 */
package com.branezo.liveapp.recommend.entity;

import java.util.List;

/**
 * One page of recommended plans.
 */
public class RecommendMainRes {
    /**
     * Null until set, so check it before calling getRecList.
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
         * The list is kept as set, in the order given.
         */
        private List<RecListBean> recList;

        public List<RecListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<RecListBean> recList) {
            this.recList = recList;
        }

        /**
         * One plan with its expert's figures and its match.
         */
        public static class RecListBean {
            private int id;
            // plan code used to open the plan detail
            private String code;
            /**
             * These are flat copies of the expert's fields, not a link to an ExpertBean, so
             * changing an ExpertBean elsewhere does not change them.
             */
            private int expertId;
            private String expertName;
            private String expertPic;
            /**
             * Same names as ExpertBean's last-seven-plans group; the rate strings are kept exactly
             * as set.
             */
            private int sevenTotal;
            private int sevenHit;
            private String sevenHitRate;
            private String sevenRepayRate;
            /**
             * A single streak count, where ExpertBean has recentMaxHit and historyMaxHit.
             */
            private int maxHit;
            // 1 football, 2 basketball
            private int type;
            /**
             * Pass it with type to ExpertService.getLotType: type 1 with lotType 3 gives 总进球, type
             * 2 with lotType 2 gives 让分, and any other lotType gives an empty string.
             */
            private int lotType;
            /**
             * The match time as a raw long; nothing here converts it.
             */
            private long matchTime;
            // 2 and 3 mean finished
            private int status;
            // 3 won, 0 lost, 1 push
            private int result;
            private int reads;
            private String pushTimeStr;
            /**
             * One EventsBean per match in the plan; null until set.
             */
            private List<EventsBean> events;
            // 0 the expert has no other plans for this match
            private int hasMore;
            // set locally: whether the other plans are shown, and those plans once loaded
            private boolean showMore;
            /**
             * Set separately from showMore, so showMore can be true while moreRes is still null.
             */
            private RecommendMoreRes moreRes;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getExpertId() {
                return expertId;
            }

            public void setExpertId(int expertId) {
                this.expertId = expertId;
            }

            public String getExpertName() {
                return expertName;
            }

            public void setExpertName(String expertName) {
                this.expertName = expertName;
            }

            public String getExpertPic() {
                return expertPic;
            }

            public void setExpertPic(String expertPic) {
                this.expertPic = expertPic;
            }

            public int getSevenTotal() {
                return sevenTotal;
            }

            public void setSevenTotal(int sevenTotal) {
                this.sevenTotal = sevenTotal;
            }

            public int getSevenHit() {
                return sevenHit;
            }

            public void setSevenHit(int sevenHit) {
                this.sevenHit = sevenHit;
            }

            public String getSevenHitRate() {
                return sevenHitRate;
            }

            public void setSevenHitRate(String sevenHitRate) {
                this.sevenHitRate = sevenHitRate;
            }

            public String getSevenRepayRate() {
                return sevenRepayRate;
            }

            public void setSevenRepayRate(String sevenRepayRate) {
                this.sevenRepayRate = sevenRepayRate;
            }

            public int getMaxHit() {
                return maxHit;
            }

            public void setMaxHit(int maxHit) {
                this.maxHit = maxHit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLotType() {
                return lotType;
            }

            public void setLotType(int lotType) {
                this.lotType = lotType;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

            /**
             * Here finished means 2 or 3, unlike DetailsBean in RecommendDetailRes, where 1 means
             * finished, so the two cannot share one check.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * The default 0 equals the lost code, so check status before reading a result.
             */
            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public int getReads() {
                return reads;
            }

            public void setReads(int reads) {
                this.reads = reads;
            }

            public String getPushTimeStr() {
                return pushTimeStr;
            }

            public void setPushTimeStr(String pushTimeStr) {
                this.pushTimeStr = pushTimeStr;
            }

            public List<EventsBean> getEvents() {
                return events;
            }

            public void setEvents(List<EventsBean> events) {
                this.events = events;
            }

            /**
             * A non-zero value is the case where the expert has other plans for this match.
             */
            public int getHasMore() {
                return hasMore;
            }

            public void setHasMore(int hasMore) {
                this.hasMore = hasMore;
            }

            public boolean getShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public RecommendMoreRes getMoreRes() {
                return moreRes;
            }

            public void setMoreRes(RecommendMoreRes moreRes) {
                this.moreRes = moreRes;
            }

            /**
             * One match in a plan, with fewer fields than DetailsBean: no logos, state, outcome or
             * line.
             */
            public static class EventsBean {
                private String leagueName;
                // 1 football (home first), otherwise basketball (away first)
                private int matchType;
                /**
                 * The same display order applies as for DetailsBean: the names keep their sides,
                 * and matchType decides which one is shown first.
                 */
                private String home;
                private String away;
                /**
                 * Scores default to 0, so a match not yet played reads 0:0.
                 */
                private int homeScore;
                private int awayScore;

                public String getLeagueName() {
                    return leagueName;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public int getMatchType() {
                    return matchType;
                }

                public void setMatchType(int matchType) {
                    this.matchType = matchType;
                }

                public String getHome() {
                    return home;
                }

                public void setHome(String home) {
                    this.home = home;
                }

                public String getAway() {
                    return away;
                }

                public void setAway(String away) {
                    this.away = away;
                }

                public int getHomeScore() {
                    return homeScore;
                }

                public void setHomeScore(int homeScore) {
                    this.homeScore = homeScore;
                }

                public int getAwayScore() {
                    return awayScore;
                }

                public void setAwayScore(int awayScore) {
                    this.awayScore = awayScore;
                }
            }
        }
    }
}
