/*
 * Basketball league tab that adds area, country, short name, logo and current season name to
 * DataTab, and can be passed between Android components as a Parcelable. The tab label is the
 * short name and the league id is the inherited id. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.branezo.liveapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasketBallDataTab extends DataTab {

    private int    areaId;
    private int    countryId;
    private String shortName;
    private String logo;
    private String curSeasonName;

    public BasketBallDataTab() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, type, curSeasonId, areaId, countryId,
     * then shortName, logo, curSeasonName, name. Reordering a field, or adding one on only one
     * side, shifts every value read after it.
     */
    protected BasketBallDataTab(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        curSeasonId = in.readInt();
        areaId = in.readInt();
        countryId = in.readInt();
        shortName = in.readString();
        logo = in.readString();
        curSeasonName = in.readString();
        name = in.readString();
    }

    /**
     * Android finds this public static final CREATOR field by its name when rebuilding the object
     * from a Parcel.
     */
    public static final Parcelable.Creator<BasketBallDataTab> CREATOR = new Parcelable.Creator<BasketBallDataTab>() {
        @Override
        public BasketBallDataTab createFromParcel(Parcel in) {
            return new BasketBallDataTab(in);
        }

        @Override
        public BasketBallDataTab[] newArray(int size) {
            return new BasketBallDataTab[size];
        }
    };

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCurSeasonName() {
        return curSeasonName;
    }

    public void setCurSeasonName(String curSeasonName) {
        this.curSeasonName = curSeasonName;
    }

    /**
     * The tab label comes from shortName, not from the inherited name.
     */
    @Override
    public String getTab() {
        return shortName;
    }

    @Override
    public int getLeagueId() {
        return id;
    }

    /**
     * Lists only the fields declared here; the inherited id, type, curSeasonId and name are left
     * out.
     */
    @Override
    public String toString() {
        return
                "BasketBallDataTab{" +
                        "areaId=" + areaId +
                        ", countryId=" + countryId +
                        ", shortName='" + shortName + '\'' +
                        ", logo='" + logo + '\'' +
                        ", curSeasonName='" + curSeasonName + '\'' +
                        '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four ints and then four strings, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(curSeasonId);
        dest.writeInt(areaId);
        dest.writeInt(countryId);
        dest.writeString(shortName);
        dest.writeString(logo);
        dest.writeString(curSeasonName);
        dest.writeString(name);
    }
}
