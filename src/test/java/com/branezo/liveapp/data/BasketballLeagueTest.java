/*
 * Robolectric tests that open the data activity for one basketball league and walk its pages
 * through the view pager. setUp serves the season list and an empty league table, then starts the
 * activity with league 12 and season 90 in the intent extras. Each test serves the page it needs
 * and reaches that page through page(). page() waits for the pager adapter, switches the page and
 * waits for the fragment's view. The asserts read the last request the stub server recorded for
 * each path, which holds the parameters the screen sent.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.main.BBTabDataChildDetailProcessFragment;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;
import com.branezo.liveapp.data.subFragment.BasketDataPlayerFragment;
import com.branezo.liveapp.data.subFragment.BasketDataTeamFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.StubServer;

/** One basketball league opened in TabDataMainActivity: player, team and schedule tabs. */
@RunWith(RobolectricTestRunner.class)
public class BasketballLeagueTest {

    private StubServer server;
    private TabDataMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // The single season, id 90, is marked current and matches the season id in the intent.
        StubBackend.serve("/live/bb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":90,\"year\":\"2024-2025\",\"isCurrent\":1}]}");
        // An empty table is served so the first page loads without rows before a test switches
        // pages.
        StubBackend.serve("/live/basket/rank/league", "{\"code\":200,\"data\":{\"list\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabDataMainActivity.class);
        intent.putExtra("extra_title", "CBA");
        intent.putExtra("extra_league_type", 1);
        intent.putExtra("extra_type", 2);
        intent.putExtra("extra_league_id", 12);
        intent.putExtra("extra_cur_season_id", 90);
        activity = Robolectric.buildActivity(TabDataMainActivity.class, intent).setup().get();
    }

    /**
     * Waits for the pager and its adapter first, because setCurrentItem on a pager with no adapter
     * has nothing to switch to. It then waits until a fragment of the given class exists and has a
     * view, since the page is built only after the switch is processed.
     */
    private <T extends Fragment> T page(int index, Class<T> c) throws Exception {
        StubBackend.await(() -> activity.findViewById(R.id.viewPager) != null
                && ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        StubBackend.await(() -> Views.fragment(activity, c) != null && Views.fragment(activity, c).getView() != null);
        return Views.fragment(activity, c);
    }

    /**
     * Counts the rows of the fragment's main list, the recycler view with id recycler_view.
     */
    private static int rows(Fragment f) {
        return Views.rows(f.getView().findViewById(R.id.recycler_view));
    }

    @Test
    public void playerAndTeamRanksComeFromTheBasketballLists() throws Exception {
        // Two empty player entries and three empty team entries. The rows awaited below match
        // these counts, one row per entry.
        StubBackend.serve("/live/bb-player/stats/season/rank", "{\"code\":200,\"data\":[{},{}]}");
        StubBackend.serve("/live/bb-team/stats/season/rank", "{\"code\":200,\"data\":[{},{},{}]}");
        BasketDataPlayerFragment players = page(1, BasketDataPlayerFragment.class);
        StubBackend.await(() -> rows(players) == 2);
        String sent = server.lastRequest("/live/bb-player/stats/season/rank").body;
        // League 12 and season 90 come from the intent. stateType 1 is sent for the first
        // category.
        assertTrue(sent, sent.contains("\"leagueId\":12") && sent.contains("\"seasonId\":90") && sent.contains("\"stateType\":1"));
        RecyclerView categories = players.getView().findViewById(R.id.recycler_view_title);
        StubBackend.await(() -> Views.texts(categories).containsAll(Arrays.asList("得分", "篮板", "助攻", "抢断", "盖帽")));
        // Clicking the second category, at index 1, sends stateType 2, so the type sent is the
        // picked index plus one.
        categories.getChildAt(1).performClick();
        StubBackend.await(() -> server.lastRequest("/live/bb-player/stats/season/rank").body.contains("\"stateType\":2"));
        BasketDataTeamFragment teams = page(2, BasketDataTeamFragment.class);
        StubBackend.await(() -> rows(teams) == 3);
    }

    @Test
    public void scheduleShowsTheMatchesOfTheCurrentMonth() throws Exception {
        // The stage response marks match type 1 and month "11月" as current. The list entry with
        // matchType 1 supplies the name used in the title.
        StubBackend.serve("/live/basket/league/v1/stage", "{\"code\":200,\"data\":{\"curMatchType\":1,\"curStageId\":7,"
                + "\"curMonth\":\"11月\",\"list\":[{\"matchType\":1,\"matchTypeName\":\"常规赛\",\"months\":"
                + "[{\"nameZh\":\"10月\"},{\"nameZh\":\"11月\"}]}]}}");
        // Two dates with two matches and one match give the three rows awaited below, so each
        // match is one row.
        StubBackend.serve("/live/basket/matchs", "{\"code\":200,\"data\":["
                + "{\"date\":\"11-01\",\"list\":[{\"id\":1,\"homeName\":\"广东\",\"matchTime\":\"2024-11-01 19:35\"},{\"id\":2,\"homeName\":\"辽宁\",\"matchTime\":\"2024-11-01 20:00\"}]},"
                + "{\"date\":\"11-02\",\"list\":[{\"id\":3,\"homeName\":\"北京\",\"matchTime\":\"2024-11-02 19:35\"}]}]}");
        BBTabDataChildDetailProcessFragment schedule = page(3, BBTabDataChildDetailProcessFragment.class);
        StubBackend.await(() -> rows(schedule) == 3);
        assertEquals("11月", server.lastRequest("/live/basket/matchs").queryParameter("month"));
        assertEquals("1", server.lastRequest("/live/basket/matchs").queryParameter("matchType"));
        // The title joins the current match type's name and the current month with a space.
        assertEquals("常规赛 11月", ((TextView) schedule.getView().findViewById(R.id.titleBtn)).getText().toString());
    }

    @Test
    public void aCupLoadsItsStagesFirstAndTheTableOfTheFirstGroupStage() throws Exception {
        // Three stages in order: 31 and 33 with mode 1, and 32 with mode 2. The test expects the
        // table request for 31, the first mode-1 stage.
        StubBackend.serve("/live/basket/league/v1/stage", "{\"code\":200,\"data\":{\"list\":[{\"matchType\":5,\"stages\":["
                + "{\"id\":31,\"nameZh\":\"小组赛\",\"mode\":1},{\"id\":32,\"nameZh\":\"淘汰赛\",\"mode\":2},"
                + "{\"id\":33,\"nameZh\":\"第二阶段\",\"mode\":1}]}]}}");
        // One group of two teams, so the table awaited below has two rows.
        StubBackend.serve("/live/basket/rank/league", "{\"code\":200,\"data\":{\"list\":["
                + "{\"list\":[{\"teamShortName\":\"中国\",\"rankName\":\"A组\"},{\"teamShortName\":\"日本\",\"rankName\":\"A组\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabDataMainActivity.class);
        intent.putExtra("extra_title", "亚洲杯");
        // League type 2 opens this cup on its table page, where setUp's activity used type 1.
        intent.putExtra("extra_league_type", 2);
        intent.putExtra("extra_type", 2);
        intent.putExtra("extra_league_id", 13);
        intent.putExtra("extra_cur_season_id", 91);
        // A second activity is started alongside the one from setUp, and both send requests to the
        // same stub server.
        TabDataMainActivity cup = Robolectric.buildActivity(TabDataMainActivity.class, intent).setup().get();
        // Checking leagueId=13 in the query makes sure the last table request came from this cup
        // and not from setUp's league 12.
        StubBackend.await(() -> Views.fragment(cup, com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment.class) != null
                && server.lastRequest("/live/basket/rank/league") != null
                && server.lastRequest("/live/basket/rank/league").query.contains("leagueId=13"));
        Fragment table = Views.fragment(cup, com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment.class);
        StubBackend.await(() -> rows(table) == 2);
        assertEquals("31", server.lastRequest("/live/basket/rank/league").queryParameter("stageId"));
        assertTrue(((TextView) table.getView().findViewById(R.id.titleBtn)).getText().toString().contains("小组赛"));
    }
}
