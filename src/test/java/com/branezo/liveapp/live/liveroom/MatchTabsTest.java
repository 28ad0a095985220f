/*
 * Robolectric tests that open a live room bound to match 99 and check its match pages against
 * canned stub-server answers. Each test registers JSON for the endpoints it cares about, then
 * calls tab, which serves the room detail with the chosen matchType and isLineUp, builds
 * LiveRoomActivity for room 7, moves the pager to an index and waits for that page's fragment
 * view. Assertions read adapter item counts, visibility, texts, background colours and the query
 * parameters the stub server recorded. The room controller is the one piece of state shared
 * between tab and tearDown, which pauses, stops and destroys it after each test.
 */
package com.branezo.liveapp.live.liveroom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.liveroom.fragment.BasketBallLineUpFragment;
import com.branezo.liveapp.live.liveroom.fragment.BasketBallSituationFragment;
import com.branezo.liveapp.live.liveroom.fragment.FootBallSituationFragment;
import com.branezo.liveapp.live.liveroom.fragment.StatisticsFragment;
import com.branezo.liveapp.live.subfragment.LineupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {

    /**
     * Paths shared between serve, which registers the answer, and lastRequest, which reads what
     * the screen sent; the 99 in two of them is the matchId that tab puts in the room detail.
     */
    private static final String LINEUP = "/live/fb/team/line/up/all";
    private static final String EVENTS = "/live/fb/match/live/textLive/99";
    private static final String PLAYERS = "/live/basket/match/stats/99";

    /**
     * Replaced in every setUp with the server returned by StubBackend.reset; the tests use it only
     * to inspect recorded requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    /**
     * Set only by tab, so it stays null in a test that fails before building the activity.
     */
    private ActivityController<LiveRoomActivity> room;

    @After
    public void tearDown() {
        // The null check lets tearDown run after a failure that happened before tab assigned the
        // controller.
        if (room != null) {
            room.pause().stop().destroy();
        }
    }

    /** The tab at index of a room that shows match 99 (matchType 1 football, 2 basketball). */
    private <F extends Fragment> F tab(int matchType, int isLineUp, int index, Class<F> c) throws Exception {
        // Served before the activity is built so the room's detail request gets it; roomId 7
        // matches roomIntent(7), and matchType with isLineUp decide which fragment the tests
        // expect at each index, e.g. the lineup page is at 4 for football and at 5 for basketball.
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":7,\"userId\":70,\"matchId\":99,"
                + "\"matchType\":" + matchType + ",\"isLineUp\":" + isLineUp + "}}");
        room = Robolectric.buildActivity(LiveRoomActivity.class, LiveRoomTest.roomIntent(7)).setup();
        ViewPager pager = room.get().findViewById(R.id.viewPager);
        // The pages are expected only after the detail answer arrives, so the wait requires more
        // than index pages; ViewPager clamps setCurrentItem to the last page, so selecting too
        // early would show the wrong fragment.
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index);
        // ViewPager creates page fragments lazily, so both the fragment and its view are awaited,
        // because every caller reads getView right away.
        StubBackend.await(() -> Views.fragment(room.get(), c) != null && Views.fragment(room.get(), c).getView() != null);
        return Views.fragment(room.get(), c);
    }

    /**
     * Precondition: id names a RecyclerView whose adapter is already set, otherwise the cast or
     * getItemCount throws.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void lineupTabShowsLineupSubstitutionsAndFillIns() throws Exception {
        // Empty starting players, one home and two away substitutions, one home in/out entry and
        // no away ones.
        StubBackend.serve(LINEUP, "{\"code\":200,\"data\":{\"lineUp\":{\"homeTeamName\":\"甲\",\"awayTeamName\":\"乙\"},"
                + "\"firstPlayer\":{\"home\":[],\"away\":[]},"
                + "\"changePlayer\":{\"home\":[{\"name\":\"a\"}],\"away\":[{\"name\":\"b\"},{\"name\":\"c\"}]},"
                + "\"homeInOut\":[{}],\"awayInOut\":[]}}");
        LineupFragment fragment = tab(1, 1, 4, LineupFragment.class);
        View root = fragment.getView();
        // Three rows are expected for this answer; the test does not tie each row to a JSON entry,
        // so changing the answer can change this count.
        StubBackend.await(() -> count(root, R.id.recycler_view_lineup) == 3);
        // The pitch fills the tab; the substitutions come under it as the list scrolls.
        RecyclerView list = root.findViewById(R.id.recycler_view_lineup);
        // Example: with a 1000 px first row and a 600 px list this scrolls 700 px, leaving the
        // last 300 px of row 0 at the top and row 1 starting below it, so both rows are laid out
        // for the check.
        list.scrollBy(0, list.getChildAt(0).getHeight() - list.getHeight() / 2);
        LiveTab.assertBelow(list, 0, 1);
        // The lineup request must carry the matchId taken from the room detail, not one of its
        // own.
        assertEquals("99", server.lastRequest(LINEUP).queryParameter("matchId"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.recycler_view_lineup).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void lineupIsRequestedAgainAfterTenSecondsWhileShown() throws Exception {
        LineupFragment fragment = tab(1, 1, 4, LineupFragment.class);
        // The first request has to be seen before clearing the records, otherwise the loop below
        // could catch that first load instead of a repeat.
        StubBackend.await(() -> server.lastRequest(LINEUP) != null);
        server.clearRecords();
        long start = System.currentTimeMillis();
        // The loop runs on real time: each 50 ms pass idles the main looper so due work runs, and
        // it gives up after 13 s, leaving lastRequest null for the assertion below.
        while (server.lastRequest(LINEUP) == null && System.currentTimeMillis() - start < 13000) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("99", server.lastRequest(LINEUP).queryParameter("matchId"));
        // The repeat must come after more than 8 s, so a request sent at once after clearing
        // fails; 8 and 13 s bracket the ten seconds in the test name.
        assertEquals(true, System.currentTimeMillis() - start > 8000);
    }

    @Test
    public void lineupErrorShowsNoData() throws Exception {
        // No lineup answer is registered here, and the screen is expected to hide the list and
        // show the no-data view with its text.
        LineupFragment fragment = tab(1, 1, 4, LineupFragment.class);
        View root = fragment.getView();
        StubBackend.await(() -> server.lastRequest(LINEUP) != null
                && root.findViewById(R.id.recycler_view_lineup).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.noData).getVisibility());
        assertEquals("当前赛事暂无阵容数据", ((TextView) root.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void footballSituationShowsEventsNewestFirstWithTheLegendLast() throws Exception {
        // Two text-live entries in time order, 10' then 20', plus an environment block.
        StubBackend.serve(EVENTS, "{\"code\":200,\"data\":{\"environment\":{\"humidity\":\"60%\",\"temperature\":\"20\"},"
                + "\"textLive\":[{\"type\":1,\"time\":\"10'\",\"data\":\"开球\"},{\"type\":2,\"time\":\"20'\",\"data\":\"进球\"}]}}");
        FootBallSituationFragment fragment = tab(1, 0, 2, FootBallSituationFragment.class);
        RecyclerView events = fragment.getView().findViewById(R.id.recycler_view_event);
        // Four rows for two events; item 1 must be the later JSON entry and item 3 the plain
        // string "legend", which is what pins newest-first order and the legend at the end.
        StubBackend.await(() -> events.getAdapter().getItemCount() == 4);
        LiveTab.assertBelow(events, 0, 1);
        MultiTypeAdapter adapter = (MultiTypeAdapter) events.getAdapter();
        assertEquals("进球", ((com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes.DataBean.TextLiveBean)
                adapter.getItems().get(1)).getData());
        assertEquals("legend", adapter.getItems().get(3));
    }

    @Test
    public void basketballLineupShowsTheSelectedSidesPlayersAndTotal() throws Exception {
        // Two home players, one away player and a total for the home side only.
        StubBackend.serve(PLAYERS, "{\"code\":200,\"data\":{\"home\":{\"shortNameZh\":\"湖人\"},\"away\":{\"shortNameZh\":\"勇士\"},"
                + "\"homeList\":[{\"name\":\"p1\",\"points\":10},{\"name\":\"p2\",\"points\":20}],"
                + "\"awayList\":[{\"name\":\"q1\",\"points\":5}],\"homeTotal\":{\"points\":30}}}");
        BasketBallLineUpFragment fragment = tab(2, 0, 3, BasketBallLineUpFragment.class);
        View root = fragment.getView();
        // The away side shows first: its title row and one player, no total.
        StubBackend.await(() -> count(root, R.id.recycler_view_player_name) == 2);
        assertEquals("勇士", ((TextView) root.findViewById(R.id.away_btn)).getText().toString());

        root.findViewById(R.id.home_btn).performClick();
        // Home gives 4 rows: title, two players and its total, against the away side's 2 rows with
        // no total.
        assertEquals(4, count(root, R.id.recycler_view_player_name));
        // The names list and the stats list must have the same count so their rows line up side by
        // side.
        assertEquals(4, count(root, R.id.recycler_view_player));
        // Rows 1 and 2 are the two home players, the second laid out under the first.
        LiveTab.assertBelow(root.findViewById(R.id.recycler_view_player_name), 1, 2);
    }

    @Test
    public void basketballSituationShowsTheLatestSectionsTextLive() throws Exception {
        StubBackend.serve("/live/basket/match/detail/99", "{\"code\":200,\"data\":{\"event\":{\"id\":99,\"status\":3},"
                + "\"home\":{\"shortNameZh\":\"湖人\"},\"away\":{\"shortNameZh\":\"勇士\"}}}");
        // sectionNum 2 with two entries in st1 and one in st2.
        StubBackend.serve("/live/basket/match/tlive/99", "{\"code\":200,\"data\":{\"sectionNum\":2,"
                + "\"st1\":[{\"description\":\"a\"},{\"description\":\"b\"}],\"st2\":[{\"description\":\"c\"}]}}");
        BasketBallSituationFragment fragment = tab(2, 0, 2, BasketBallSituationFragment.class);
        View root = fragment.getView();
        // Two section buttons are expected for sectionNum 2, and the text-live list is read only
        // once its adapter is set.
        StubBackend.await(() -> count(root, R.id.recycler_view_btn) == 2
                && ((RecyclerView) root.findViewById(R.id.recycler_view_text_live)).getAdapter() != null);
        // The newest section, st2, shows first, hence one row.
        assertEquals(1, count(root, R.id.recycler_view_text_live));
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_text_live).getVisibility());

        // Button 0 selects st1, whose two entries give the count of 2 below.
        fragment.onBtnClick(0);
        assertEquals(2, count(root, R.id.recycler_view_text_live));
    }

    @Test
    public void basketballRoomWithLineupNamesEachOfItsSevenPages() throws Exception {
        // Basketball with lineup gives seven pages, and the lineup one sits at index 5.
        tab(2, 1, 5, LineupFragment.class);
        java.util.List<String> titles = new java.util.ArrayList<>();
        texts(room.get().getWindow().getDecorView(), false, titles);
        // Exact titles in tab-strip order, so adding, removing or reordering a page fails this
        // test.
        assertEquals(java.util.Arrays.asList("聊天", "主播", "战况", "统计", "数据", "阵容", "直播"), titles);
    }

    /** The texts under the indicator whose navigator is the tab strip. */
    private static void texts(View v, boolean inStrip, java.util.List<String> out) {
        // Only TextViews under a matching indicator are collected; since inStrip is passed down by
        // value, a sibling subtree never inherits it.
        if (v instanceof TextView && inStrip) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            // The or-assignment keeps inStrip true once an ancestor matched, so texts nested deep
            // in the strip are still collected, in depth-first child order.
            inStrip |= v instanceof net.lucode.hackware.magicindicator.MagicIndicator
                    && ((net.lucode.hackware.magicindicator.MagicIndicator) v).getNavigator()
                    instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), inStrip, out);
            }
        }
    }

    @Test
    public void basketballOddsHighlightTheClosingValueThatChanged() throws Exception {
        // Stored before tab builds the room, so the value is in place when the room's fragments
        // are created.
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{\"bbLiveZS\":0}}}");
        StubBackend.serve("/live/basket/match/detail/99", "{\"code\":200,\"data\":{\"event\":{\"id\":99,\"status\":3},"
                + "\"home\":{\"shortNameZh\":\"湖人\"},\"away\":{\"shortNameZh\":\"勇士\"}}}");
        // Closing right handicap went down (1), closing left total went up (2).
        StubBackend.serve("/live/basket/zhi/index", "{\"code\":200,\"data\":{"
                + "\"asia\":[{\"cid\":3,\"endLeft\":\"0.9\",\"endRight\":\"0.8\",\"endRight_color\":1}],"
                + "\"bs\":[{\"cid\":3,\"endLeft\":\"0.95\",\"endRight\":\"0.85\",\"endLeft_color\":2}]}}");
        BasketBallSituationFragment fragment = tab(2, 0, 2, BasketBallSituationFragment.class);
        View root = fragment.getView();
        // Waits for "0.80", which is endRight "0.8" shown with two decimals; the row view is also
        // checked for null before its text is read.
        StubBackend.await(() -> root.findViewById(R.id.value4_rangfen) != null
                && "0.80".equals(((TextView) root.findViewById(R.id.value4_rangfen)).getText().toString()));
        int red = room.get().getResources().getColor(R.color.red_mile2);
        int green = room.get().getResources().getColor(R.color.green_ml2);
        // endRight_color 1 on the asia row is expected as red on this cell, while the asia closing
        // left cell stays white.
        assertEquals(red, background(root, R.id.value4_rangfen));
        assertEquals(room.get().getResources().getColor(R.color.white), background(root, R.id.value6_rangfen));
        // endLeft_color 2 on the bs row is expected as green here, while the bs closing right cell
        // stays white.
        assertEquals(green, background(root, R.id.value6_total));
        assertEquals(room.get().getResources().getColor(R.color.white), background(root, R.id.value4_total));
    }

    private static int background(View root, int id) {
        // Throws if the background is missing or is not a plain ColorDrawable, so the cells under
        // test must have a solid colour set.
        return ((android.graphics.drawable.ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void footballStatisticsShowsHeadToHeadRowsAndTheirSummary() throws Exception {
        // Team 1 beats team 2 2–1 at home, then loses 0–1 away; statHomeInfo summarises team 1
        // over those games.
        StubBackend.serve("/live/fb/match/analysis/history", "{\"code\":200,\"data\":{\"vs\":["
                + "{\"homeTeamId\":1,\"awayTeamId\":2,\"homeName\":\"甲\",\"awayName\":\"乙\",\"homeScore\":2,\"awayScore\":1},"
                + "{\"homeTeamId\":2,\"awayTeamId\":1,\"homeName\":\"乙\",\"awayName\":\"甲\",\"homeScore\":1,\"awayScore\":0}],"
                + "\"statHomeInfo\":{\"teamId\":1,\"teamName\":\"甲\",\"win\":1,\"flat\":0,\"lose\":1,"
                + "\"goalsScored\":2,\"goalsAllowed\":2,\"winPlate\":\"50\"}}}");
        StatisticsFragment fragment = tab(1, 0, 3, StatisticsFragment.class);
        View root = fragment.getView();
        // title, two matches, summary; then the two empty parts (title and no-data row each).
        StubBackend.await(() -> count(root, R.id.recycler_view_statistics) == 8);
        LiveTab.assertBelow(root.findViewById(R.id.recycler_view_statistics), 0, 1);
        assertEquals("99", server.lastRequest("/live/fb/match/analysis/history").queryParameter("matchId"));
        Object footer = ((MultiTypeAdapter) ((RecyclerView) root.findViewById(R.id.recycler_view_statistics))
                .getAdapter()).getItems().get(3);
        // Built from statHomeInfo: 1 win, 0 draws and 1 loss, 2 scored, 2 allowed and winPlate 50
        // with a percent sign; the leading 2 equals both the two vs rows and 1+0+1, so this answer
        // does not tell which is used.
        assertEquals("近2场:甲 1胜0平1负,进2球,失2球,胜率50%", footer.toString());
    }

    @Test
    public void statisticsWithoutAnswersShowsThreeEmptyParts() throws Exception {
        StatisticsFragment fragment = tab(1, 0, 3, StatisticsFragment.class);
        View root = fragment.getView();
        StubBackend.await(() -> true);
        // With no history answer, all three parts are empty, a title and a no-data row each,
        // giving 6, two fewer than the 8 rows when the first part holds two matches and a summary.
        assertEquals(6, count(root, R.id.recycler_view_statistics));
        // The first row is the head-to-head title even when there is no data under it.
        assertEquals("历史交锋", ((com.branezo.liveapp.live.entity.Category)
                ((MultiTypeAdapter) ((RecyclerView) root.findViewById(R.id.recycler_view_statistics)).getAdapter()).getItems().get(0)).getCategory());
    }
}
