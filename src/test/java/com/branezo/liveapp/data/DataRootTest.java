/*
 * Robolectric tests for the data root tab, which holds a football page and a basketball page in a
 * view pager. The football page builds one tab per football entry from the match-column response.
 * It then loads the seasons and the league table for the first tab. The basketball page builds one
 * tab per hot league and loads the table of the first. A third test leaves the tab list unserved
 * to reach the error view, then serves it and retries.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.main.TabDataChildDetailIntegralFragment;
import com.branezo.liveapp.data.subFragment.FootBallDataChildFragment;
import com.branezo.liveapp.data.subFragment.FootballDataFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataRootTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // Each test starts logged out.
        LoginService.deleteAutoLogin();
    }

    @Test
    public void footballTabsSeasonAndStandingsComeFromTheServer() throws Exception {
        // Three columns: two football leagues with sportId 1 and one entry with sportId 2. The
        // asserts expect the sportId 2 entry to be dropped, leaving two tabs with 西甲 first.
        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":["
                + "{\"name\":\"西甲\",\"leagueId\":5,\"sportId\":1,\"curSeasonId\":50},"
                + "{\"name\":\"NBA\",\"leagueId\":9,\"sportId\":2},"
                + "{\"name\":\"英超\",\"leagueId\":3,\"sportId\":1,\"curSeasonId\":30}]}");
        // Season 50 is current and matches 西甲's curSeasonId.
        StubBackend.serve("/live/fb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":49,\"year\":\"2022-2023\",\"isCurrent\":0},"
                + "{\"seasonId\":50,\"year\":\"2023-2024\",\"isCurrent\":1}]}");
        // Two ranked teams and one color legend entry. The table asserts look for both team names
        // and the legend label.
        StubBackend.serve("/live/football/league/rank/league-rank", "{\"code\":200,\"data\":{\"ranks\":["
                + "{\"teamName\":\"皇马\",\"ranking\":1,\"total\":10,\"win\":8,\"draw\":1,\"lose\":1,\"point\":25},"
                + "{\"teamName\":\"巴萨\",\"ranking\":2,\"total\":10,\"win\":7,\"draw\":1,\"lose\":2,\"point\":22}],"
                + "\"colors\":[{\"color\":\"#ff0000\",\"label\":\"欧冠\"}]}}");
        DataRootFragment root = Views.mainTab(DataRootFragment.class);
        // Waits until the table fragment exists and its request has been recorded, so the asserts
        // below read loaded state.
        StubBackend.await(() -> Views.child(root, TabDataChildDetailIntegralFragment.class) != null
                && server.lastRequest("/live/football/league/rank/league-rank") != null);

        FootballDataFragment football = Views.child(root, FootballDataFragment.class);
        ViewPager pager = football.getView().findViewById(R.id.viewPager);
        // The basketball bean is skipped, and the first league is the one opened.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(Views.texts(football.getView()).containsAll(java.util.Arrays.asList("西甲", "英超")));
        assertFalse(Views.texts(football.getView()).contains("NBA"));
        // The season list is asked for league 5, the first football entry, and not league 3.
        assertEquals("5", server.lastRequest("/live/fb-player/stats/season/year").queryParameter("leagueId"));

        FootBallDataChildFragment child = Views.child(root, FootBallDataChildFragment.class);
        // The current season's year "2023-2024" is shown shortened to "23-24".
        StubBackend.await(() -> "23-24".equals(((TextView) child.getView().findViewById(R.id.dateSelector)).getText().toString()));
        // The table request carries seasonId 50, the season marked current.
        assertTrue(server.lastRequest("/live/football/league/rank/league-rank").body.contains("\"seasonId\":50"));

        TabDataChildDetailIntegralFragment table = Views.child(root, TabDataChildDetailIntegralFragment.class);
        StubBackend.await(() -> Views.texts(table.getView()).contains("巴萨"));
        assertTrue(Views.texts(table.getView()).contains("皇马"));
        assertTrue(Views.texts(table.getView()).contains("欧冠"));
        RecyclerView list = table.getView().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        // The test expects a single adapter item for the two-team table, while both team names are
        // still found as texts in the view.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void basketballShowsItsLeaguesAndTheFirstLeagueTable() throws Exception {
        // Two hot leagues in order: CBA (id 10, season 71), then NBA (id 9). The first is the one
        // whose table is loaded.
        StubBackend.serve("/live/basket/league/hot", "{\"code\":200,\"data\":["
                + "{\"id\":10,\"type\":1,\"name\":\"中国男子篮球职业联赛\",\"shortName\":\"CBA\",\"curSeasonId\":71},"
                + "{\"id\":9,\"type\":1,\"name\":\"美国职业篮球联赛\",\"shortName\":\"NBA\",\"curSeasonId\":70}]}");
        StubBackend.serve("/live/bb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":71,\"year\":\"2024\",\"isCurrent\":1}]}");
        // Two groups, holding two teams and one team, plus an event rule; the row count below
        // reflects all of these.
        StubBackend.serve("/live/basket/rank/league", "{\"code\":200,\"data\":{\"eventRule\":\"前八名进季后赛\",\"list\":["
                + "{\"list\":[{\"teamShortName\":\"广东\",\"rankName\":\"北区\"},{\"teamShortName\":\"辽宁\",\"rankName\":\"北区\"}]},"
                + "{\"list\":[{\"teamShortName\":\"北京\",\"rankName\":\"南区\"}]}]}}");
        DataRootFragment root = Views.mainTab(DataRootFragment.class);
        ((ViewPager) root.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Waits for both the table request and the table fragment before reading either.
        StubBackend.await(() -> server.lastRequest("/live/basket/rank/league") != null
                && Views.child(root, com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment.class) != null);
        com.branezo.liveapp.data.subFragment.BasketballDataFragment basketball =
                Views.child(root, com.branezo.liveapp.data.subFragment.BasketballDataFragment.class);
        ViewPager leagues = basketball.getView().findViewById(R.id.viewPager);
        assertEquals(2, leagues.getAdapter().getCount());
        assertTrue(Views.texts(basketball.getView()).containsAll(java.util.Arrays.asList("CBA", "NBA")));
        // League 10 is CBA, the first hot league. scope 5 is the value this table request is
        // expected to carry.
        assertEquals("10", server.lastRequest("/live/basket/rank/league").queryParameter("leagueId"));
        assertEquals("5", server.lastRequest("/live/basket/rank/league").queryParameter("scope"));
        RecyclerView table = Views.child(root, com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // Three teams from two groups, then the rule row, one under the other.
        StubBackend.await(() -> Views.rows(table) == 4);
    }

    @Test
    public void aFailedTabRequestShowsTheErrorAndRetryLoadsTheTabs() throws Exception {
        // No column response is served here, and the test expects the football page to show the
        // failure text.
        DataRootFragment root = Views.mainTab(DataRootFragment.class);
        StubBackend.await(() -> Views.child(root, FootballDataFragment.class) != null
                && Views.child(root, FootballDataFragment.class).getView() != null
                && Views.texts(Views.child(root, FootballDataFragment.class).getView()).contains("加载失败，请稍后重试"));
        FootballDataFragment football = Views.child(root, FootballDataFragment.class);

        // Served only now, so the retry's request gets one football entry.
        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":[{\"name\":\"英超\",\"leagueId\":3,\"sportId\":1}]}");
        // Clearing the records makes the non-null lastRequest below come from the retry and not
        // from the failed first request.
        server.clearRecords();
        Views.clickText(football.getView(), "重新加载");
        ViewPager pager = football.getView().findViewById(R.id.viewPager);
        // One served entry gives one tab.
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        assertNotNull(server.lastRequest("/inform/match-column"));
    }
}
