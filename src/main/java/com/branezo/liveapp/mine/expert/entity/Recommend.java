/*
 * Holds the fields of one recommendation entry as a plain mutable bean: each field is private and
 * reached only through its getter and setter pair, with no validation, defaults or derived values.
 * A new instance starts with null strings, grade 0 and bi_val 0.0 until the setters fill them. The
 * team, home, vs and away fields come in _top and _bottom sets, giving two parallel sets of
 * matchup text per entry.
 */
package com.branezo.liveapp.mine.expert.entity;

public class Recommend {

    private String name;
    private String icon;
    private String title;
    /**
     * The only int field; it stays 0 when never set, so a caller cannot tell an unset grade from a
     * real 0.
     */
    private int grade;
    private String blueText;
    private String redText;
    /**
     * Unlike bi_val, huibaolu_val is kept as a String, so any parsing or formatting is left to the
     * caller.
     */
    private String huibaolu_val;
    private String huibaolu_des;
    private String chuan;
    /**
     * dateTime is a raw String; no parsing or format check happens here.
     */
    private String dateTime;
    private String bi_img;
    /**
     * The one double field; setBi_val stores the value as given, with no rounding or range check,
     * and it reads 0.0 until set.
     */
    private double bi_val;
    private String bi_des;
    /**
     * The next four fields form the _top set and the four after them form the same-named _bottom
     * set; keep both sets in step when adding a field to one.
     */
    private String teamName_top;
    private String homeName_top;
    private String vs_top;
    private String awayName_top;
    private String teamName_bottom;
    private String homeName_bottom;
    private String vs_bottom;
    private String awayName_bottom;
    private String des;

    /**
     * Getters return the stored references directly and setters overwrite them, so null is
     * accepted and returned unchanged.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getBlueText() {
        return blueText;
    }

    public void setBlueText(String blueText) {
        this.blueText = blueText;
    }

    public String getRedText() {
        return redText;
    }

    public void setRedText(String redText) {
        this.redText = redText;
    }

    public String getHuibaolu_val() {
        return huibaolu_val;
    }

    public void setHuibaolu_val(String huibaolu_val) {
        this.huibaolu_val = huibaolu_val;
    }

    public String getHuibaolu_des() {
        return huibaolu_des;
    }

    public void setHuibaolu_des(String huibaolu_des) {
        this.huibaolu_des = huibaolu_des;
    }

    public String getChuan() {
        return chuan;
    }

    public void setChuan(String chuan) {
        this.chuan = chuan;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBi_img() {
        return bi_img;
    }

    public void setBi_img(String bi_img) {
        this.bi_img = bi_img;
    }

    public double getBi_val() {
        return bi_val;
    }

    public void setBi_val(double bi_val) {
        this.bi_val = bi_val;
    }

    public String getBi_des() {
        return bi_des;
    }

    public void setBi_des(String bi_des) {
        this.bi_des = bi_des;
    }

    public String getTeamName_top() {
        return teamName_top;
    }

    public void setTeamName_top(String teamName_top) {
        this.teamName_top = teamName_top;
    }

    public String getHomeName_top() {
        return homeName_top;
    }

    public void setHomeName_top(String homeName_top) {
        this.homeName_top = homeName_top;
    }

    public String getVs_top() {
        return vs_top;
    }

    public void setVs_top(String vs_top) {
        this.vs_top = vs_top;
    }

    public String getAwayName_top() {
        return awayName_top;
    }

    public void setAwayName_top(String awayName_top) {
        this.awayName_top = awayName_top;
    }

    public String getTeamName_bottom() {
        return teamName_bottom;
    }

    public void setTeamName_bottom(String teamName_bottom) {
        this.teamName_bottom = teamName_bottom;
    }

    public String getHomeName_bottom() {
        return homeName_bottom;
    }

    public void setHomeName_bottom(String homeName_bottom) {
        this.homeName_bottom = homeName_bottom;
    }

    public String getVs_bottom() {
        return vs_bottom;
    }

    public void setVs_bottom(String vs_bottom) {
        this.vs_bottom = vs_bottom;
    }

    public String getAwayName_bottom() {
        return awayName_bottom;
    }

    public void setAwayName_bottom(String awayName_bottom) {
        this.awayName_bottom = awayName_bottom;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
