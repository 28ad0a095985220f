/*
 * Nests one replay in a single DataBean. It holds a MovieHighlightsResBean with the match's teams,
 * scores and time, a list of HighlightsBean clips, and two lists of NewHighlightsBean entries
 * named newHighlights and relevantHighlights. Every object and list field stays null until set, so
 * a reader checks each level before going deeper.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * One replay: its match, its clips and other replays to watch next.
 */
public class ReplayDetailRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the four parts of one replay; any of them may be null when its setter was never
     * called.
     */
    public static class DataBean {
        private MovieHighlightsResBean movieHighlightsRes;
        /**
         * The clips that can be played for this replay, each marked by playType as a video or a
         * web page.
         */
        private List<HighlightsBean> highlights;
        /**
         * newHighlights and relevantHighlights share NewHighlightsBean, so an entry can move
         * between them unchanged; only the getter used tells which list it came from.
         */
        private List<NewHighlightsBean> newHighlights;
        private List<NewHighlightsBean> relevantHighlights;

        public MovieHighlightsResBean getMovieHighlightsRes() {
            return movieHighlightsRes;
        }

        public void setMovieHighlightsRes(MovieHighlightsResBean movieHighlightsRes) {
            this.movieHighlightsRes = movieHighlightsRes;
        }

        public List<HighlightsBean> getHighlights() {
            return highlights;
        }

        public void setHighlights(List<HighlightsBean> highlights) {
            this.highlights = highlights;
        }

        public List<NewHighlightsBean> getNewHighlights() {
            return newHighlights;
        }

        public void setNewHighlights(List<NewHighlightsBean> newHighlights) {
            this.newHighlights = newHighlights;
        }

        public List<NewHighlightsBean> getRelevantHighlights() {
            return relevantHighlights;
        }

        public void setRelevantHighlights(List<NewHighlightsBean> relevantHighlights) {
            this.relevantHighlights = relevantHighlights;
        }

        /**
         * Unlike MatchBean, the scores and matchTime are strings here. A score must be parsed
         * before it can be compared, and matchTime must be read with a pattern such as yyyy-MM-dd
         * HH:mm:ss before it can be used as a time.
         */
        public static class MovieHighlightsResBean {
            private String league;
            // 1 football, 2 basketball, 3 e-sports
            private int sportId;
            private String home;
            private String away;
            private String homeLogo;
            private String awayLogo;
            /**
             * Parsing with Integer.parseInt throws NumberFormatException on null or non-numeric
             * text such as an empty string, so a score should be checked before it is converted.
             */
            private String homeScore;
            private String awayScore;
            // yyyy-MM-dd HH:mm:ss
            private String matchTime;

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            /**
             * A raw int; 1, 2 and 3 are the only stated sports, and 0 is the default when unset.
             */
            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }
        }

        /**
         * One clip. playType 1 is a direct video, otherwise a web page.
         */
        public static class HighlightsBean {
            private String title;
            private String url;
            /**
             * Any value other than 1, including the default 0 when unset, takes the web-page path.
             */
            private int playType;
            // set locally: the clip being played
            private boolean checked;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Sets only this clip; clearing the flag on the clip played before is up to the
             * caller, otherwise two clips read as checked.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Carries only an id and a backTitle, with none of the match or clip fields of the other
         * beans.
         */
        public static class NewHighlightsBean {
            private int id;
            private String backTitle;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBackTitle() {
                return backTitle;
            }

            public void setBackTitle(String backTitle) {
                this.backTitle = backTitle;
            }
        }
    }
}
