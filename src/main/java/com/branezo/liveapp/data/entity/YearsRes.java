/*
 * Holds a league's season list as plain beans; each DataBean has a season id, a year label and an
 * isCurrent flag.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Seasons of one league. The entry with isCurrent == 1 is the season shown first.
 */
public class YearsRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int seasonId;
        private String year;
        /**
         * An int rather than a boolean; a missing value reads 0, which does not mark the season
         * current.
         */
        private int isCurrent;

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        @Override
        public String toString() {
            // Prints all three fields, but the name printed is only DataBean, so the output alone
            // does not show which reply it came from.
            return "DataBean{" +
                    "seasonId=" + seasonId +
                    ", year='" + year + '\'' +
                    ", isCurrent=" + isCurrent +
                    '}';
        }
    }
}
