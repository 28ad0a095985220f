/*
 * Callbacks for taps on a plan, which carry its match and plan ids, and on a row, which carry its
 * position and match id.
 */
package com.branezo.liveapp.recommend.adapter;

public interface PlanItemClickListener {
    void onPlanClick(int matchId, String planId);

    void onItemClickListener(int pos, int matchId);
}
