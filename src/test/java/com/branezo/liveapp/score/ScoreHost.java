package com.branezo.liveapp.score;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper for the score tests: hosts a fragment, builds list rows, writes match JSON. */
final class ScoreHost {

    private static ActivityController<AppCompatActivity> hosted;

    private ScoreHost() {
    }

    /** Hosts the fragment in a plain activity; closeHost() ends it (its timers stop on pause). */
    static AppCompatActivity host(Fragment fragment) {
        hosted = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = hosted.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void closeHost() {
        if (hosted != null) {
            hosted.pause().stop().destroy();
            hosted = null;
        }
    }

    /** The row the list's adapter makes for position pos. */
    static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    static String match(int id, int s, String league, String home, String away, int hs, int as) {
        return "{\"id\":" + id + ",\"sportId\":1,\"s\":" + s + ",\"mt\":\"2026-12-16 20:00:00\",\"ot\":\"0\","
                + "\"l\":\"" + league + "\",\"h\":\"" + home + "\",\"a\":\"" + away + "\",\"hs\":" + hs
                + ",\"as\":" + as + "}";
    }

    static String bbMatch(int id, int state, String home, String away) {
        return "{\"id\":" + id + ",\"leagueId\":1,\"leagueName\":\"NBA\",\"matchTime\":\"2026-12-16 08:00:00\","
                + "\"state\":" + state + ",\"homeName\":\"" + home + "\",\"awayName\":\"" + away + "\","
                + "\"homeOneScore\":20,\"homeTwoScore\":22,\"homeThreeScore\":0,\"homeFourScore\":0,\"homeAddScore\":0,"
                + "\"awayOneScore\":18,\"awayTwoScore\":25,\"awayThreeScore\":0,\"awayFourScore\":0,\"awayAddScore\":0,"
                + "\"homeScore\":42,\"awayScore\":43,\"collect\":0}";
    }
}
