/*
 * Plain getter and setter bean for an injury response: code and message, then data holding
 * separate home and away lists. Each InjuryBean describes one unavailable player. There is no
 * logic, and fields the response leaves unset stay null or 0.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

/**
 * Response of the injured and suspended players of both sides. type 1 is injured, 2 suspended;
 * position is the key of InjuryEnum.
 */
public class InjuryRes {
    private int code;
    private String message;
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
         * Each side's list may be null on its own, so readers check home and away separately.
         */
        private List<InjuryBean> home;
        private List<InjuryBean> away;

        public List<InjuryBean> getHome() {
            return home;
        }

        public void setHome(List<InjuryBean> home) {
            this.home = home;
        }

        public List<InjuryBean> getAway() {
            return away;
        }

        public void setAway(List<InjuryBean> away) {
            this.away = away;
        }

        public static class InjuryBean {
            private String name;
            private String logo;
            /**
             * A primitive int, so a missing number reads as 0, not null.
             */
            private int number;
            /**
             * InjuryEnum.getValueByKey turns this into the position name, giving "" for a null or
             * unknown code.
             */
            private String position;
            private String reason;// 原因
            private int type;// 1伤 2停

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

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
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
