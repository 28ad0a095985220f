/*
 * Carries the head of one basketball match detail across Android's Parcel so that pages can pass
 * it as an argument. Top-level status fields wrap a DataBean, which holds a follow flag, one
 * EventBean for the match and one TeamBean for each side. Each class writes its fields in
 * writeToParcel and reads them back in the same order in its Parcel constructor. Nested objects go
 * through writeParcelable and readParcelable with their own class loader, and each CREATOR lets
 * Android rebuild the instance or an array of it. Every getter and setter only reads or replaces a
 * field.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Head data of one basketball match detail. Parcelable so the detail pages can take it through
 * their arguments. State codes are those of BBCompEnum.
 */
public class BBDTMain implements Parcelable {
    /**
     * code and message travel with the data through the parcel; nothing in these classes
     * interprets them.
     */
    private int code;
    private String message;
    private DataBean data;

    /**
     * Leaves every field at its default, 0 or null, for filling through the setters.
     */
    public BBDTMain() {
    }

    /**
     * Reads exactly in write order: int, string, then the nested object. Reordering either side
     * alone shifts every later read onto the wrong field.
     */
    protected BBDTMain(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // A null data written by writeParcelable comes back as null here, so callers of getData
        // must allow for null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        // flags are passed on unchanged, so the nested objects see the same write context as this
        // one.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // 0 because none of these classes carries a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels; the
     * unqualified Creator is the nested interface inherited from Parcelable.
     */
    public static final Creator<BBDTMain> CREATOR = new Creator<BBDTMain>() {
        @Override
        public BBDTMain createFromParcel(Parcel in) {
            return new BBDTMain(in);
        }

        @Override
        public BBDTMain[] newArray(int size) {
            return new BBDTMain[size];
        }
    };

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

    /**
     * Groups the follow flag with the match and both teams; each nested object may be null and
     * survives the parcel as null.
     */
    public static class DataBean implements Parcelable {
        private int hasCollect;// 是否已关注
        private EventBean event;
        private TeamBean home;
        private TeamBean away;

        public DataBean() {
        }

        /**
         * home must be read before away because both are TeamBean; swapping the two reads, or the
         * two writes, exchanges the teams without any error.
         */
        protected DataBean(Parcel in) {
            hasCollect = in.readInt();
            event = in.readParcelable(EventBean.class.getClassLoader());
            home = in.readParcelable(TeamBean.class.getClassLoader());
            away = in.readParcelable(TeamBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this sequence in step with the Parcel constructor above.
            dest.writeInt(hasCollect);
            dest.writeParcelable(event, flags);
            dest.writeParcelable(home, flags);
            dest.writeParcelable(away, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds DataBean when BBDTMain reads its data field.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public EventBean getEvent() {
            return event;
        }

        public void setEvent(EventBean event) {
            this.event = event;
        }

        public TeamBean getHome() {
            return home;
        }

        public void setHome(TeamBean home) {
            this.home = home;
        }

        public TeamBean getAway() {
            return away;
        }

        public void setAway(TeamBean away) {
            this.away = away;
        }

        /**
         * The match itself. timeLeft is the time of the current period in seconds, matchTimestamp
         * the start time in milliseconds.
         */
        public static class EventBean implements Parcelable {
            private int id;// 比赛id
            private int eventId;// 赛事id
            private String shortNameZh;// 赛事简称
            private String matchTime;
            /**
             * A long, so it is written with writeLong and read with readLong; reading it as an int
             * would misalign every field after it.
             */
            private long matchTimestamp;
            private int status;
            private int timeLeft;
            /**
             * totalScore and diffScore are stored as received; nothing here derives them from the
             * team scores, so they can differ from home.score and away.score.
             */
            private int totalScore;// 总分
            private int diffScore;// 分差
            private int hasAmn;
            private int hasTv;
            private int hasInfo;
            private String animationUrl;

            public EventBean() {
            }

            /**
             * Thirteen fields read in the order writeToParcel writes them: two ints, two strings,
             * a long, seven ints and a final string.
             */
            protected EventBean(Parcel in) {
                id = in.readInt();
                eventId = in.readInt();
                shortNameZh = in.readString();
                matchTime = in.readString();
                matchTimestamp = in.readLong();
                status = in.readInt();
                timeLeft = in.readInt();
                totalScore = in.readInt();
                diffScore = in.readInt();
                hasAmn = in.readInt();
                hasTv = in.readInt();
                hasInfo = in.readInt();
                animationUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Adding a field means adding it at the same spot here and in the Parcel
                // constructor.
                dest.writeInt(id);
                dest.writeInt(eventId);
                dest.writeString(shortNameZh);
                dest.writeString(matchTime);
                dest.writeLong(matchTimestamp);
                dest.writeInt(status);
                dest.writeInt(timeLeft);
                dest.writeInt(totalScore);
                dest.writeInt(diffScore);
                dest.writeInt(hasAmn);
                dest.writeInt(hasTv);
                dest.writeInt(hasInfo);
                dest.writeString(animationUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's readParcelable through EventBean's class loader.
             */
            public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
                @Override
                public EventBean createFromParcel(Parcel in) {
                    return new EventBean(in);
                }

                @Override
                public EventBean[] newArray(int size) {
                    return new EventBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public long getMatchTimestamp() {
                return matchTimestamp;
            }

            public void setMatchTimestamp(long matchTimestamp) {
                this.matchTimestamp = matchTimestamp;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTimeLeft() {
                return timeLeft;
            }

            public void setTimeLeft(int timeLeft) {
                this.timeLeft = timeLeft;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public int getDiffScore() {
                return diffScore;
            }

            public void setDiffScore(int diffScore) {
                this.diffScore = diffScore;
            }

            public int getHasAmn() {
                return hasAmn;
            }

            public void setHasAmn(int hasAmn) {
                this.hasAmn = hasAmn;
            }

            public int getHasTv() {
                return hasTv;
            }

            public void setHasTv(int hasTv) {
                this.hasTv = hasTv;
            }

            public int getHasInfo() {
                return hasInfo;
            }

            public void setHasInfo(int hasInfo) {
                this.hasInfo = hasInfo;
            }

            public String getAnimationUrl() {
                return animationUrl;
            }

            public void setAnimationUrl(String animationUrl) {
                this.animationUrl = animationUrl;
            }
        }

        /**
         * One side: names, logo and the points of each quarter (first to fourth), overtime (ots),
         * the first half (half) and the total (score).
         */
        public static class TeamBean implements Parcelable {
            private String nameZh;
            private String shortNameZh;
            private String logo;
            /**
             * The quarter, overtime, half and total points are separate fields. No code here sums
             * them, so half need not equal first plus second, and score need not equal the
             * quarters plus ots.
             */
            private int first;
            private int second;
            private int third;
            private int fourth;
            private int ots;
            private int half;
            private int score;

            public TeamBean() {
            }

            /**
             * Three strings followed by seven ints, in the order writeToParcel uses; a mismatch
             * would put one quarter's points into another.
             */
            protected TeamBean(Parcel in) {
                nameZh = in.readString();
                shortNameZh = in.readString();
                logo = in.readString();
                first = in.readInt();
                second = in.readInt();
                third = in.readInt();
                fourth = in.readInt();
                ots = in.readInt();
                half = in.readInt();
                score = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must mirror the Parcel constructor field for field.
                dest.writeString(nameZh);
                dest.writeString(shortNameZh);
                dest.writeString(logo);
                dest.writeInt(first);
                dest.writeInt(second);
                dest.writeInt(third);
                dest.writeInt(fourth);
                dest.writeInt(ots);
                dest.writeInt(half);
                dest.writeInt(score);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds each side when DataBean reads home and away.
             */
            public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
                @Override
                public TeamBean createFromParcel(Parcel in) {
                    return new TeamBean(in);
                }

                @Override
                public TeamBean[] newArray(int size) {
                    return new TeamBean[size];
                }
            };

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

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

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public int getThird() {
                return third;
            }

            public void setThird(int third) {
                this.third = third;
            }

            public int getFourth() {
                return fourth;
            }

            public void setFourth(int fourth) {
                this.fourth = fourth;
            }

            public int getOts() {
                return ots;
            }

            public void setOts(int ots) {
                this.ots = ots;
            }

            public int getHalf() {
                return half;
            }

            public void setHalf(int half) {
                this.half = half;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
