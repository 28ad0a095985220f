/*
 * Holds a channel's id and tab name and makes them Parcelable. writeToParcel writes the id and
 * then the name, and the Parcel constructor reads them back in that same order. Any new field must
 * be written and read at the same position in both.
 */
package com.branezo.liveapp.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live channel tab. Parcelable because the channel travels to its page in the arguments;
 * id -1 is the local "recommend" channel.
 */
public class LiveChannel implements Parcelable {
    private int id;
    private String navName;

    public LiveChannel() {
    }

    protected LiveChannel(Parcel in) {
        id = in.readInt();
        navName = in.readString();
    }

    /**
     * Rebuilds each channel through the protected Parcel constructor; newArray only returns an
     * empty array of the requested size.
     */
    public static final Creator<LiveChannel> CREATOR = new Creator<LiveChannel>() {
        @Override
        public LiveChannel createFromParcel(Parcel in) {
            return new LiveChannel(in);
        }

        @Override
        public LiveChannel[] newArray(int size) {
            return new LiveChannel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(navName);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }
}
