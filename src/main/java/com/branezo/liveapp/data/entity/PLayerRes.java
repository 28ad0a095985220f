/*
 * Wraps a player ranking reply in two levels: data, then its stats list of
 * FootballDataPlayerDetail rows. Both stay null until set, so a reader checks each in turn.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Football player ranking reply. The rows sit in data.stats.
 */
public class PLayerRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<FootballDataPlayerDetail> stats;

        public List<FootballDataPlayerDetail> getStats() {
            return stats;
        }

        public void setStats(List<FootballDataPlayerDetail> stats) {
            this.stats = stats;
        }
    }
}
