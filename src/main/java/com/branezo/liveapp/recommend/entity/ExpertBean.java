/*
 * Holds one expert as plain data: id and sport, profile text, follow state, fans, labels and
 * record figures. The figures come in three groups: the last seven days, the last fifteen days and
 * the last seven plans. Each group has a total, a hit count, a hit rate and a repay rate; the two
 * day groups also have a records array. Two streak counts close the class. Rates are strings and
 * no value is computed or cross-checked here. The same class is used in RecommendDetailRes and
 * ExpertListResponse, so a field change reaches both.
 */
package com.branezo.liveapp.recommend.entity;

import java.util.List;

/**
 * One expert with follow state and recent record figures. Rates are strings as sent by the
 * server; records are the recent results, one entry per plan.
 */
public class ExpertBean {
    private int id;
    // 1 football, 2 basketball
    private int type;
    private String name;
    private String headImage;
    private String description;
    // 1 followed, 0 not
    private int follow;
    private int fans;
    // number of plans recommended
    private int recNum;
    /**
     * Null until set; each LabelBean carries only a display name.
     */
    private List<LabelBean> labels;
    private int sevenDayTotal;
    private int sevenDayHit;
    /**
     * The rate strings are not computed from total and hit. They stay exactly as set, so changing
     * sevenDayTotal or sevenDayHit leaves them unchanged.
     */
    private String sevenDayHitRate;
    private String sevenDayRepayRate;
    /**
     * Nothing here ties the array length to sevenDayTotal, so use the array's own length when
     * iterating.
     */
    private int[] sevenRecords;
    /**
     * The same shape as the seven-day group, counted over fifteen days.
     */
    private int fifteenDayTotal;
    private int fifteenDayHit;
    private String fifteenDayHitRate;
    private String fifteenDayRepayRate;
    private int[] fifteenRecords;
    // last seven plans
    private int sevenTotal;
    /**
     * Kept apart from the seven-day group. RecommendMainRes.RecListBean has fields of the same
     * names for each plan in the list.
     */
    private int sevenHit;
    private String sevenHitRate;
    private String sevenRepayRate;
    // current and best winning streaks
    private int recentMaxHit;
    /**
     * A separate int with no check against recentMaxHit. RecListBean has a single maxHit instead
     * of this pair.
     */
    private int historyMaxHit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getRecNum() {
        return recNum;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    /**
     * Returns the stored list itself, so changing it changes this bean.
     */
    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public int getSevenDayTotal() {
        return sevenDayTotal;
    }

    public void setSevenDayTotal(int sevenDayTotal) {
        this.sevenDayTotal = sevenDayTotal;
    }

    public int getSevenDayHit() {
        return sevenDayHit;
    }

    public void setSevenDayHit(int sevenDayHit) {
        this.sevenDayHit = sevenDayHit;
    }

    public String getSevenDayHitRate() {
        return sevenDayHitRate;
    }

    public void setSevenDayHitRate(String sevenDayHitRate) {
        this.sevenDayHitRate = sevenDayHitRate;
    }

    public String getSevenDayRepayRate() {
        return sevenDayRepayRate;
    }

    public void setSevenDayRepayRate(String sevenDayRepayRate) {
        this.sevenDayRepayRate = sevenDayRepayRate;
    }

    /**
     * Returns the stored array, not a copy, so writing into it changes this bean.
     */
    public int[] getSevenRecords() {
        return sevenRecords;
    }

    /**
     * Keeps the caller's array as it is, so later writes by the caller show up here.
     */
    public void setSevenRecords(int[] sevenRecords) {
        this.sevenRecords = sevenRecords;
    }

    public int getFifteenDayTotal() {
        return fifteenDayTotal;
    }

    public void setFifteenDayTotal(int fifteenDayTotal) {
        this.fifteenDayTotal = fifteenDayTotal;
    }

    public int getFifteenDayHit() {
        return fifteenDayHit;
    }

    public void setFifteenDayHit(int fifteenDayHit) {
        this.fifteenDayHit = fifteenDayHit;
    }

    public String getFifteenDayHitRate() {
        return fifteenDayHitRate;
    }

    public void setFifteenDayHitRate(String fifteenDayHitRate) {
        this.fifteenDayHitRate = fifteenDayHitRate;
    }

    public String getFifteenDayRepayRate() {
        return fifteenDayRepayRate;
    }

    public void setFifteenDayRepayRate(String fifteenDayRepayRate) {
        this.fifteenDayRepayRate = fifteenDayRepayRate;
    }

    public int[] getFifteenRecords() {
        return fifteenRecords;
    }

    public void setFifteenRecords(int[] fifteenRecords) {
        this.fifteenRecords = fifteenRecords;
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

    public int getRecentMaxHit() {
        return recentMaxHit;
    }

    public void setRecentMaxHit(int recentMaxHit) {
        this.recentMaxHit = recentMaxHit;
    }

    public int getHistoryMaxHit() {
        return historyMaxHit;
    }

    public void setHistoryMaxHit(int historyMaxHit) {
        this.historyMaxHit = historyMaxHit;
    }

    /**
     * A label holds just its name, which is null until set.
     */
    public static class LabelBean {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
