/*
 * Robolectric test that opens the data screen for a cup competition against the stub backend and
 * checks how its standings list is built. The stub serves one season and a points table with three
 * stages, one of which has an empty group list. The activity is started with league and season
 * extras. The test then waits until the standings request has gone out and the standings fragment
 * exists, and only then reads the request and that fragment's list.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.main.TabDataChildDetailIntegralFragment;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TabDataMainTest {

    /**
     * Stub server returned by the reset before each test; the test reads back from it the requests
     * the screen made.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    @Test
    public void aCupShowsOneStandingsBlockPerStageWithGroups() throws Exception {
        // Season 80 is marked current, the same id passed below as the current season extra.
        StubBackend.serve("/live/fb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":80,\"year\":\"2024\",\"isCurrent\":1}]}");
        // Three stages are served: the first and third each hold one group with one team, and the
        // middle one has an empty cupGroupRankRes.
        StubBackend.serve("/live/football/league/rank/pointC", "{\"code\":200,\"data\":{\"groupRankRes\":["
                + "{\"nameZh\":\"小组赛\",\"cupGroupRankRes\":[{\"groupName\":\"A\",\"ranks\":[{\"teamName\":\"德国\",\"ranking\":1}]}]},"
                + "{\"nameZh\":\"资格赛\",\"cupGroupRankRes\":[]},"
                + "{\"nameZh\":\"附加赛\",\"cupGroupRankRes\":[{\"groupName\":\"B\",\"ranks\":[{\"teamName\":\"法国\",\"ranking\":1}]}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabDataMainActivity.class);
        intent.putExtra("extra_title", "欧洲杯");
        intent.putExtra("extra_league_type", 2);
        intent.putExtra("extra_type", 1);
        // League id 11 and season 80 are expected to come back as the leagueId and seasonId query
        // parameters of the standings request.
        intent.putExtra("extra_league_id", 11);
        intent.putExtra("extra_cur_season_id", 80);
        TabDataMainActivity activity = Robolectric.buildActivity(TabDataMainActivity.class, intent).setup().get();
        // Both conditions are awaited because the assertions below read that request and that
        // fragment's view, and Views.fragment returns null until the fragment is added.
        StubBackend.await(() -> server.lastRequest("/live/football/league/rank/pointC") != null
                && Views.fragment(activity, TabDataChildDetailIntegralFragment.class) != null);
        assertEquals("11", server.lastRequest("/live/football/league/rank/pointC").queryParameter("leagueId"));
        assertEquals("80", server.lastRequest("/live/football/league/rank/pointC").queryParameter("seasonId"));
        // Views.rows counts laid-out children and fails if any row after the first has no height
        // or overlaps the row before; two rows means one block for each of the two stages with
        // groups.
        RecyclerView list = Views.fragment(activity, TabDataChildDetailIntegralFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // The stage without groups is left out.
        StubBackend.await(() -> Views.rows(list) == 2);
    }
}
