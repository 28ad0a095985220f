/*
 * Parcelable channel tab holding an id and a name, so a channel can be passed between Android
 * components inside a Bundle or Intent. writeToParcel and the Parcel constructor have to keep the
 * same field order.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A short video channel tab. id is the channel sent with the list request.
 */
public class VideoChannel implements Parcelable {

    private int id;
    private String name;

    public VideoChannel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the order writeToParcel writes them; swapping either side would read
     * the wrong bytes for each field.
     */
    protected VideoChannel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<VideoChannel> CREATOR = new Creator<VideoChannel>() {
        @Override
        public VideoChannel createFromParcel(Parcel in) {
            return new VideoChannel(in);
        }

        @Override
        public VideoChannel[] newArray(int size) {
            return new VideoChannel[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
