/*
 * Holds one comment on a short video, 12 scalar fields plus a list of ShortVideoReply children, on
 * top of BaseExtBean. It can be parceled: writeToParcel writes the scalars in a fixed order and
 * then the children through writeTypedList. The Parcel constructor reads everything back in the
 * same order, rebuilding each reply with ShortVideoReply.CREATOR. The reply layout is therefore
 * nested inside this one, so changing either parcel format affects the other.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class ShortVideoComment extends BaseExtBean implements Parcelable {

  private int id;

  private int shortMovieId;
  private int userId;
  private String userImg;
  private String userName;
  private String content;
  private int showReply;
  private int hasLike;
  private int likeNum;
  private int replyNum;
  /**
   * A long, unlike the int fields, so it must be written with writeLong and read with readLong.
   * Using an int call on either side would misalign every later value.
   */
  private long pushTime;
  private String pushTimeStr;

  /**
   * May be null. The parcel methods keep null apart from an empty list, because writeTypedList
   * marks null with -1 and createTypedArrayList turns that back into null.
   */
  private List<ShortVideoReply> children;

  public ShortVideoComment() {
  }

  /**
   * The scalar reads mirror the write order exactly. The list comes last because writeToParcel
   * writes it last.
   */
  protected ShortVideoComment(Parcel in) {
    id = in.readInt();
    shortMovieId = in.readInt();
    userId = in.readInt();
    userImg = in.readString();
    userName = in.readString();
    content = in.readString();
    showReply = in.readInt();
    hasLike = in.readInt();
    likeNum = in.readInt();
    replyNum = in.readInt();
    pushTime = in.readLong();
    pushTimeStr = in.readString();

    // Always produces a new ArrayList, or null. The rebuilt object therefore never shares the
    // original list instance or keeps its concrete list type.
    children = in.createTypedArrayList(ShortVideoReply.CREATOR);
  }

  /**
   * Android finds this public static field by name when it rebuilds comments from a Parcel,
   * including from typed lists.
   */
  public static final Creator<ShortVideoComment> CREATOR = new Creator<ShortVideoComment>() {
    @Override
    public ShortVideoComment createFromParcel(Parcel in) {
      return new ShortVideoComment(in);
    }

    @Override
    public ShortVideoComment[] newArray(int size) {
      return new ShortVideoComment[size];
    }
  };

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getShortMovieId() {
    return shortMovieId;
  }

  public void setShortMovieId(int shortMovieId) {
    this.shortMovieId = shortMovieId;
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

  public int getShowReply() {
    return showReply;
  }

  public void setShowReply(int showReply) {
    this.showReply = showReply;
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

  public int getReplyNum() {
    return replyNum;
  }

  public void setReplyNum(int replyNum) {
    this.replyNum = replyNum;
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
   * Returns the stored list itself, so changes made by the caller change this comment's replies.
   */
  public List<ShortVideoReply> getChildren() {
    return children;
  }

  public void setChildren(List<ShortVideoReply> children) {
    this.children = children;
  }

  /**
   * Returns 0 because none of the fields, including the replies, holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(shortMovieId);
    dest.writeInt(userId);
    dest.writeString(userImg);
    dest.writeString(userName);
    dest.writeString(content);
    dest.writeInt(showReply);
    dest.writeInt(hasLike);
    dest.writeInt(likeNum);
    dest.writeInt(replyNum);
    dest.writeLong(pushTime);
    dest.writeString(pushTimeStr);
    // Each element is written through ShortVideoReply.writeToParcel. The order of elements is
    // kept, so replies come back in the same order.
    dest.writeTypedList(children);
  }

  /**
   * Prints the reply count instead of each reply. For example, three replies show as children=3,
   * and a list that Utils.isEmpty reports as empty shows as children=empty.
   */
  @Override
  public String toString() {
    return "ShortVideoComment{" + "id=" + id + ", shortMovieId=" + shortMovieId + ", userId=" + userId + ", userImg='" + userImg + '\'' + ", userName='" + userName + '\'' + ", content='" + content + '\'' + ", showReply=" + showReply + ", hasLike=" + hasLike + ", likeNum=" + likeNum + ", replyNum=" + replyNum + ", pushTime=" + pushTime + ", pushTimeStr='" + pushTimeStr + '\'' + ", children=" + (Utils.isEmpty(children) ? "empty" : children.size()) + '}';
  }
}
