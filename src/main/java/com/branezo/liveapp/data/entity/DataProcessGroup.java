/*
 * Getter and setter holder for one match entry shown as two sides, top and bottom. Each side has
 * an icon, a name, a score and a half score. The entry also has a group name, date, time and an
 * int status. No value is derived or checked here.
 */
package com.branezo.liveapp.data.entity;

public class DataProcessGroup {
    /**
     * The layout_score and layout_halfScore strings are stored separately; nothing here derives
     * them from the per-side scores.
     */
    private String layout_score;
    private String layout_halfScore;
    /**
     * Each top field pairs with a matching bottom field, one per side of the entry.
     */
    private String icon_top;
    private String icon_bottom;
    private String groupName;
    /**
     * Date and time are separate Strings with no parsing or format check.
     */
    private String date;
    private String time;
    private String name_top;
    private String name_bottom;
    /**
     * Status is the only int field, and its values are not interpreted in this class.
     */
    private int    status;
    /**
     * Scores are Strings, so an unset score is null rather than 0, and any arithmetic on a score
     * needs parsing first.
     */
    private String score_top;
    private String score_bottom;
    private String halfScore_top;
    private String halfScore_bottom;

    public String getLayout_score() {
        return layout_score;
    }

    public void setLayout_score(String layout_score) {
        this.layout_score = layout_score;
    }

    public String getLayout_halfScore() {
        return layout_halfScore;
    }

    public void setLayout_halfScore(String layout_halfScore) {
        this.layout_halfScore = layout_halfScore;
    }

    public String getIcon_top() {
        return icon_top;
    }

    public void setIcon_top(String icon_top) {
        this.icon_top = icon_top;
    }

    public String getIcon_bottom() {
        return icon_bottom;
    }

    public void setIcon_bottom(String icon_bottom) {
        this.icon_bottom = icon_bottom;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName_top() {
        return name_top;
    }

    public void setName_top(String name_top) {
        this.name_top = name_top;
    }

    public String getName_bottom() {
        return name_bottom;
    }

    public void setName_bottom(String name_bottom) {
        this.name_bottom = name_bottom;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }

    public String getHalfScore_top() {
        return halfScore_top;
    }

    public void setHalfScore_top(String halfScore_top) {
        this.halfScore_top = halfScore_top;
    }

    public String getHalfScore_bottom() {
        return halfScore_bottom;
    }

    public void setHalfScore_bottom(String halfScore_bottom) {
        this.halfScore_bottom = halfScore_bottom;
    }
}
