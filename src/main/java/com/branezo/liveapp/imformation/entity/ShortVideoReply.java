/*
 * Holds one reply under a short-video comment, 12 fields on top of BaseExtBean, including the
 * target user's id and name. It is parceled on its own and also nested inside ShortVideoComment's
 * parcel stream. writeToParcel and the Parcel constructor must list the fields in the same order
 * and with the same types. A mismatch corrupts this reply and every later value in the surrounding
 * comment stream.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

public class ShortVideoReply extends BaseExtBean implements Parcelable {

  private int id;

  private int userId;
  private String userImg;
  private String userName;
  private String content;
  /**
   * Paired with toUserName. The two fields are parceled apart, toUserId after content and
   * toUserName after showReply, so keep both positions when editing.
   */
  private int toUserId;
  private int showReply;
  private String toUserName;
  private int hasLike;
  private int likeNum;
  private long pushTime;
  private String pushTimeStr;

  /**
   * Leaves ints and pushTime at 0 and strings at null.
   */
  public ShortVideoReply() {
  }

  /**
   * Reads in write order: int, int, three strings, two ints, string, two ints, long, string.
   */
  protected ShortVideoReply(Parcel in) {
    id = in.readInt();
    userId = in.readInt();
    userImg = in.readString();
    userName = in.readString();
    content = in.readString();
    toUserId = in.readInt();
    showReply = in.readInt();
    toUserName = in.readString();
    hasLike = in.readInt();
    likeNum = in.readInt();
    // Read as a long to match writeLong. An int read here would split the value and shift
    // pushTimeStr.
    pushTime = in.readLong();
    pushTimeStr = in.readString();
  }

  /**
   * Used both by Android directly and by ShortVideoComment's createTypedArrayList to rebuild each
   * reply.
   */
  public static final Creator<ShortVideoReply> CREATOR = new Creator<ShortVideoReply>() {
    @Override
    public ShortVideoReply createFromParcel(Parcel in) {
      return new ShortVideoReply(in);
    }

    @Override
    public ShortVideoReply[] newArray(int size) {
      return new ShortVideoReply[size];
    }
  };

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public String getUserImg() {
    return userImg;
  }

  public void setUserImg(String userImg) {
    this.userImg = userImg;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getToUserId() {
    return toUserId;
  }

  public void setToUserId(int toUserId) {
    this.toUserId = toUserId;
  }

  public int getShowReply() {
    return showReply;
  }

  public void setShowReply(int showReply) {
    this.showReply = showReply;
  }

  public String getToUserName() {
    return toUserName;
  }

  public void setToUserName(String toUserName) {
    this.toUserName = toUserName;
  }

  public int getHasLike() {
    return hasLike;
  }

  public void setHasLike(int hasLike) {
    this.hasLike = hasLike;
  }

  public int getLikeNum() {
    return likeNum;
  }

  public void setLikeNum(int likeNum) {
    this.likeNum = likeNum;
  }

  public long getPushTime() {
    return pushTime;
  }

  public void setPushTime(long pushTime) {
    this.pushTime = pushTime;
  }

  public String getPushTimeStr() {
    return pushTimeStr;
  }

  public void setPushTimeStr(String pushTimeStr) {
    this.pushTimeStr = pushTimeStr;
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes no length or version marker, so the reading side depends only on this exact sequence of
   * calls.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(userId);
    dest.writeString(userImg);
    dest.writeString(userName);
    dest.writeString(content);
    dest.writeInt(toUserId);
    dest.writeInt(showReply);
    dest.writeString(toUserName);
    dest.writeInt(hasLike);
    dest.writeInt(likeNum);
    dest.writeLong(pushTime);
    dest.writeString(pushTimeStr);
  }
}
