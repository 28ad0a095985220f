/*
 * Holds the reply of a match's live text page as nested beans with no logic. The DataBean groups
 * three independent parts: the ordered text lines, the per-type statistics and a single weather
 * object. Screens pick a text line's side from position and its event from type. Each statistic
 * row holds both teams' counts for one measure. Any part the reply leaves out stays null, so every
 * getter of DataBean can return null and readers must check before iterating.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import java.util.List;

/**
 * Response of the text-live request of one football match: the text lines, the technical statistics
 * and the weather.
 */
public class RadioDatailRes {
    /**
     * Status code of the reply, 0 when unset.
     */
    private int code;
    private String message;
    /**
     * Null until set; the text lines, statistics and weather hang off this object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Text lines in the order they were stored; nothing here sorts them by time.
         */
        private List<TextLiveBean> textLive;
        /**
         * Each entry covers one statistic type, so finding a given measure means scanning for its
         * type value.
         */
        private List<StatisticBean> statistic;
        /**
         * A single object rather than a list, so the reply carries one weather reading per match.
         */
        private EnvironmentBean environment;

        public List<TextLiveBean> getTextLive() {
            return textLive;
        }

        public void setTextLive(List<TextLiveBean> textLive) {
            this.textLive = textLive;
        }

        public List<StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<StatisticBean> statistic) {
            this.statistic = statistic;
        }

        public EnvironmentBean getEnvironment() {
            return environment;
        }

        public void setEnvironment(EnvironmentBean environment) {
            this.environment = environment;
        }

        /**
         * One text-live line. type is the event code of FbTextLiveEnum; position 1 is the home
         * side, 2 the away side, anything else neutral.
         */
        public static class TextLiveBean {
            /**
             * Event code; an unset int reads 0.
             */
            private int type;
            /**
             * An unset position reads 0, which falls under the neutral case because it is neither
             * 1 nor 2.
             */
            private int position;
            /**
             * Match time kept as text, so no parsing or ordering by time happens in this bean.
             */
            private String time;
            /**
             * The line's text as received.
             */
            private String data;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }
        }

        /**
         * One technical statistic (type 21 shots on target, 22 shots off target, 23 attacks, 24
         * dangerous attacks, 25 possession...) for both sides.
         */
        public static class StatisticBean {
            /**
             * Which statistic this row measures; 0 when unset.
             */
            private int type;
            /**
             * Integer counts, so a possession row such as home 55 and away 45 carries whole
             * numbers with no fractional part.
             */
            private int home;
            private int away;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getHome() {
                return home;
            }

            public void setHome(int home) {
                this.home = home;
            }

            public int getAway() {
                return away;
            }

            public void setAway(int away) {
                this.away = away;
            }
        }

        /**
         * Weather at the ground.
         */
        public static class EnvironmentBean {
            /**
             * Every weather field is a String, so units and formatting arrive as sent and nothing
             * here converts them to numbers.
             */
            private String humidity;
            private String temperature;
            private String wind;
            private String pressure;

            public String getHumidity() {
                return humidity;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getWind() {
                return wind;
            }

            public void setWind(String wind) {
                this.wind = wind;
            }

            public String getPressure() {
                return pressure;
            }

            public void setPressure(String pressure) {
                this.pressure = pressure;
            }
        }
    }
}
