/*
 * Keeps the player number as a String, and getNum returns it unchanged.
 */
package com.branezo.liveapp.data.entity;

public class BasketDataPlayerDetail extends DataPlayerDetail {
    private String num;

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
