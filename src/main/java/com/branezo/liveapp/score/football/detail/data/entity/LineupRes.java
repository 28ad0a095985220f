/*
 * Holds one lineup response as plain getter and setter beans. The outer object carries a status
 * code, a message and one DataBean; DataBean groups the team header, the starting players, the
 * substitutes and the two substitution lists. Nothing here computes or validates anything. Every
 * getter returns the stored reference, so a caller that edits a returned list changes the bean
 * itself. Object fields start as null and numeric ones as 0 until a setter runs, so readers must
 * check data and each nested list before walking them.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

/**
 * Response of the lineup of one football match: the starting players with their pitch positions,
 * the substitutes and the substitutions. first is not sent by the server; the lineup page sets it
 * on later polls.
 */
public class LineupRes {
    /**
     * Status code of the response, 0 until set; the bean itself gives no meaning to any value.
     */
    private int code;
    private String message;
    /**
     * Null until set, and every part of the lineup hangs off it, so a null here means there is
     * nothing to walk.
     */
    private DataBean data;
    /**
     * Starts false for every new instance and changes only through setFirst, since no other member
     * writes it.
     */
    private boolean first;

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

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Payload of the lineup: a header bean, two player groups split by side, and the home and away
     * substitutions as separately typed lists.
     */
    public static class DataBean {
        /**
         * Team names and logos are held apart from the player groups, so either can be null
         * without the other.
         */
        private LineUpBean lineUp;
        private FirstPlayerBean firstPlayer;// 首发
        private ChangePlayerBean changePlayer;// 替补
        /**
         * Home and away substitutions use distinct element types with the same fields. The two
         * types share no supertype besides Object, so an element of one cannot be cast to the
         * other, and code handling both sides needs a branch for each.
         */
        private List<HomeInOutBean> homeInOut;// 主队换人
        private List<AwayInOutBean> awayInOut;// 客队换人

        public LineUpBean getLineUp() {
            return lineUp;
        }

        public void setLineUp(LineUpBean lineUp) {
            this.lineUp = lineUp;
        }

        public FirstPlayerBean getFirstPlayer() {
            return firstPlayer;
        }

        public void setFirstPlayer(FirstPlayerBean firstPlayer) {
            this.firstPlayer = firstPlayer;
        }

        public ChangePlayerBean getChangePlayer() {
            return changePlayer;
        }

        public void setChangePlayer(ChangePlayerBean changePlayer) {
            this.changePlayer = changePlayer;
        }

        public List<HomeInOutBean> getHomeInOut() {
            return homeInOut;
        }

        public void setHomeInOut(List<HomeInOutBean> homeInOut) {
            this.homeInOut = homeInOut;
        }

        public List<AwayInOutBean> getAwayInOut() {
            return awayInOut;
        }

        public void setAwayInOut(List<AwayInOutBean> awayInOut) {
            this.awayInOut = awayInOut;
        }

        /**
         * Both teams' names and logos.
         */
        public static class LineUpBean {
            private String homeTeamName;
            private String awayTeamName;
            /**
             * Logos are kept as plain strings exactly as set; nothing here checks their form.
             */
            private String homeLogo;
            private String awayLogo;

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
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
        }

        /**
         * The eleven starting players of each side.
         */
        public static class FirstPlayerBean {
            /**
             * home and away hold the same element type, FirstBean, so a player's side is known
             * only from which list holds it.
             */
            private List<FirstBean> home;
            private List<FirstBean> away;

            public List<FirstBean> getHome() {
                return home;
            }

            public void setHome(List<FirstBean> home) {
                this.home = home;
            }

            public List<FirstBean> getAway() {
                return away;
            }

            public void setAway(List<FirstBean> away) {
                this.away = away;
            }

            /**
             * One starting player. x is a percentage of the pitch width (0-100) and y a position on
             * a 0-200 scale of its length, seen from the home side.
             */
            public static class FirstBean {
                /**
                 * Numeric identifier of the player, 0 until set; the substitute beans carry no
                 * such field.
                 */
                private int id;
                private String name;
                private String logo;
                /**
                 * Shirt number as an int, so a missing number reads as 0 rather than null.
                 */
                private int number;
                /**
                 * Stored as a whole number, so positions move in steps of one unit. On the 0-100
                 * width scale, x 50 puts a player halfway across.
                 */
                private int x;
                /**
                 * On the 0-200 scale, y 100 is the midpoint of the length. The setter stores any
                 * int, so values outside the range are kept as set.
                 */
                private int y;
                /**
                 * Null until set. Its element type is IncidentsListBean, not the
                 * OutIncidentsListBean used by the substitution entries, so the two kinds of event
                 * list do not mix.
                 */
                private List<IncidentsListBean> incidentsList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                public List<IncidentsListBean> getIncidentsList() {
                    return incidentsList;
                }

                public void setIncidentsList(List<IncidentsListBean> incidentsList) {
                    this.incidentsList = incidentsList;
                }

                /**
                 * One event of the player: type is the event code (1 goal, 3 yellow, 4 red, 8
                 * penalty, 9 substitution, 15 two yellows, 17 own goal, 71 assist), minute the
                 * match minute.
                 */
                public static class IncidentsListBean {
                    /**
                     * Event code as a plain int; the setter stores any value, so codes outside the
                     * listed ones pass through unchanged.
                     */
                    private int type;
                    /**
                     * Whole match minute. An unset minute reads as 0, which cannot be told apart
                     * from a real minute 0.
                     */
                    private int minute;

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getMinute() {
                        return minute;
                    }

                    public void setMinute(int minute) {
                        this.minute = minute;
                    }
                }
            }
        }

        /**
         * The substitutes of both sides.
         */
        public static class ChangePlayerBean {
            /**
             * Substitutes are split by side into two distinct element types that share the same
             * four fields.
             */
            private List<HomeFillInBean> home;
            private List<AwayFillInBean> away;

            public List<HomeFillInBean> getHome() {
                return home;
            }

            public void setHome(List<HomeFillInBean> home) {
                this.home = home;
            }

            public List<AwayFillInBean> getAway() {
                return away;
            }

            public void setAway(List<AwayFillInBean> away) {
                this.away = away;
            }

            /**
             * A substitute of the home side. Unlike FirstBean, it carries a position code but no
             * id, coordinates or event list.
             */
            public static class HomeFillInBean {
                private String name;
                private String logo;
                /**
                 * Held as text rather than an enum, so any other letter, text or null passes
                 * through unchanged.
                 */
                private String position;// 位置 F前锋 M中场 D后卫 G门将
                /**
                 * Shirt number, 0 until set, as with the starting players.
                 */
                private int number;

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
            }

            /**
             * Has the same four fields as HomeFillInBean but is a separate type for the away side,
             * so a change to one must be repeated in the other by hand.
             */
            public static class AwayFillInBean {
                private String name;
                private String logo;
                private String position;// 位置 F前锋 M中场 D后卫 G门将
                private int number;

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
            }
        }

        /**
         * One event of a player taking part in a substitution.
         */
        public static class OutIncidentsListBean {
            /**
             * Holds the same type and minute pair as IncidentsListBean but is a distinct class.
             * Both the in and the out event lists of a substitution entry use it.
             */
            private int type;
            private int minute;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }
        }

        /**
         * One home substitution. teamName and teamLogo are only set on the first entry by the
         * lineup page.
         */
        public static class HomeInOutBean {
            /**
             * Side header text carried on an entry rather than on the list, so it is null on every
             * entry where setTeamName was not called.
             */
            private String teamName;
            private String teamLogo;
            /**
             * Minute of the substitution; one value covers both players of the entry.
             */
            private int minute;
            /**
             * The in fields describe the player coming on and the out fields the player going off.
             * The two groups mirror each other with name, logo, number and event list.
             */
            private String inName;
            private String inLogo;
            private int inNumber;
            /**
             * Typed with OutIncidentsListBean even though it belongs to the incoming player, so
             * the class name does not tell which side of the change a list serves.
             */
            private List<OutIncidentsListBean> inIncidentsList;
            private String outName;
            private String outLogo;
            private int outNumber;
            /**
             * Null until set, like inIncidentsList; readers should handle both null and an empty
             * list.
             */
            private List<OutIncidentsListBean> outIncidentsList;

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public void setTeamLogo(String teamLogo) {
                this.teamLogo = teamLogo;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public String getInName() {
                return inName;
            }

            public void setInName(String inName) {
                this.inName = inName;
            }

            public String getInLogo() {
                return inLogo;
            }

            public void setInLogo(String inLogo) {
                this.inLogo = inLogo;
            }

            public int getInNumber() {
                return inNumber;
            }

            public void setInNumber(int inNumber) {
                this.inNumber = inNumber;
            }

            public List<OutIncidentsListBean> getInIncidentsList() {
                return inIncidentsList;
            }

            public void setInIncidentsList(List<OutIncidentsListBean> inIncidentsList) {
                this.inIncidentsList = inIncidentsList;
            }

            public String getOutName() {
                return outName;
            }

            public void setOutName(String outName) {
                this.outName = outName;
            }

            public String getOutLogo() {
                return outLogo;
            }

            public void setOutLogo(String outLogo) {
                this.outLogo = outLogo;
            }

            public int getOutNumber() {
                return outNumber;
            }

            public void setOutNumber(int outNumber) {
                this.outNumber = outNumber;
            }

            public List<OutIncidentsListBean> getOutIncidentsList() {
                return outIncidentsList;
            }

            public void setOutIncidentsList(List<OutIncidentsListBean> outIncidentsList) {
                this.outIncidentsList = outIncidentsList;
            }
        }

        /**
         * One away substitution. teamName and teamLogo are only set on the first entry by the
         * lineup page.
         */
        public static class AwayInOutBean {
            /**
             * Field for field the same as HomeInOutBean, but the two classes are unrelated, so
             * shared handling has to be written for each.
             */
            private String teamName;
            private String teamLogo;
            private int minute;
            private String inName;
            private String inLogo;
            private int inNumber;
            /**
             * Uses the same OutIncidentsListBean element type as the home entries, so event lists
             * can be moved between sides without conversion.
             */
            private List<OutIncidentsListBean> inIncidentsList;
            private String outName;
            private String outLogo;
            private int outNumber;
            private List<OutIncidentsListBean> outIncidentsList;

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public void setTeamLogo(String teamLogo) {
                this.teamLogo = teamLogo;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public String getInName() {
                return inName;
            }

            public void setInName(String inName) {
                this.inName = inName;
            }

            public String getInLogo() {
                return inLogo;
            }

            public void setInLogo(String inLogo) {
                this.inLogo = inLogo;
            }

            public int getInNumber() {
                return inNumber;
            }

            public void setInNumber(int inNumber) {
                this.inNumber = inNumber;
            }

            public List<OutIncidentsListBean> getInIncidentsList() {
                return inIncidentsList;
            }

            public void setInIncidentsList(List<OutIncidentsListBean> inIncidentsList) {
                this.inIncidentsList = inIncidentsList;
            }

            public String getOutName() {
                return outName;
            }

            public void setOutName(String outName) {
                this.outName = outName;
            }

            public String getOutLogo() {
                return outLogo;
            }

            public void setOutLogo(String outLogo) {
                this.outLogo = outLogo;
            }

            public int getOutNumber() {
                return outNumber;
            }

            public void setOutNumber(int outNumber) {
                this.outNumber = outNumber;
            }

            public List<OutIncidentsListBean> getOutIncidentsList() {
                return outIncidentsList;
            }

            public void setOutIncidentsList(List<OutIncidentsListBean> outIncidentsList) {
                this.outIncidentsList = outIncidentsList;
            }
        }
    }
}
