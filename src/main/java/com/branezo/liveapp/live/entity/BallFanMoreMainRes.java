/*
 * Carries the fan-team picker's leagues as a list of DataBean entries, each with league fields,
 * its teams as BallFanMoreDetail items and a selected flag. The outer list and each teams list
 * stay null until their setters are called, so readers must handle null as well as empty.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * Leagues offered in the fan-team picker, each with its teams.
 */
public class BallFanMoreMainRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One league row; sportType is kept here and again on each team, and nothing in this class
     * keeps the two in step.
     */
    public static class DataBean {
        private int leagueId;
        private int sportType;
        private String leagueName;
        private List<BallFanMoreDetail> teams;
        // set locally: the league shown in the picker
        private boolean selected;

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public List<BallFanMoreDetail> getTeams() {
            return teams;
        }

        public void setTeams(List<BallFanMoreDetail> teams) {
            this.teams = teams;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Sets only this entry; keeping a single league selected at a time is left to whoever
         * calls it.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
