package com.branezo.liveapp.score.settings.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Football score settings. Every switch uses 1 for on and 2 for off; range uses 1 for followed
 * matches only and 2 for all matches. The voice fields hold the chosen sound, 1 being the
 * default one.
 */
@Entity
public class FbSysSettings {

    @Id(autoincrement = true)
    private Long id;
    private int range;
    private int goal_tip_voice;
    private int goal_voice_home;
    private int goal_voice_guest;
    private int goal_shake;
    private int red_card_voice;
    private int red_card_shake;
    private int ranking;
    private int yellow;
    private int corner;

    @Generated
    public FbSysSettings(Long id, int range, int goal_tip_voice, int goal_voice_home,
            int goal_voice_guest, int goal_shake, int red_card_voice, int red_card_shake,
            int ranking, int yellow, int corner) {
        this.id = id;
        this.range = range;
        this.goal_tip_voice = goal_tip_voice;
        this.goal_voice_home = goal_voice_home;
        this.goal_voice_guest = goal_voice_guest;
        this.goal_shake = goal_shake;
        this.red_card_voice = red_card_voice;
        this.red_card_shake = red_card_shake;
        this.ranking = ranking;
        this.yellow = yellow;
        this.corner = corner;
    }

    @Generated
    public FbSysSettings() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRange() {
        return this.range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getGoal_tip_voice() {
        return this.goal_tip_voice;
    }

    public void setGoal_tip_voice(int goal_tip_voice) {
        this.goal_tip_voice = goal_tip_voice;
    }

    public int getGoal_voice_home() {
        return this.goal_voice_home;
    }

    public void setGoal_voice_home(int goal_voice_home) {
        this.goal_voice_home = goal_voice_home;
    }

    public int getGoal_voice_guest() {
        return this.goal_voice_guest;
    }

    public void setGoal_voice_guest(int goal_voice_guest) {
        this.goal_voice_guest = goal_voice_guest;
    }

    public int getGoal_shake() {
        return this.goal_shake;
    }

    public void setGoal_shake(int goal_shake) {
        this.goal_shake = goal_shake;
    }

    public int getRed_card_voice() {
        return this.red_card_voice;
    }

    public void setRed_card_voice(int red_card_voice) {
        this.red_card_voice = red_card_voice;
    }

    public int getRed_card_shake() {
        return this.red_card_shake;
    }

    public void setRed_card_shake(int red_card_shake) {
        this.red_card_shake = red_card_shake;
    }

    public int getRanking() {
        return this.ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getYellow() {
        return this.yellow;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }

    public int getCorner() {
        return this.corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }
}
