/*
 * Football tab bean that adds leagueId and sportId to the shared DataTab fields and can be passed
 * through a Parcel. writeToParcel writes six values (id, type, curSeasonId, name, leagueId,
 * sportId). The Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so a new field must go into both at the same position. getTab returns name as the tab title.
 */
package com.branezo.liveapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Football league tab. Tabs whose sportId is not 1 are skipped by the football data screen.
 */
public class FootBallDataTab extends DataTab {

    /**
     * This field backs getLeagueId, which fulfils DataTab's abstract getter.
     */
    private int leagueId;
    private int sportId;

    /**
     * Leaves every int 0 and name null, for code that fills the tab through setters.
     */
    public FootBallDataTab() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected FootBallDataTab(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        curSeasonId = in.readInt();
        name = in.readString();
        leagueId = in.readInt();
        sportId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object; newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<FootBallDataTab> CREATOR = new Parcelable.Creator<FootBallDataTab>() {
        @Override
        public FootBallDataTab createFromParcel(Parcel in) {
            return new FootBallDataTab(in);
        }

        @Override
        public FootBallDataTab[] newArray(int size) {
            return new FootBallDataTab[size];
        }
    };

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    @Override
    public String getTab() {
        return name;
    }

    @Override
    public String toString() {
        return "FootBallDataTab{" +
                "id=" + id +
                ", type=" + type +
                ", curSeasonId=" + curSeasonId +
                ", name='" + name + '\'' +
                ", leagueId=" + leagueId +
                ", sportId=" + sportId +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(curSeasonId);
        // writeString accepts null and readString returns it, so a tab without a name survives the
        // round trip.
        dest.writeString(name);
        dest.writeInt(leagueId);
        dest.writeInt(sportId);
    }
}
