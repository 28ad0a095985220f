/*
 * Holds the fields shared by a player's detail: league name, player id, logo and name, season id,
 * and team logo and name, through plain getters and setters. Subclasses differ only in how they
 * store the player number. getNum returns it as a String in both subclasses, so callers can show
 * it without knowing the sport.
 */
package com.branezo.liveapp.data.entity;

public abstract class DataPlayerDetail {
    private String leagueName;
    private int    playerId;
    private String playerLogo;
    private String playerName;
    private int    seasonId;
    private String teamLogo;
    private String teamName;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerLogo() {
        return playerLogo;
    }

    public void setPlayerLogo(String playerLogo) {
        this.playerLogo = playerLogo;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Each subclass supplies the number as text: the basketball one stores a String, and the
     * football one converts an int.
     */
    public abstract String getNum();
}
