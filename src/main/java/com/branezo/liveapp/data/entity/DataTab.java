package com.branezo.liveapp.data.entity;

import android.os.Parcelable;

/**
 * A league tab of the data screens. Subclasses hold the sport-specific fields and write their own
 * Parcel layout, so tabs travel between fragments as Parcelable arguments.
 */
public abstract class DataTab implements Parcelable {

    protected int id;
    protected int type;
    protected int curSeasonId;
    protected String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Title shown on the tab strip.
     */
    public abstract String getTab();

    /**
     * League id sent with the data requests.
     */
    public abstract int getLeagueId();
}
