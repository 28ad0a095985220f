/*
 * Holds one answer of the text live as a code, a message and a data part: a section count and six
 * lists of the same line type, one per named section. Nothing here merges, sorts or checks the
 * lists; each is read back as stored.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import java.util.List;

/**
 * Response of the basketball text live: one list per section, newest first (st1-st4 the quarters,
 * ot1 and ot2 overtime). sectionNum is the number of sections played so far.
 */
public class BBTextLive {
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
         * An int defaulting to 0; there are only six lists, so a value above 6 has no list to
         * match here, and with sectionNum 5 the lists in play would be st1 to st4 and ot1.
         */
        private int sectionNum;
        /**
         * Each list starts null and stays null when unsent, so readers need a null check as well
         * as an empty check.
         */
        private List<TextLiveBean> st1;
        private List<TextLiveBean> st2;
        private List<TextLiveBean> st3;
        private List<TextLiveBean> st4;
        private List<TextLiveBean> ot1;
        private List<TextLiveBean> ot2;

        public int getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(int sectionNum) {
            this.sectionNum = sectionNum;
        }

        public List<TextLiveBean> getSt1() {
            return st1;
        }

        public void setSt1(List<TextLiveBean> st1) {
            this.st1 = st1;
        }

        public List<TextLiveBean> getSt2() {
            return st2;
        }

        public void setSt2(List<TextLiveBean> st2) {
            this.st2 = st2;
        }

        public List<TextLiveBean> getSt3() {
            return st3;
        }

        public void setSt3(List<TextLiveBean> st3) {
            this.st3 = st3;
        }

        public List<TextLiveBean> getSt4() {
            return st4;
        }

        public void setSt4(List<TextLiveBean> st4) {
            this.st4 = st4;
        }

        public List<TextLiveBean> getOt1() {
            return ot1;
        }

        public void setOt1(List<TextLiveBean> ot1) {
            this.ot1 = ot1;
        }

        public List<TextLiveBean> getOt2() {
            return ot2;
        }

        public void setOt2(List<TextLiveBean> ot2) {
            this.ot2 = ot2;
        }

        /**
         * One text-live line. eventParty 0 is the home side, 1 the away side.
         */
        public static class TextLiveBean {
            /**
             * section repeats on each line which list it sits in; nothing here checks that a line
             * in st2 carries the matching number.
             */
            private int section;
            /**
             * time is text, so lines cannot be ordered by it without parsing; the list order is
             * what a reader should follow.
             */
            private String time;
            private int eventParty;
            /**
             * homeScore and awayScore are ints defaulting to 0, so an unsent score reads the same
             * as a real 0.
             */
            private int homeScore;
            private int awayScore;
            /**
             * description is the line's text; null when not sent.
             */
            private String description;

            public int getSection() {
                return section;
            }

            public void setSection(int section) {
                this.section = section;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getEventParty() {
                return eventParty;
            }

            public void setEventParty(int eventParty) {
                this.eventParty = eventParty;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
