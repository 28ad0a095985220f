package com.branezo.liveapp.data.entity;

/**
 * Competition rule text shown as the last row of a standings list. desc may hold HTML.
 */
public class RuleDesc {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
