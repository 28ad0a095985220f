/*
 * Holds one lineup row. playerNumber is a String, not an int, so it keeps the shirt number exactly
 * as given, even empty or non-numeric text. isField is a raw int, and only 0 has a stated meaning.
 */
package com.branezo.liveapp.live.entity;

/**
 * One player row of a lineup. isField 0 means the player did not start.
 */
public class PlayerName {
    private String playerNumber;
    private String playerName;
    private int isField;

    public String getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = playerNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getIsField() {
        return isField;
    }

    public void setIsField(int isField) {
        this.isField = isField;
    }
}
