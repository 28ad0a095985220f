/*
 * Carries the standings of a competition as a list of team lines, plus one isCup flag for the
 * whole table. Each line is stored exactly as set; nothing derives goal difference, points or
 * matches played from the other counts. The outer code, message and data follow the same shape as
 * the other responses in this package. data and statistic are null until set.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

/**
 * Response of the standings of the match's competition. isCup 0 is a league table, any other value
 * a cup group table.
 */
public class PointsRes {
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
         * An int rather than a boolean. Because it starts at 0, a table whose flag was never set
         * reads as a league table.
         */
        private int isCup;
        /**
         * Not sorted here; each line's rank lives in its own position field, independent of its
         * index in the list.
         */
        private List<StatisticBean> statistic;

        public int getIsCup() {
            return isCup;
        }

        public void setIsCup(int isCup) {
            this.isCup = isCup;
        }

        public List<StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<StatisticBean> statistic) {
            this.statistic = statistic;
        }

        /**
         * One team's line in the standings.
         */
        public static class StatisticBean {
            private int position;// 排名
            private String teamName;
            /**
             * None of the counts is checked against the others. Total 10 with won 6, draw 2 and
             * loss 2 adds up, but the bean would hold total 11 just the same.
             */
            private int total;// 场次
            private int won;
            private int draw;
            private int loss;
            private int goals;// 进球
            private int goalsAgainst;// 失球
            /**
             * Stored, not computed: goals 30 and goalsAgainst 12 give 18 only if 18 was set here.
             * A negative difference fits because the field is a signed int.
             */
            private int goalDiff;// 净胜球
            private int point;// 积分

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getWon() {
                return won;
            }

            public void setWon(int won) {
                this.won = won;
            }

            public int getDraw() {
                return draw;
            }

            public void setDraw(int draw) {
                this.draw = draw;
            }

            public int getLoss() {
                return loss;
            }

            public void setLoss(int loss) {
                this.loss = loss;
            }

            public int getGoals() {
                return goals;
            }

            public void setGoals(int goals) {
                this.goals = goals;
            }

            public int getGoalsAgainst() {
                return goalsAgainst;
            }

            public void setGoalsAgainst(int goalsAgainst) {
                this.goalsAgainst = goalsAgainst;
            }

            public int getGoalDiff() {
                return goalDiff;
            }

            public void setGoalDiff(int goalDiff) {
                this.goalDiff = goalDiff;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }
        }
    }
}
