/*
 * Holds the user's coin balance and level as two ints, both 0 until set.
 */
package com.branezo.liveapp.live.entity;

/**
 * The user's coin balance and level.
 */
public class MyCoinCount {
    private int gold;
    private int level;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
