/*
 * Holds one short-video record, 10 ints and 7 strings, on top of BaseExtBean. It can be passed
 * through an Android Parcel. writeToParcel writes the 17 fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Because the stream
 * carries no field names, adding, removing or reordering a field means changing both methods at
 * the same position. Otherwise every later value is read into the wrong field.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

public class ShortVideo extends BaseExtBean implements Parcelable {

  private int id;
  private String title;
  private String titlePage;
  private String movieUrl;
  private int userId;
  private String nickName;
  private String headImage;
  private String pushTime;
  private int hasShow;
  private int starsNum;
  private int hasHot;
  private int type;
  private String labelStr;
  private int checkNum;
  private int commentNum;
  private int hasStars;

  /**
   * Included in the copy constructor, the full constructor and both parcel methods, in each case
   * as the last value.
   */
  private int hasFollow;

  /**
   * Leaves ints at 0 and strings at null, for code that fills the object through setters.
   */
  public ShortVideo() {
  }

  /**
   * Copies the 17 fields declared in this class one by one. Strings are shared references, which
   * is harmless because String is immutable. A null argument throws NullPointerException on the
   * first read.
   */
  public ShortVideo(ShortVideo shortVideo) {
    this.id = shortVideo.id;
    this.title = shortVideo.title;
    this.titlePage = shortVideo.titlePage;
    this.movieUrl = shortVideo.movieUrl;
    this.userId = shortVideo.userId;
    this.nickName = shortVideo.nickName;
    this.headImage = shortVideo.headImage;
    this.pushTime = shortVideo.pushTime;
    this.hasShow = shortVideo.hasShow;
    this.starsNum = shortVideo.starsNum;
    this.hasHot = shortVideo.hasHot;
    this.type = shortVideo.type;
    this.labelStr = shortVideo.labelStr;
    this.checkNum = shortVideo.checkNum;
    this.commentNum = shortVideo.commentNum;
    this.hasStars = shortVideo.hasStars;
    this.hasFollow = shortVideo.hasFollow;
  }

  /**
   * The parameters follow the field declaration order exactly. Because many neighbouring
   * parameters share a type, swapping two of them still compiles, so keep calls in this order.
   */
  public ShortVideo(int id, String title, String titlePage, String movieUrl, int userId, String nickName, String headImage, String pushTime, int hasShow, int starsNum, int hasHot, int type, String labelStr, int checkNum, int commentNum, int hasStars, int hasFollow) {
    this.id = id;
    this.title = title;
    this.titlePage = titlePage;
    this.movieUrl = movieUrl;
    this.userId = userId;
    this.nickName = nickName;
    this.headImage = headImage;
    this.pushTime = pushTime;
    this.hasShow = hasShow;
    this.starsNum = starsNum;
    this.hasHot = hasHot;
    this.type = type;
    this.labelStr = labelStr;
    this.checkNum = checkNum;
    this.commentNum = commentNum;
    this.hasStars = hasStars;
    this.hasFollow = hasFollow;
  }

  /**
   * Reads the values in the order writeToParcel writes them: int, three strings, int, three
   * strings, four ints, string, four ints. readString returns null where null was written.
   */
  protected ShortVideo(Parcel in) {
    id = in.readInt();
    title = in.readString();
    titlePage = in.readString();
    movieUrl = in.readString();
    userId = in.readInt();
    nickName = in.readString();
    headImage = in.readString();
    pushTime = in.readString();
    hasShow = in.readInt();
    starsNum = in.readInt();
    hasHot = in.readInt();
    type = in.readInt();
    labelStr = in.readString();
    checkNum = in.readInt();
    commentNum = in.readInt();
    hasStars = in.readInt();
    hasFollow = in.readInt();
  }

  /**
   * Android looks up this public static CREATOR field to rebuild instances. newArray returns an
   * array of the requested size with every slot null.
   */
  public static final Creator<ShortVideo> CREATOR = new Creator<ShortVideo>() {
    @Override
    public ShortVideo createFromParcel(Parcel in) {
      return new ShortVideo(in);
    }

    @Override
    public ShortVideo[] newArray(int size) {
      return new ShortVideo[size];
    }
  };

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitlePage() {
    return titlePage;
  }

  public void setTitlePage(String titlePage) {
    this.titlePage = titlePage;
  }

  public String getMovieUrl() {
    return movieUrl;
  }

  public void setMovieUrl(String movieUrl) {
    this.movieUrl = movieUrl;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getHeadImage() {
    return headImage;
  }

  public void setHeadImage(String headImage) {
    this.headImage = headImage;
  }

  public String getPushTime() {
    return pushTime;
  }

  public void setPushTime(String pushTime) {
    this.pushTime = pushTime;
  }

  public int getHasShow() {
    return hasShow;
  }

  public void setHasShow(int hasShow) {
    this.hasShow = hasShow;
  }

  public int getStarsNum() {
    return starsNum;
  }

  public void setStarsNum(int starsNum) {
    this.starsNum = starsNum;
  }

  public int getHasHot() {
    return hasHot;
  }

  public void setHasHot(int hasHot) {
    this.hasHot = hasHot;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getLabelStr() {
    return labelStr;
  }

  public void setLabelStr(String labelStr) {
    this.labelStr = labelStr;
  }

  public int getCheckNum() {
    return checkNum;
  }

  public void setCheckNum(int checkNum) {
    this.checkNum = checkNum;
  }

  public int getCommentNum() {
    return commentNum;
  }

  public void setCommentNum(int commentNum) {
    this.commentNum = commentNum;
  }

  public int getHasStars() {
    return hasStars;
  }

  public void setHasStars(int hasStars) {
    this.hasStars = hasStars;
  }

  public int getHasFollow() {
    return hasFollow;
  }

  public void setHasFollow(int hasFollow) {
    this.hasFollow = hasFollow;
  }

  /**
   * Returns 0 because no field holds a file descriptor or other special object.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must stay in step with the Parcel constructor. For example, inserting a string after title
   * here without reading it there would place that string's bytes where titlePage is read, and
   * every later value would shift.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeString(titlePage);
    dest.writeString(movieUrl);
    dest.writeInt(userId);
    dest.writeString(nickName);
    dest.writeString(headImage);
    dest.writeString(pushTime);
    dest.writeInt(hasShow);
    dest.writeInt(starsNum);
    dest.writeInt(hasHot);
    dest.writeInt(type);
    dest.writeString(labelStr);
    dest.writeInt(checkNum);
    dest.writeInt(commentNum);
    dest.writeInt(hasStars);
    dest.writeInt(hasFollow);
  }
}
