/*
 * Pairs an integer type code with a DTMain payload; both are plain fields set and read without
 * checks, and a new instance holds 0 and null.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;

public class DataHistory {
    /**
     * 类型
     */
    private int type;
    private DTMain dtMain;

    public DTMain getDtMain() {
        return dtMain;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }
}
