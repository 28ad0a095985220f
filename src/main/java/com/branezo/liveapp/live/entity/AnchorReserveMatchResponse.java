/*
 * Wraps one page of reserved matches in a single list field, which stays null until setList is
 * called.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * One page of reserved matches.
 */
public class AnchorReserveMatchResponse {
    private List<AnchorReserveMatch> list;

    public List<AnchorReserveMatch> getList() {
        return list;
    }

    public void setList(List<AnchorReserveMatch> list) {
        this.list = list;
    }
}
