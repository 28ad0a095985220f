/*
 * Holds the competition picker reply as plain beans: a list of hot entries, and a list of areas,
 * each holding countries, each holding leagues. HotsBean and LeaguesBean carry the same five
 * properties (name, logo, league id, current season id and type), so code that opens a competition
 * can read the same values from either. CountrysBean adds one mutable field, display, stored on
 * the same object as the reply data. Its value lives only as long as that object, and a freshly
 * built CountrysBean starts with display false.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Competition picker data: hot competitions, and the areas with their countries and leagues.
 */
public class DataSelectRes {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * hots and list are separate lists; a league may appear in both, as nothing here removes
         * duplicates.
         */
        private List<HotsBean> hots;
        private List<ListBean> list;

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class HotsBean {

            private String name;
            private String logo;
            /**
             * leagueId and curSeasonId read 0 if never set, so a 0 cannot be told apart from a
             * missing id.
             */
            private int leagueId;
            private int curSeasonId;
            private int type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

            public int getCurSeasonId() {
                return curSeasonId;
            }

            public void setCurSeasonId(int curSeasonId) {
                this.curSeasonId = curSeasonId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One area tab.
         */
        public static class ListBean {

            private String name;
            /**
             * Countries of this area, in list order; null until set.
             */
            private List<CountrysBean> countrys;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CountrysBean> getCountrys() {
                return countrys;
            }

            public void setCountrys(List<CountrysBean> countrys) {
                this.countrys = countrys;
            }

            /**
             * display is a local flag: true while the country row is expanded to show its leagues.
             */
            public static class CountrysBean {

                private String name;
                private String logo;
                /**
                 * Starts false, so every country row begins collapsed; flipping it changes only
                 * this object.
                 */
                private boolean display;
                private List<LeaguesBean> leagues;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public List<LeaguesBean> getLeagues() {
                    return leagues;
                }

                public void setLeagues(List<LeaguesBean> leagues) {
                    this.leagues = leagues;
                }

                /**
                 * Has the same property set as HotsBean but is a separate class, so values must be
                 * copied field by field to move between the two.
                 */
                public static class LeaguesBean {

                    private String name;
                    private String logo;
                    private int leagueId;
                    private int curSeasonId;
                    private int type;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public int getLeagueId() {
                        return leagueId;
                    }

                    public void setLeagueId(int leagueId) {
                        this.leagueId = leagueId;
                    }

                    public int getCurSeasonId() {
                        return curSeasonId;
                    }

                    public void setCurSeasonId(int curSeasonId) {
                        this.curSeasonId = curSeasonId;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
