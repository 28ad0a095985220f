/*
 * Plain data holder for one live-score row, filled either all at once through the full constructor
 * or field by field through the no-argument constructor and setters, with no logic or checks of
 * its own.
 */
package com.branezo.liveapp.score.football.entity;

/**
 * 即时比分-item 实体
 */
public class Immediately {
    /**
     * Boxed Long, so the id can be null, and it stays null when the no-argument constructor is
     * used.
     */
    private Long id;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller passes is stored
     * unchanged and no set of allowed values is enforced here.
     */
    private String collect;//是否被收藏
    private String name;
    /**
     * Time, score and week are plain strings that nothing here parses or formats, so callers
     * decide their layout.
     */
    private String time;//时间
    private String round;
    private String team_left;//队伍
    private String team_right;
    private String score;//比分
    private String week;//星期
    private String number;
    /**
     * The seven numbered result fields and result_final are separate strings, and nothing checks
     * any order or relation between them.
     */
    private String result_01;
    private String result_02;
    private String result_03;
    private String result_final;
    private String result_04;
    private String result_05;
    private String result_06;
    private String result_07;

    /**
     * Parameter order differs from the numbering: result_final comes right after result_03 and
     * before result_04. All of these are String, so a positional call that swaps them still
     * compiles and quietly stores the values in the wrong fields.
     */
    public Immediately(Long id, String collect, String name, String time, String round, String team_left, String team_right, String score, String week, String number, String result_01, String result_02, String result_03, String result_final, String result_04, String result_05, String result_06, String result_07) {
        this.id = id;
        this.collect = collect;
        this.name = name;
        this.time = time;
        this.round = round;
        this.team_left = team_left;
        this.team_right = team_right;
        this.score = score;
        this.week = week;
        this.number = number;
        this.result_01 = result_01;
        this.result_02 = result_02;
        this.result_03 = result_03;
        this.result_final = result_final;
        this.result_04 = result_04;
        this.result_05 = result_05;
        this.result_06 = result_06;
        this.result_07 = result_07;
    }

    /**
     * Leaves every field null, so any getter returns null until the matching setter or the full
     * constructor has supplied a value.
     */
    public Immediately() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getTeam_left() {
        return team_left;
    }

    public void setTeam_left(String team_left) {
        this.team_left = team_left;
    }

    public String getTeam_right() {
        return team_right;
    }

    public void setTeam_right(String team_right) {
        this.team_right = team_right;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getResult_01() {
        return result_01;
    }

    public void setResult_01(String result_01) {
        this.result_01 = result_01;
    }

    public String getResult_02() {
        return result_02;
    }

    public void setResult_02(String result_02) {
        this.result_02 = result_02;
    }

    public String getResult_03() {
        return result_03;
    }

    public void setResult_03(String result_03) {
        this.result_03 = result_03;
    }

    public String getResult_final() {
        return result_final;
    }

    public void setResult_final(String result_final) {
        this.result_final = result_final;
    }

    public String getResult_04() {
        return result_04;
    }

    public void setResult_04(String result_04) {
        this.result_04 = result_04;
    }

    public String getResult_05() {
        return result_05;
    }

    public void setResult_05(String result_05) {
        this.result_05 = result_05;
    }

    public String getResult_06() {
        return result_06;
    }

    public void setResult_06(String result_06) {
        this.result_06 = result_06;
    }

    public String getResult_07() {
        return result_07;
    }

    public void setResult_07(String result_07) {
        this.result_07 = result_07;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
