/*
 * Holds one circle's fields behind getters and setters, and is Parcelable so it can travel in an
 * Intent or a Bundle. writeToParcel writes the fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR is the entry point Android calls to rebuild the
 * object from a Parcel.
 */
package com.branezo.liveapp.community.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * A community circle. follow is 1 while the user follows it; fans and postNum are counts.
 */
public class Circle extends BaseExtBean implements Parcelable {

    private int id;
    private String title;
    private String logo;
    private String backgroundImg;
    private String description;
    private int fans;
    private int postNum;
    private int follow;

    /**
     * Lets a circle be created empty and then filled through the setters.
     */
    public Circle() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Circle(Parcel in) {
        id = in.readInt();
        // readString returns null for a string that was written as null, so unset text fields come
        // back as null after the round trip.
        title = in.readString();
        logo = in.readString();
        backgroundImg = in.readString();
        description = in.readString();
        fans = in.readInt();
        postNum = in.readInt();
        follow = in.readInt();
    }

    public static final Creator<Circle> CREATOR = new Creator<Circle>() {
        @Override
        public Circle createFromParcel(Parcel in) {
            return new Circle(in);
        }

        @Override
        public Circle[] newArray(int size) {
            return new Circle[size];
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the eight fields declared here are written; nothing held by BaseExtBean travels
        // through the parcel. A new field must be written here and read at the same position in
        // the Parcel constructor, or every later field is read out of place.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(backgroundImg);
        dest.writeString(description);
        dest.writeInt(fans);
        dest.writeInt(postNum);
        dest.writeInt(follow);
    }

    @Override
    public String toString() {
        // Leaves out logo, backgroundImg and description, so a log line shows only the identity,
        // the counts and the follow flag.
        return "Circle{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", fans=" + fans +
                ", postNum=" + postNum +
                ", follow=" + follow +
                '}';
    }
}
