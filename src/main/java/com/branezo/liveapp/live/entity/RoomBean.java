/*
 * Carries one live room between the network layer and the screens. It holds the room itself, its
 * stream address and states, the anchor, follow counts, the match it shows and per-viewer flags.
 * Fields are filled either through setters or by the parcel constructor. writeToParcel writes all
 * 21 fields in a fixed order, and the constructor reads them back in that same order, so the two
 * lists must always change together. Apart from parceling and toString there is no logic; the
 * integer flags only hold what they are given.
 */
package com.branezo.liveapp.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room. Parcelable because it is handed to the live room screen in the Intent.
 * state 1 is live, 3 has a reserved match; currentState 0 plays pullUrl, 1 means the anchor went
 * off air. matchId is 0 when the room shows no match.
 */
public class RoomBean implements Parcelable {
    private long roomId;
    private String roomNum;
    private String title;
    private String cover;
    private String notice;
    private String pullUrl;
    private int state;
    private int currentState;
    // the anchor
    private long userId;
    private String nickName;
    private String headImg;
    // 1 the user follows the anchor
    private int isAttention;
    /**
     * Follower count as a number, while the audience count kept beside it is text.
     */
    private int attentionNum;
    // audience count as shown
    private String finalShowNum;
    private long matchId;
    // 1 football, 2 basketball
    private int matchType;
    // 1 the match has a lineup tab
    private int isLineUp;
    // 1 the user is muted in this room
    private int userForbidState;
    // 1 asks a logged-out viewer to log in after popTime seconds
    private int is_pop_login;
    private int popTime;
    // set locally: the search word to highlight
    private String keyWord;

    /**
     * Leaves every field at its default: 0 for numbers and null for strings. A room built this way
     * reads as state 0, currentState 0 and matchId 0, that is, showing no match.
     */
    public RoomBean() {
    }

    /**
     * Must read fields in exactly the order and with exactly the types that writeToParcel writes
     * them. One missing or extra read shifts every later value. For example, swapping the state
     * and currentState reads would silently exchange the live flag and the off-air flag, and
     * reading matchId with readInt would misalign everything after it.
     */
    protected RoomBean(Parcel in) {
        roomId = in.readLong();
        roomNum = in.readString();
        title = in.readString();
        cover = in.readString();
        notice = in.readString();
        pullUrl = in.readString();
        state = in.readInt();
        currentState = in.readInt();
        userId = in.readLong();
        nickName = in.readString();
        headImg = in.readString();
        isAttention = in.readInt();
        attentionNum = in.readInt();
        finalShowNum = in.readString();
        matchId = in.readLong();
        matchType = in.readInt();
        isLineUp = in.readInt();
        userForbidState = in.readInt();
        is_pop_login = in.readInt();
        popTime = in.readInt();
        keyWord = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild a RoomBean from an Intent extra. newArray
     * only sizes an array and leaves every slot null.
     */
    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes defines the parcel layout. Null strings are written as null and
     * come back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeString(roomNum);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(notice);
        dest.writeString(pullUrl);
        dest.writeInt(state);
        dest.writeInt(currentState);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeInt(isAttention);
        dest.writeInt(attentionNum);
        dest.writeString(finalShowNum);
        dest.writeLong(matchId);
        dest.writeInt(matchType);
        dest.writeInt(isLineUp);
        dest.writeInt(userForbidState);
        dest.writeInt(is_pop_login);
        dest.writeInt(popTime);
        dest.writeString(keyWord);
    }

    /**
     * Lists only a subset of fields for logging: cover, notice, the anchor's ids and images, and
     * the viewer flags are left out. Null strings print as null.
     */
    @Override
    public String toString() {
        return "RoomBean{" +
                "roomId=" + roomId +
                ", title='" + title + '\'' +
                ", nickName='" + nickName + '\'' +
                ", state=" + state +
                ", currentState=" + currentState +
                ", matchId=" + matchId +
                ", matchType=" + matchType +
                ", pullUrl='" + pullUrl + '\'' +
                '}';
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getIsLineUp() {
        return isLineUp;
    }

    public void setIsLineUp(int isLineUp) {
        this.isLineUp = isLineUp;
    }

    public int getUserForbidState() {
        return userForbidState;
    }

    public void setUserForbidState(int userForbidState) {
        this.userForbidState = userForbidState;
    }

    public int getIs_pop_login() {
        return is_pop_login;
    }

    public void setIs_pop_login(int is_pop_login) {
        this.is_pop_login = is_pop_login;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
