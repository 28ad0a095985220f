package com.branezo.liveapp.score.basketball.imdl.entity;

/**
 * A basketball player statistics event. Each player entry is {playerId, stats}, the stats being
 * '^'-separated; teamStat holds the same for both teams.
 */
public class BBPlayerBean {
    private String[][] player;
    private TeamStatBean teamStat;

    public String[][] getPlayer() {
        return player;
    }

    public void setPlayer(String[][] player) {
        this.player = player;
    }

    public TeamStatBean getTeamStat() {
        return teamStat;
    }

    public void setTeamStat(TeamStatBean teamStat) {
        this.teamStat = teamStat;
    }

    public static class TeamStatBean {
        private String homeStats;
        private String awayStats;

        public String getHomeStats() {
            return homeStats;
        }

        public void setHomeStats(String homeStats) {
            this.homeStats = homeStats;
        }

        public String getAwayStats() {
            return awayStats;
        }

        public void setAwayStats(String awayStats) {
            this.awayStats = awayStats;
        }
    }
}
