/*
 * Carries one player's figures for one match: identity and images, team and position, shirt
 * number, rating, minutes played, goals, assists and cards. The outer object wraps them with a
 * status code and message, and data is null until set. The beans only store values; nothing is
 * derived or checked.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

/**
 * Response of one player's data in one match.
 */
public class PlayerDataRes {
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
        private String name;
        private String logo;// 头像
        private String countryLogo;// 国旗
        private String teamName;
        /**
         * Free text with no restriction on its values; the starting-lineup beans place a player by
         * coordinates instead.
         */
        private String position;
        private int number;
        /**
         * Kept as a string, so a missing rating stays null instead of becoming 0. A caller that
         * needs a number must parse it, for example "7.3" to 7.3, and must handle null or text
         * that fails to parse.
         */
        private String rating;// 评分
        /**
         * Whole minutes. A value of 0 can mean the player did not play or that the field was never
         * set, and this bean cannot tell the two apart.
         */
        private int minutes;// 出场时间
        private int goals;// 进球
        private int assists;// 助攻
        /**
         * Card counts are ints that default to 0, like every other count here.
         */
        private int yellowCards;
        private int redCards;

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

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getGoals() {
            return goals;
        }

        public void setGoals(int goals) {
            this.goals = goals;
        }

        public int getAssists() {
            return assists;
        }

        public void setAssists(int assists) {
            this.assists = assists;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(int yellowCards) {
            this.yellowCards = yellowCards;
        }

        public int getRedCards() {
            return redCards;
        }

        public void setRedCards(int redCards) {
            this.redCards = redCards;
        }
    }
}
