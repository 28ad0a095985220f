package com.branezo.liveapp.score.football.detail.imdl.entity;

/**
 * Pairs one match head with its text-live response for the event list.
 */
public class EventLiveMainBean {
    private DTMain dtMain;
    private RadioDatailRes radioDatailRes;

    public DTMain getDtMain() {
        return dtMain;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

    public RadioDatailRes getRadioDatailRes() {
        return radioDatailRes;
    }

    public void setRadioDatailRes(RadioDatailRes radioDatailRes) {
        this.radioDatailRes = radioDatailRes;
    }
}
