/*
 * Stores the number as an int, so an unset number is returned by getNum as "0".
 */
package com.branezo.liveapp.data.entity;

public class FootballDataPlayerDetail extends DataPlayerDetail {
    private int num;

    public void setNum(int num) {
        this.num = num;
    }

    public String getNum() {
        return String.valueOf(num);
    }
}
