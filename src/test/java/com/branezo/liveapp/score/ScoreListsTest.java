/*
 * Checks the football and basketball pages of the score tab. It covers which rows each sub-tab
 * shows for the served JSON, which query parameters each load sends, how a pushed goal changes a
 * row and whether it pops up, and what the error, empty and follow states look like. The helpers
 * open MainActivity on a page through Scores.open, switch sub-tabs by tapping titles, serve a
 * three-match football live list and broadcast a goal on the socket receiver action. Tests serve
 * their replies before opening the page, poll with StubBackend.await until the adapter reaches the
 * expected count, and only then read laid-out rows.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.socket.util.SocketConst;
import com.youqiu.statelayout.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The football and basketball pages of MainActivity's score tab. */
@RunWith(RobolectricTestRunner.class)
public class ScoreListsTest {

    /**
     * Each path is served before the page that loads it opens, and the tests look up the last
     * recorded request to these paths.
     */
    private static final String FB_LIVE = "/live/football/live";
    private static final String FB_MATCH = "/live/football/match";
    private static final String BB_MATCH = "/live/basketball/match";

    private StubServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Returns -1 while the page has no view, so await can poll a page that is still being created.
     */
    private static int count(Fragment page) {
        return page.getView() == null ? -1 : list(page).getAdapter().getItemCount();
    }

    /** The football or basketball page (1 or 2) of the score tab. */
    private FootballBasketballMainFragment open(int page) {
        // Kept in the field so tearDown destroys it even when the test fails.
        main = Scores.open(page);
        return Scores.page(Scores.tab(main.get()));
    }

    /**
     * Scores.tap idles the main looper, so the current fragment returned here is already the
     * tapped tab's page.
     */
    private static Fragment showTab(FootballBasketballMainFragment sport, int tab) {
        Scores.tap(sport.getView(), tab);
        return sport.getCurFragment();
    }

    private void serveLive() throws Exception {
        // Three matches with s values 1, 2 and 4; the all tab is expected to show all three and
        // the live tab two of them.
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + Scores.match(1, 1, "英超", "阿森纳", "切尔西", 0, 0)
                + "," + Scores.match(2, 2, "西甲", "皇马", "巴萨", 1, 0)
                + "," + Scores.match(3, 4, "意甲", "米兰", "国米", 0, 1) + "]}");
    }

    private void pushGoal() {
        // The inner JSON has escaped quotes because it travels as a string value under "data" in
        // the outer message. Its id 2 and home 2, away 0 target the second served match, which was
        // served at 1-0.
        String data = "{\\\"id\\\":2,\\\"type\\\":1,\\\"event\\\":0,\\\"home\\\":2,\\\"away\\\":0,"
                + "\\\"homeName\\\":\\\"皇马\\\",\\\"awayName\\\":\\\"巴萨\\\",\\\"time\\\":\\\"67\\\"}";
        // Sent on SocketConst.RECEIVER_ACTION under the "message" extra, the route SocketTest
        // shows a socket message taking.
        main.get().sendBroadcast(new Intent(SocketConst.RECEIVER_ACTION).putExtra("message", "{\"data\":\"" + data + "\"}"));
    }

    private static String score(Fragment page, int pos) {
        // Scores.row asserts that the row is laid out, so a call made before the list has its rows
        // fails instead of returning null.
        return ((TextView) Scores.row(list(page), pos).findViewById(R.id.score)).getText().toString();
    }

    @Test
    public void footballAllAndLiveTabsShowTheServedMatches() throws Exception {
        serveLive();
        FootballBasketballMainFragment football = open(1);
        Fragment all = football.getCurFragment();
        StubBackend.await(() -> count(all) == 3);
        assertEquals(3, Views.rows(list(all)));
        // The second served match sits at row 1 of the all tab.
        assertEquals("皇马", ((TextView) Scores.row(list(all), 1).findViewById(R.id.team_left)).getText().toString());

        Fragment live = showTab(football, 1);
        StubBackend.await(() -> count(live) == 2);
        assertEquals(2, Views.rows(list(live)));
        // Row 1 of the live tab is the third served match, the one with s 4.
        assertEquals("米兰", ((TextView) Scores.row(list(live), 1).findViewById(R.id.team_left)).getText().toString());
    }

    @Test
    public void pushedGoalUpdatesTheRowScore() throws Exception {
        serveLive();
        Fragment all = open(1).getCurFragment();
        StubBackend.await(() -> count(all) == 3);
        pushGoal();
        // The score text moves from the served 1-0 to the pushed 2-0. Waiting on it makes sure the
        // broadcast was handled before the pop-up is checked.
        StubBackend.await(() -> "2-0".equals(score(all, 1)));
        // The goal pops up over the screen (all matches by default).
        TextView event = main.get().findViewById(R.id.tv_event);
        assertNotNull(event);
        // The pop-up text is built from the pushed time "67", and the home name comes from
        // homeName.
        assertEquals("67'进球", event.getText().toString());
        assertEquals("皇马", ((TextView) main.get().findViewById(R.id.tv_name_home)).getText().toString());
    }

    @Test
    public void goalOfAnUnfollowedMatchDoesNotPopUpWhenOnlyFollowedAreChosen() throws Exception {
        // The settings are read and written back through SettingsService before MainActivity is
        // opened, so the saved range is already 1 when the page is created.
        com.branezo.liveapp.score.settings.entity.FbSysSettings settings =
                com.branezo.liveapp.score.settings.service.SettingsService.getSettings();
        settings.setRange(1);
        com.branezo.liveapp.score.settings.service.SettingsService.update(settings);
        serveLive();
        Fragment all = open(1).getCurFragment();
        StubBackend.await(() -> count(all) == 3);
        pushGoal();
        // With range 1 the score still updates; only the pop-up is held back, so no tv_event view
        // is found.
        StubBackend.await(() -> "2-0".equals(score(all, 1)));
        assertNull(main.get().findViewById(R.id.tv_event));
    }

    @Test
    public void liveListErrorShowsErrorState() throws Exception {
        StubBackend.serve(FB_LIVE, "{\"code\":500,\"message\":\"busy\"}");
        Fragment all = open(1).getCurFragment();
        StateLayout state = all.getView().findViewById(R.id.state_layout_recycler_view);
        // Waiting on the recorded request as well as on the state ties the error to the served
        // code 500 reply.
        StubBackend.await(() -> server.lastRequest(FB_LIVE) != null
                && state.getCurrentState() == StateLayout.STATE_ERROR);
    }

    @Test
    public void scheduleLoadsTodayAndADayClickAsksForThatDay() throws Exception {
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":["
                + Scores.match(5, 1, "意甲", "米兰", "国米", 0, 0) + ","
                + Scores.match(6, 1, "意甲", "罗马", "拉齐奥", 0, 0) + "]}}");
        Fragment page = showTab(open(1), 2);
        StubBackend.await(() -> count(page) == 2);
        assertEquals(2, Views.rows(list(page)));
        // The first load, made when the tab opens, asks with type 1 and some date.
        StubServer.Recorded first = server.lastRequest(FB_MATCH);
        assertEquals("1", first.queryParameter("type"));
        assertNotNull(first.queryParameter("date"));

        // Records are cleared so the lastRequest checks below see only the load made by the day
        // click.
        server.clearRecords();
        // The day click gets an empty result list, so the list must end in STATE_EMPTY with no
        // rows.
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":[]}}");
        LinearLayout days = page.getView().findViewById(R.id.layout_date);
        assertEquals(7, days.getChildCount());
        // The chosen day shows in a date tip laid over the screen's content.
        ViewGroup content = main.get().findViewById(android.R.id.content);
        List<View> added = new ArrayList<>();
        // The tip is added to the content view and later removed, so a listener records each added
        // child. The last one added after the click is taken as the tip.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Child 2 is the third of the seven day labels.
        days.getChildAt(2).performClick();
        StateLayout state = page.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> server.lastRequest(FB_MATCH) != null
                && state.getCurrentState() == StateLayout.STATE_EMPTY);
        assertEquals(0, count(page));
        String date = server.lastRequest(FB_MATCH).queryParameter("date");
        // The query date with its first five characters dropped must equal the first five
        // characters of the clicked label.
        assertEquals(((TextView) days.getChildAt(2)).getText().toString().substring(0, 5), date.substring(5));
        View tip = added.get(added.size() - 1);
        // The tip shows the full date string that the request carried.
        assertEquals(date, ((TextView) tip.findViewById(R.id.date)).getText().toString());
        // Once it has faded out, the tip leaves the content.
        StubBackend.await(() -> tip.getParent() == null);
    }

    @Test
    public void basketballAllTabShowsTheServedMatches() throws Exception {
        // The all tab's reply is a bare array, while the results and follow tabs below are served
        // a data object holding a result array.
        StubBackend.serve(BB_MATCH, "{\"code\":200,\"data\":[" + Scores.bbMatch(7, 1, "湖人", "勇士")
                + "," + Scores.bbMatch(8, 3, "凯尔特人", "热火") + "]}");
        Fragment all = open(2).getCurFragment();
        StubBackend.await(() -> count(all) == 2);
        assertEquals(2, Views.rows(list(all)));
        // The all tab asks with type 0, the results tab with -1 and the follow tab with 2.
        assertEquals("0", server.lastRequest(BB_MATCH).queryParameter("type"));
        assertEquals("凯尔特人", ((TextView) Scores.row(list(all), 1).findViewById(R.id.homeName)).getText().toString());
    }

    @Test
    public void basketballResultsAskForTheFinishedDays() throws Exception {
        StubBackend.serve(BB_MATCH, "{\"code\":200,\"data\":{\"result\":["
                + Scores.bbMatch(9, 10, "湖人", "勇士") + "," + Scores.bbMatch(10, 10, "快船", "太阳") + "]}}");
        Fragment results = showTab(open(2), 3);
        StubBackend.await(() -> count(results) == 2);
        assertEquals(2, Views.rows(list(results)));
        assertEquals("-1", server.lastRequest(BB_MATCH).queryParameter("type"));
    }

    @Test
    public void basketballFollowFromTheRowShowsInTheFollowTab() throws Exception {
        StubBackend.serve(BB_MATCH, "{\"code\":200,\"data\":[" + Scores.bbMatch(7, 1, "湖人", "勇士")
                + "," + Scores.bbMatch(8, 3, "凯尔特人", "热火") + "]}");
        FootballBasketballMainFragment basketball = open(2);
        Fragment all = basketball.getCurFragment();
        StubBackend.await(() -> count(all) == 2);
        // Both rows are followed through their collect buttons, after which BBAttentionService
        // finds match 8.
        Scores.row(list(all), 0).findViewById(R.id.collect).performClick();
        Scores.row(list(all), 1).findViewById(R.id.collect).performClick();
        assertNotNull(com.branezo.liveapp.score.basketball.service.BBAttentionService.find(8));

        StubBackend.serve(BB_MATCH, "{\"code\":200,\"data\":{\"result\":[" + Scores.bbMatch(7, 1, "湖人", "勇士")
                + "," + Scores.bbMatch(8, 3, "凯尔特人", "热火") + "]}}");
        Fragment follow = showTab(basketball, 4);
        StubBackend.await(() -> count(follow) == 2);
        assertEquals(2, Views.rows(list(follow)));
        StubServer.Recorded req = server.lastRequest(BB_MATCH);
        assertEquals("2", req.queryParameter("type"));
        // The follow load lists both followed ids comma-separated, here 7,8.
        assertEquals("7,8", req.queryParameter("ids"));
    }
}
