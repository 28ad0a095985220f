/*
 * Carries one answer of the technical statistics as nested value holders with no logic: a code and
 * message, then a data part that groups two team headers, two team totals, a list of per-statistic
 * leaders and one row list per side. Team totals and player lines use the same counting field
 * names (points, the three shot pairs, rebounds, assists, steals, blocks, turnovers, personFoul),
 * though the two classes share no supertype. Every field is set through its setter and read back
 * unchanged; unset objects and lists stay null and unset ints stay 0.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

/**
 * Response of the basketball technical statistics: team totals, best players and every player's
 * line for both sides. The isMax_* flags, isTotal and the marks for the synthetic total row are set
 * on the device.
 */
public class BBLiveImdlRes {
    /**
     * code and message are held as received; nothing here interprets the code.
     */
    private int code;
    private String message;
    /**
     * Null until set; every path into the headers, totals or lists goes through it, so check it
     * first.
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

    /**
     * Returns the stored reference, not a copy.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two sides symmetrically: each home field has an away twin of the same type,
     * except home and away, which use two separate classes with identical fields.
     */
    public static class DataBean {
        /**
         * HomeBean and AwayBean have the same two fields but are distinct types, so one cannot be
         * passed where the other is expected and shared display code must take the two strings
         * rather than the bean.
         */
        private HomeBean home;
        private AwayBean away;
        /**
         * Both totals use TotalBean; an unset total is null, not a TotalBean of zeros, so a
         * missing side must be handled before reading its counts.
         */
        private TotalBean homeTotal;
        private TotalBean awayTotal;
        /**
         * Each element holds one statistic for both sides at once, a home player and an away
         * player under the same title, so the list length does not follow the number of players.
         */
        private List<BestPlayersBean> bestPlayers;
        /**
         * Rows marked with isTotal 1 are PlayerStatistics too, so they can sit in this list beside
         * the players; the list is stored as given.
         */
        private List<PlayerStatistics> homeList;
        /**
         * Same shape as homeList; the two lists are independent, so they may differ in length and
         * in order.
         */
        private List<PlayerStatistics> awayList;

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public AwayBean getAway() {
            return away;
        }

        public void setAway(AwayBean away) {
            this.away = away;
        }

        public TotalBean getHomeTotal() {
            return homeTotal;
        }

        public void setHomeTotal(TotalBean homeTotal) {
            this.homeTotal = homeTotal;
        }

        public TotalBean getAwayTotal() {
            return awayTotal;
        }

        public void setAwayTotal(TotalBean awayTotal) {
            this.awayTotal = awayTotal;
        }

        public List<BestPlayersBean> getBestPlayers() {
            return bestPlayers;
        }

        public void setBestPlayers(List<BestPlayersBean> bestPlayers) {
            this.bestPlayers = bestPlayers;
        }

        /**
         * Returns the stored list itself, so sorting it or inserting rows through this getter
         * changes the data held here.
         */
        public List<PlayerStatistics> getHomeList() {
            return homeList;
        }

        public void setHomeList(List<PlayerStatistics> homeList) {
            this.homeList = homeList;
        }

        public List<PlayerStatistics> getAwayList() {
            return awayList;
        }

        public void setAwayList(List<PlayerStatistics> awayList) {
            this.awayList = awayList;
        }

        public static class HomeBean {
            /**
             * Both fields are plain strings with no initial value, so a side without a name or
             * logo reads as null.
             */
            private String shortNameZh;
            private String logo;

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        public static class AwayBean {
            /**
             * Mirrors HomeBean field for field.
             */
            private String shortNameZh;
            private String logo;

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Team totals.
         */
        public static class TotalBean {
            /**
             * points is stored as given and is not computed from the shot counts below, so the two
             * can disagree without any check here.
             */
            private int points;
            /**
             * Each shot statistic is a scored and total pair of ints; a rate must be derived by
             * the reader, e.g. 8 and 15 give 8/15 = 53.3%, and a total of 0 must be handled before
             * dividing.
             */
            private int fieldGoalsScored;
            private int fieldGoalsTotal;
            private int threePointsScored;
            private int threePointsTotal;
            private int freeThrowsScored;
            private int freeThrowsTotal;
            /**
             * offensiveRebounds and defensiveRebounds are stored next to rebounds, and no code
             * here keeps rebounds equal to their sum; e.g. 4 and 9 with rebounds 12 is accepted as
             * is.
             */
            private int offensiveRebounds;
            private int defensiveRebounds;
            private int rebounds;
            private int assists;
            private int steals;
            private int blocks;
            private int turnovers;
            /**
             * personFoul is singular where the other counts are plural, and its accessors follow
             * it as getPersonFoul and setPersonFoul.
             */
            private int personFoul;

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getFieldGoalsScored() {
                return fieldGoalsScored;
            }

            public void setFieldGoalsScored(int fieldGoalsScored) {
                this.fieldGoalsScored = fieldGoalsScored;
            }

            public int getFieldGoalsTotal() {
                return fieldGoalsTotal;
            }

            public void setFieldGoalsTotal(int fieldGoalsTotal) {
                this.fieldGoalsTotal = fieldGoalsTotal;
            }

            public int getThreePointsScored() {
                return threePointsScored;
            }

            public void setThreePointsScored(int threePointsScored) {
                this.threePointsScored = threePointsScored;
            }

            public int getThreePointsTotal() {
                return threePointsTotal;
            }

            public void setThreePointsTotal(int threePointsTotal) {
                this.threePointsTotal = threePointsTotal;
            }

            public int getFreeThrowsScored() {
                return freeThrowsScored;
            }

            public void setFreeThrowsScored(int freeThrowsScored) {
                this.freeThrowsScored = freeThrowsScored;
            }

            public int getFreeThrowsTotal() {
                return freeThrowsTotal;
            }

            public void setFreeThrowsTotal(int freeThrowsTotal) {
                this.freeThrowsTotal = freeThrowsTotal;
            }

            public int getOffensiveRebounds() {
                return offensiveRebounds;
            }

            public void setOffensiveRebounds(int offensiveRebounds) {
                this.offensiveRebounds = offensiveRebounds;
            }

            public int getDefensiveRebounds() {
                return defensiveRebounds;
            }

            public void setDefensiveRebounds(int defensiveRebounds) {
                this.defensiveRebounds = defensiveRebounds;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }

            public int getPersonFoul() {
                return personFoul;
            }

            public void setPersonFoul(int personFoul) {
                this.personFoul = personFoul;
            }
        }

        /**
         * Best player of one statistic (title, e.g. 得分) on each side.
         */
        public static class BestPlayersBean {
            /**
             * title is the only text key of the element; the values are ints, so a fractional
             * value cannot be held here and an unset value reads as 0.
             */
            private String title;
            /**
             * Each side comes as a name, logo and value triple; a side may have null name or logo
             * while its value still reads 0.
             */
            private String homeName;
            private String homeLogo;
            /**
             * homeValue and awayValue are independent ints; which one is larger is not computed
             * here.
             */
            private int homeValue;
            private String awayName;
            private String awayLogo;
            private int awayValue;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public int getHomeValue() {
                return homeValue;
            }

            public void setHomeValue(int homeValue) {
                this.homeValue = homeValue;
            }

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public int getAwayValue() {
                return awayValue;
            }

            public void setAwayValue(int awayValue) {
                this.awayValue = awayValue;
            }
        }

        /**
         * One player's line. duration is the time played in seconds; isPlay 1 is on court,
         * isSubstitute 1 a substitute.
         */
        public static class PlayerStatistics {
            /**
             * playerId defaults to 0, so any row built on the device without setting it reads 0,
             * and id 0 cannot tell such rows apart.
             */
            private int playerId;
            private String name;
            /**
             * shirtNumber is text, so "07" and "7" stay distinct and any non-digit text is kept;
             * parse it before sorting numerically.
             */
            private String shirtNumber;
            /**
             * position is free text as received, null when absent.
             */
            private String position;
            /**
             * isPlay and isSubstitute are separate ints, not one state, so a row can carry both as
             * 1 or both as 0; code choosing a label must decide which one wins.
             */
            private int isPlay;
            private int isSubstitute;
            /**
             * duration must be converted for display, e.g. 1530 gives 1530 / 60 = 25 minutes and
             * 1530 % 60 = 30 seconds.
             */
            private int duration;
            /**
             * The counting fields from here to personFoul repeat TotalBean field for field, so a
             * total row can be filled by summing each field over a side's players.
             */
            private int points;
            private int fieldGoalsScored;
            private int fieldGoalsTotal;
            private int threePointsScored;
            private int threePointsTotal;
            private int freeThrowsScored;
            private int freeThrowsTotal;
            private int offensiveRebounds;
            private int defensiveRebounds;
            /**
             * As in TotalBean, rebounds is stored on its own and not checked against the offensive
             * and defensive counts.
             */
            private int rebounds;
            private int assists;
            /**
             * steals, blocks, turnovers and personFoul are plain counts with 0 as both the default
             * and a valid value, so an unsent count cannot be told from a real zero.
             */
            private int steals;
            private int blocks;
            private int turnovers;
            private int personFoul;
            /**
             * Defaults to 0, so every row from the response reads as a player line until the
             * device sets it; list code must check it before treating a row as a player.
             */
            private int isTotal;// 1为合计行
            /**
             * Nine isMax_ flags follow, each an int defaulting to 0 and independent of the others;
             * nothing here limits how many rows carry 1 for the same flag.
             */
            private int isMax_score;
            private int isMax_qianLanBan;
            private int isMax_houLanBan;
            private int isMax_zongLanBan;
            private int isMax_zhuGong;
            private int isMax_qiangDuan;
            private int isMax_gaiMao;
            private int isMax_shiWu;
            /**
             * Nothing here reads the flags by name or in a loop, so each is reached only through
             * its own getter and setter.
             */
            private int isMax_fanGui;

            public int getPlayerId() {
                return playerId;
            }

            public void setPlayerId(int playerId) {
                this.playerId = playerId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShirtNumber() {
                return shirtNumber;
            }

            public void setShirtNumber(String shirtNumber) {
                this.shirtNumber = shirtNumber;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getIsPlay() {
                return isPlay;
            }

            public void setIsPlay(int isPlay) {
                this.isPlay = isPlay;
            }

            public int getIsSubstitute() {
                return isSubstitute;
            }

            public void setIsSubstitute(int isSubstitute) {
                this.isSubstitute = isSubstitute;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getFieldGoalsScored() {
                return fieldGoalsScored;
            }

            public void setFieldGoalsScored(int fieldGoalsScored) {
                this.fieldGoalsScored = fieldGoalsScored;
            }

            public int getFieldGoalsTotal() {
                return fieldGoalsTotal;
            }

            public void setFieldGoalsTotal(int fieldGoalsTotal) {
                this.fieldGoalsTotal = fieldGoalsTotal;
            }

            public int getThreePointsScored() {
                return threePointsScored;
            }

            public void setThreePointsScored(int threePointsScored) {
                this.threePointsScored = threePointsScored;
            }

            public int getThreePointsTotal() {
                return threePointsTotal;
            }

            public void setThreePointsTotal(int threePointsTotal) {
                this.threePointsTotal = threePointsTotal;
            }

            public int getFreeThrowsScored() {
                return freeThrowsScored;
            }

            public void setFreeThrowsScored(int freeThrowsScored) {
                this.freeThrowsScored = freeThrowsScored;
            }

            public int getFreeThrowsTotal() {
                return freeThrowsTotal;
            }

            public void setFreeThrowsTotal(int freeThrowsTotal) {
                this.freeThrowsTotal = freeThrowsTotal;
            }

            public int getOffensiveRebounds() {
                return offensiveRebounds;
            }

            public void setOffensiveRebounds(int offensiveRebounds) {
                this.offensiveRebounds = offensiveRebounds;
            }

            public int getDefensiveRebounds() {
                return defensiveRebounds;
            }

            public void setDefensiveRebounds(int defensiveRebounds) {
                this.defensiveRebounds = defensiveRebounds;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }

            public int getPersonFoul() {
                return personFoul;
            }

            public void setPersonFoul(int personFoul) {
                this.personFoul = personFoul;
            }

            public int getIsTotal() {
                return isTotal;
            }

            public void setIsTotal(int isTotal) {
                this.isTotal = isTotal;
            }

            public int getIsMax_score() {
                return isMax_score;
            }

            public void setIsMax_score(int isMax_score) {
                this.isMax_score = isMax_score;
            }

            public int getIsMax_qianLanBan() {
                return isMax_qianLanBan;
            }

            public void setIsMax_qianLanBan(int isMax_qianLanBan) {
                this.isMax_qianLanBan = isMax_qianLanBan;
            }

            public int getIsMax_houLanBan() {
                return isMax_houLanBan;
            }

            public void setIsMax_houLanBan(int isMax_houLanBan) {
                this.isMax_houLanBan = isMax_houLanBan;
            }

            public int getIsMax_zongLanBan() {
                return isMax_zongLanBan;
            }

            public void setIsMax_zongLanBan(int isMax_zongLanBan) {
                this.isMax_zongLanBan = isMax_zongLanBan;
            }

            public int getIsMax_zhuGong() {
                return isMax_zhuGong;
            }

            public void setIsMax_zhuGong(int isMax_zhuGong) {
                this.isMax_zhuGong = isMax_zhuGong;
            }

            public int getIsMax_qiangDuan() {
                return isMax_qiangDuan;
            }

            public void setIsMax_qiangDuan(int isMax_qiangDuan) {
                this.isMax_qiangDuan = isMax_qiangDuan;
            }

            public int getIsMax_gaiMao() {
                return isMax_gaiMao;
            }

            public void setIsMax_gaiMao(int isMax_gaiMao) {
                this.isMax_gaiMao = isMax_gaiMao;
            }

            public int getIsMax_shiWu() {
                return isMax_shiWu;
            }

            public void setIsMax_shiWu(int isMax_shiWu) {
                this.isMax_shiWu = isMax_shiWu;
            }

            public int getIsMax_fanGui() {
                return isMax_fanGui;
            }

            public void setIsMax_fanGui(int isMax_fanGui) {
                this.isMax_fanGui = isMax_fanGui;
            }
        }
    }
}
