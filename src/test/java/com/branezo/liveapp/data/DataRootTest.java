package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.main.TabDataChildDetailIntegralFragment;
import com.branezo.liveapp.data.subFragment.FootBallDataChildFragment;
import com.branezo.liveapp.data.subFragment.FootballDataFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataRootTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    private DataRootActivity open(int sportType, int leagueId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataRootActivity.class);
        intent.putExtra("EXTRA_LEAGUE_ID", leagueId);
        intent.putExtra("EXTRA_SPORT_TYPE", sportType);
        intent.putExtra("EXTRA_IS_COMP", false);
        return Robolectric.buildActivity(DataRootActivity.class, intent).setup().get();
    }

    @Test
    public void footballTabsSeasonAndStandingsComeFromTheServer() throws Exception {
        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":["
                + "{\"tab\":\"英超\",\"leagueId\":3,\"sportId\":1,\"curSeasonId\":30},"
                + "{\"tab\":\"NBA\",\"leagueId\":9,\"sportId\":2},"
                + "{\"tab\":\"西甲\",\"leagueId\":5,\"sportId\":1,\"curSeasonId\":50}]}");
        StubBackend.serve("/live/fb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":49,\"year\":\"2022-2023\",\"isCurrent\":0},"
                + "{\"seasonId\":50,\"year\":\"2023-2024\",\"isCurrent\":1}]}");
        StubBackend.serve("/live/football/league/rank/league-rank", "{\"code\":200,\"data\":{\"ranks\":["
                + "{\"teamName\":\"皇马\",\"ranking\":1,\"total\":10,\"win\":8,\"draw\":1,\"lose\":1,\"point\":25},"
                + "{\"teamName\":\"巴萨\",\"ranking\":2,\"total\":10,\"win\":7,\"draw\":1,\"lose\":2,\"point\":22}],"
                + "\"colors\":[{\"color\":\"#ff0000\",\"label\":\"欧冠\"}]}}");
        DataRootActivity activity = open(1, 5);
        StubBackend.await(() -> Views.fragment(activity, TabDataChildDetailIntegralFragment.class) != null
                && server.lastRequest("/live/football/league/rank/league-rank") != null);

        FootballDataFragment football = Views.fragment(activity, FootballDataFragment.class);
        ViewPager pager = football.getView().findViewById(R.id.viewPager);
        // The basketball bean is skipped, and the tab of league 5 is the one opened.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("5", server.lastRequest("/live/fb-player/stats/season/year").queryParameter("leagueId"));

        FootBallDataChildFragment child = Views.fragment(activity, FootBallDataChildFragment.class);
        StubBackend.await(() -> "23-24".equals(((TextView) child.getView().findViewById(R.id.dateSelector)).getText().toString()));
        assertTrue(server.lastRequest("/live/football/league/rank/league-rank").body.contains("\"seasonId\":50"));

        TabDataChildDetailIntegralFragment table = Views.fragment(activity, TabDataChildDetailIntegralFragment.class);
        StubBackend.await(() -> Views.texts(table.getView()).contains("巴萨"));
        assertTrue(Views.texts(table.getView()).contains("皇马"));
        assertTrue(Views.texts(table.getView()).contains("欧冠"));
        RecyclerView list = table.getView().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void basketballOpensOnItsTabAndShowsTheLeagueTable() throws Exception {
        StubBackend.serve("/live/basket/league/hot", "{\"code\":200,\"data\":["
                + "{\"id\":9,\"type\":1,\"name\":\"NBA\",\"shortName\":\"NBA\",\"curSeasonId\":70},"
                + "{\"id\":10,\"type\":1,\"name\":\"CBA\",\"shortName\":\"CBA\",\"curSeasonId\":71}]}");
        StubBackend.serve("/live/bb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":71,\"year\":\"2024\",\"isCurrent\":1}]}");
        StubBackend.serve("/live/basket/rank/league", "{\"code\":200,\"data\":{\"eventRule\":\"前八名进季后赛\",\"list\":["
                + "{\"list\":[{\"teamShortName\":\"广东\",\"won\":30},{\"teamShortName\":\"辽宁\",\"won\":28}]},"
                + "{\"list\":[{\"teamShortName\":\"北京\",\"won\":20}]}]}}");
        DataRootActivity activity = open(2, 10);
        StubBackend.await(() -> server.lastRequest("/live/basket/rank/league") != null
                && Views.fragment(activity, com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment.class) != null);
        ViewPager sports = activity.findViewById(R.id.content).findViewById(R.id.viewPager);
        assertEquals(1, sports.getCurrentItem());
        com.branezo.liveapp.data.subFragment.BasketballDataFragment basketball =
                Views.fragment(activity, com.branezo.liveapp.data.subFragment.BasketballDataFragment.class);
        ViewPager leagues = basketball.getView().findViewById(R.id.viewPager);
        assertEquals(2, leagues.getAdapter().getCount());
        assertEquals(1, leagues.getCurrentItem());
        assertEquals("10", server.lastRequest("/live/basket/rank/league").queryParameter("leagueId"));
        assertEquals("5", server.lastRequest("/live/basket/rank/league").queryParameter("scope"));
        RecyclerView table = Views.fragment(activity, com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // Three teams from two groups, then the rule row.
        StubBackend.await(() -> table.getAdapter().getItemCount() == 4);
    }

    private static void clickText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == android.view.View.VISIBLE) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                clickText(g.getChildAt(i), text);
            }
        }
    }

    @Test
    public void aFailedTabRequestShowsTheErrorAndRetryLoadsTheTabs() throws Exception {
        DataRootActivity activity = open(1, 0);
        StubBackend.await(() -> Views.fragment(activity, FootballDataFragment.class) != null
                && Views.fragment(activity, FootballDataFragment.class).getView() != null
                && Views.texts(Views.fragment(activity, FootballDataFragment.class).getView()).contains("加载失败，请稍后重试"));
        FootballDataFragment football = Views.fragment(activity, FootballDataFragment.class);

        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":[{\"tab\":\"英超\",\"leagueId\":3,\"sportId\":1}]}");
        server.clearRecords();
        clickText(football.getView(), "重新加载");
        ViewPager pager = football.getView().findViewById(R.id.viewPager);
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        assertNotNull(server.lastRequest("/inform/match-column"));
    }
}
