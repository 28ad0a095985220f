/*
 * Holds the two sides of one pairing, a top entry and a bottom entry, plus a title and a round
 * label. Every field is a String, including the scores. A caller that compares or adds scores must
 * parse them first and handle null or non-numeric text.
 */
package com.branezo.liveapp.imformation.entity;

public class Fight {
    private String img_top;//上方队伍图像
    private String team_top;//上方队伍名称
    /**
     * Kept as text, so a value such as "2" sorts after "10" in a string comparison.
     */
    private String score_top;//上方分数
    private String img_bottom;//下方队伍图像
    private String team_bottom;//下方队伍名称
    private String score_bottom;//下方分数
    /**
     * title and round have no setter-side checks and stay null until set.
     */
    private String title;
    private String round;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getImg_top() {
        return img_top;
    }

    public void setImg_top(String img_top) {
        this.img_top = img_top;
    }

    public String getTeam_top() {
        return team_top;
    }

    public void setTeam_top(String team_top) {
        this.team_top = team_top;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getImg_bottom() {
        return img_bottom;
    }

    public void setImg_bottom(String img_bottom) {
        this.img_bottom = img_bottom;
    }

    public String getTeam_bottom() {
        return team_bottom;
    }

    public void setTeam_bottom(String team_bottom) {
        this.team_bottom = team_bottom;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }
}
