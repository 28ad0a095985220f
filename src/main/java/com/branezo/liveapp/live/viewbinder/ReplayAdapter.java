package com.branezo.liveapp.live.viewbinder;

import android.content.Context;

import com.branezo.liveapp.live.entity.ReplayList;

import java.util.List;

/**
 * The replay tab's grouped list: one date header per day followed by that day's replays. It
 * shows the same rows as ReplayChildAdapter.
 */
public class ReplayAdapter extends ReplayChildAdapter {

    public ReplayAdapter(Context context, List<ReplayList> groups, int type, boolean isTotal) {
        super(context, groups, type, isTotal);
    }
}
