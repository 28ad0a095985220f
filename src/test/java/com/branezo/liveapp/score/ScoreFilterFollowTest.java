/*
 * Robolectric tests that drive the score tab of MainActivity against a stub HTTP server: following
 * matches from the list rows, and the competition filter reached through the select button. Each
 * test first registers canned JSON replies with StubBackend, then opens the football (1) or
 * basketball (2) list through the Scores helpers, clicks views, and waits with StubBackend.await
 * until the adapter, the drawn rows or the recorded requests match. The filter tests build
 * SelectMainActivity from the intent that MainActivity started, pick options and confirm, then
 * bring MainActivity back to check which rows are left. Both activity controllers are kept in
 * fields so tearDown can shut down whatever a test opened.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.score.select.dao.BBCompetitionSelectDao;
import com.branezo.liveapp.score.select.fragment.BBSelectAllFragment;
import com.branezo.liveapp.score.select.fragment.BBSelectOtherFragment;
import com.branezo.liveapp.score.select.fragment.SelectAllFragment;
import com.branezo.liveapp.score.select.fragment.SelectOtherFragment;
import com.branezo.liveapp.score.select.main.SelectMainActivity;
import com.youqiu.statelayout.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** Following from the score lists, and the competition filter that the score tab's select button opens. */
@RunWith(RobolectricTestRunner.class)
public class ScoreFilterFollowTest {

    /**
     * Paths the stub server answers. FB_MATCH serves the follow page's request by match ids, and
     * the two filter paths return league lists with match counts.
     */
    private static final String FB_LIVE = "/live/football/live";
    private static final String FB_MATCH = "/live/football/match";
    private static final String FB_FILTER = "/live/football/filter";
    private static final String BB_FILTER = "/live/basketball/filter";
    private static final String BB_MATCH = "/live/basketball/match";

    private StubServer server;
    private ActivityController<MainActivity> main;
    /**
     * Stays null in the tests that never open the filter, which tearDown checks for.
     */
    private ActivityController<SelectMainActivity> select;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset backend; the returned server is used to inspect recorded
        // requests and their parameters.
        server = StubBackend.reset();
    }

    @After
    public void tearDown() {
        // confirm already destroys the filter activity, so this check keeps its lifecycle from
        // being run a second time.
        if (select != null && !select.get().isDestroyed()) {
            select.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Removes the login that followWhenLoggedInWaitsForTheServer saves, so it does not carry
        // into the next test.
        LoginService.deleteAutoLogin();
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static int count(Fragment page) {
        // Gives -1 while the fragment has no view yet, so await predicates such as count(all) == 2
        // stay false instead of throwing.
        return page.getView() == null ? -1 : list(page).getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first page (全部) of the score tab's football (1) or basketball (2) page. */
    private Fragment openList(int sport) {
        main = Scores.open(sport);
        // getCurFragment is the page shown now; right after opening, that is the first page (全部).
        return ((FootballBasketballMainFragment) Scores.page(Scores.tab(main.get()))).getCurFragment();
    }

    /** The score tab's select button on that page opens the filter over MainActivity. */
    private SelectMainActivity openSelect(int sport) {
        openList(sport);
        View button = Scores.tab(main.get()).getView().findViewById(R.id.selectBtn);
        // Checks that the button is visible and laid out, not only present in the view tree.
        assertTrue(button.isShown() && button.getWidth() > 0);
        button.performClick();
        // Pauses and stops MainActivity as it would be when the filter activity covers it; confirm
        // later restarts and resumes it.
        main.pause().stop();
        // Builds the filter activity from the exact intent the click started, so it gets the same
        // extras.
        select = Robolectric.buildActivity(SelectMainActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        return select.get();
    }

    /** The filter page that shows now, of class c. */
    private static <F extends Fragment> F shownPage(SelectMainActivity activity, Class<F> c) {
        // Runs pending main-looper work so that fragment transactions from a tab switch finish
        // first. Only resumed fragments are kept because several pages may share a class; get()
        // throws if none is resumed.
        shadowOf(Looper.getMainLooper()).idle();
        return c.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> c.isInstance(f) && f.isResumed()).findFirst().get());
    }

    /** Confirms the filter page and comes back to MainActivity's list. */
    private Fragment confirm(Fragment page) {
        // ButterKnife's click listener takes one click per frame.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm click must finish SelectMainActivity; the assertion below checks this before
        // the controller destroys it.
        page.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(select.get().isFinishing());
        select.pause().stop().destroy();
        // Brings MainActivity back to the foreground, and the idle lets its list react to the new
        // choice before the current page is read.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return ((FootballBasketballMainFragment) Scores.page(Scores.tab(main.get()))).getCurFragment();
    }

    /**
     * Two leagues, ids 1 and 2, with 3 and 4 matches. Hiding both gives 7 hidden, and hiding only
     * the first gives 3.
     */
    private static String filter(String first, String second) {
        return "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"" + first + "\",\"count\":3},"
                + "{\"leagueId\":2,\"leagueName\":\"" + second + "\",\"count\":4}]}";
    }

    @Test
    public void followFromTheLiveRowIsStoredAndTheFollowTabAsksForIt() throws Exception {
        String matches = Scores.match(2, 2, "西甲", "皇马", "巴萨", 1, 0) + "," + Scores.match(3, 1, "法甲", "巴黎", "里昂", 0, 0);
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + matches + "]}");
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":[" + matches + "]}}");
        Fragment all = openList(1);
        StubBackend.await(() -> count(all) == 2);
        Scores.row(list(all), 0).findViewById(R.id.collect).performClick();
        Scores.row(list(all), 1).findViewById(R.id.collect).performClick();
        // AttentionService.find looks up a stored follow by match id, so each click above has
        // stored one follow.
        assertNotNull(AttentionService.find(2));
        assertNotNull(AttentionService.find(3));

        FootballBasketballMainFragment football = Scores.page(Scores.tab(main.get()));
        // Scores.tap with 4 switches the football page to the follow list, whose request must send
        // the followed ids joined by commas ("2,3") and type 2.
        Scores.tap(football.getView(), 4);
        Fragment follow = football.getCurFragment();
        StubBackend.await(() -> count(follow) == 2);
        // Views.rows counts the rows actually drawn, which is checked on top of the adapter count.
        assertEquals(2, Views.rows(list(follow)));
        StubServer.Recorded req = server.lastRequest(FB_MATCH);
        assertEquals("2,3", req.queryParameter("ids"));
        assertEquals("2", req.queryParameter("type"));
    }

    @Test
    public void followedMatchesLeaveTheFollowTabOneRowAtATime() throws Exception {
        String matches = Scores.match(2, 2, "西甲", "皇马", "巴萨", 1, 0) + "," + Scores.match(3, 1, "法甲", "巴黎", "里昂", 0, 0)
                + "," + Scores.match(4, 1, "意甲", "米兰", "国米", 0, 0);
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + matches + "]}");
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":[" + matches + "]}}");
        Fragment all = openList(1);
        StubBackend.await(() -> count(all) == 3);
        // Follows all three matches so that the follow page starts with three rows.
        for (int i = 0; i < 3; i++) {
            Scores.row(list(all), i).findViewById(R.id.collect).performClick();
        }
        FootballBasketballMainFragment football = Scores.page(Scores.tab(main.get()));
        Scores.tap(football.getView(), 4);
        Fragment follow = football.getCurFragment();
        StubBackend.await(() -> count(follow) == 3 && Views.rows(list(follow)) == 3);

        // The server takes the last match off the list (type 60).
        main.get().sendBroadcast(new android.content.Intent(com.branezo.liveapp.socket.util.SocketConst.RECEIVER_ACTION)
                .putExtra("message", "{\"data\":\"{\\\"id\\\":4,\\\"type\\\":60}\"}"));
        // The type 60 message for match 4 must shrink the follow list from 3 to 2 without any new
        // click.
        StubBackend.await(() -> count(follow) == 2);
        assertEquals(2, Views.rows(list(follow)));

        // Unfollowing the first row leaves the second.
        Scores.row(list(follow), 0).findViewById(R.id.collect).performClick();
        // Lets the list redraw after the unfollow click before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Views.rows(list(follow)));
        // 巴黎 is the team given for match 3, so the row left is the second followed match, not the
        // first.
        assertEquals("巴黎", text(Scores.row(list(follow), 0), R.id.team_left));
    }

    @Test
    public void followWhenLoggedInWaitsForTheServer() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        // Logged in as user 42, a follow is sent to /live/football/collect before anything is
        // stored.
        LoginService.updateAutoLogin(42);
        // The first follow attempt gets this refusal (code 500).
        StubBackend.serve("/live/football/collect", "{\"code\":500,\"message\":\"busy\"}");
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + Scores.match(2, 2, "西甲", "皇马", "巴萨", 1, 0)
                + "," + Scores.match(3, 1, "法甲", "巴黎", "里昂", 0, 0) + "]}");
        Fragment all = openList(1);
        StubBackend.await(() -> count(all) == 2);
        // A refused follow changes nothing.
        Scores.row(list(all), 0).findViewById(R.id.collect).performClick();
        // Waits until the collect request is recorded and OkHttp has no running call, so its
        // response has been handled; the idle below then runs any callback posted to the main
        // thread.
        StubBackend.await(() -> server.lastRequest("/live/football/collect") != null && com.zhy.http.okhttp.OkHttpUtils
                .getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal nothing is stored for match 2.
        assertNull(AttentionService.find(2));
        StubBackend.serve("/live/football/collect", "{\"code\":200,\"data\":\"ok\"}");
        Scores.row(list(all), 0).findViewById(R.id.collect).performClick();
        StubBackend.await(() -> AttentionService.find(2) != null);
        // The body of the second, accepted request must carry both matchId=2 and userId=42.
        String body = server.lastRequest("/live/football/collect").body;
        assertTrue(body, body.contains("matchId=2") && body.contains("userId=42"));
    }

    @Test
    public void filterHidesTheUnchosenCompetitionsFromTheLiveList() throws Exception {
        StubBackend.serve(FB_FILTER, filter("英超", "西甲"));
        SelectMainActivity activity = openSelect(1);
        // The first page (全部); the other option pages carry views with the same ids.
        SelectAllFragment page = shownPage(activity, SelectAllFragment.class);
        TextView hidden = page.getView().findViewById(R.id.tv_hide_count);
        // Waits for the filter request and for a hidden count of 0 before anything is unticked.
        StubBackend.await(() -> server.lastRequest(FB_FILTER) != null && hidden.getText().toString().contains("0"));
        // The first page asks for the filter list with type 0.
        assertEquals("0", server.lastRequest(FB_FILTER).queryParameter("type"));
        // Reverse: every competition hidden (3 + 4 matches).
        page.getView().findViewById(R.id.tv_select_reverse).performClick();
        assertTrue(hidden.getText().toString().contains("7"));

        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + Scores.match(2, 2, "西甲", "皇马", "巴萨", 1, 0)
                + "," + Scores.match(3, 1, "法甲", "巴黎", "里昂", 0, 0)
                + "," + Scores.match(4, 1, "意甲", "米兰", "国米", 0, 0) + "]}");
        // Clearing the records lets lastRequest(FB_LIVE) != null prove a fresh live request after
        // confirm.
        server.clearRecords();
        Fragment live = confirm(page);
        // Both listed leagues (英超, 西甲) are hidden, so only match 2 (西甲) drops; the 法甲 and 意甲
        // matches are not in the filter list and stay, giving 3 - 1 = 2 rows.
        StubBackend.await(() -> server.lastRequest(FB_LIVE) != null && count(live) == 2);
        assertEquals(2, Views.rows(list(live)));
        assertEquals("巴黎", text(Scores.row(list(live), 0), R.id.team_left));
        assertEquals("米兰", text(Scores.row(list(live), 1), R.id.team_left));
    }

    @Test
    public void emptyFilterListShowsTheEmptyState() throws Exception {
        StubBackend.serve(FB_FILTER, "{\"code\":200,\"data\":[]}");
        SelectMainActivity activity = openSelect(1);
        StateLayout state = shownPage(activity, SelectAllFragment.class).getView().findViewById(R.id.state_layout_recycler_view);
        // An empty data array must put the page's StateLayout into its empty state.
        StubBackend.await(() -> server.lastRequest(FB_FILTER) != null && state.getCurrentState() == StateLayout.STATE_EMPTY);
    }

    @Test
    public void lotteryOptionKeepsOnlyTheChosenCompetitionsAndSwitchesTheLiveAddress() throws Exception {
        StubBackend.serve(FB_FILTER, filter("英超", "西甲"));
        SelectMainActivity activity = openSelect(1);
        Scores.tap(activity.getWindow().getDecorView(), 2); // 竞彩
        SelectOtherFragment jc = shownPage(activity, SelectOtherFragment.class);
        StubBackend.await(() -> count(jc) == 2);
        // The 竞彩 page asks for the filter list with type 2.
        assertEquals("2", server.lastRequest(FB_FILTER).queryParameter("type"));
        // Untick 英超, then confirm.
        Scores.row(list(jc), 0).performClick();
        // Unticking 英超, which holds 3 matches, puts 3 in the hidden count.
        assertTrue(((TextView) jc.getView().findViewById(R.id.tv_hide_count)).getText().toString().contains("3"));

        // With this option the live list is loaded from /live/football/jczq instead of FB_LIVE; of
        // its three matches only the 英超 one (match 3) is dropped, leaving matches 2 and 4, with 马竞
        // in the second row.
        StubBackend.serve("/live/football/jczq", "{\"code\":200,\"data\":[" + Scores.match(2, 2, "西甲", "皇马", "巴萨", 1, 0)
                + "," + Scores.match(3, 1, "英超", "阿森纳", "切尔西", 0, 0)
                + "," + Scores.match(4, 1, "西甲", "马竞", "塞维利亚", 0, 0) + "]}");
        Fragment live = confirm(jc);
        StubBackend.await(() -> server.lastRequest("/live/football/jczq") != null && count(live) == 2);
        assertEquals(2, Views.rows(list(live)));
        assertEquals("马竞", text(Scores.row(list(live), 1), R.id.team_left));
    }

    @Test
    public void basketballFilterHidesTheUnchosenCompetitions() throws Exception {
        StubBackend.serve(BB_FILTER, "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"NBA\",\"count\":2},"
                + "{\"leagueId\":2,\"leagueName\":\"CBA\",\"count\":3}]}");
        SelectMainActivity activity = openSelect(2);
        BBSelectAllFragment page = shownPage(activity, BBSelectAllFragment.class);
        TextView hidden = page.getView().findViewById(R.id.tv_hide_count);
        StubBackend.await(() -> server.lastRequest(BB_FILTER) != null && hidden.getText().toString().contains("0"));
        page.getView().findViewById(R.id.tv_select_reverse).performClick();
        // Reverse hides NBA and CBA, 2 + 3 = 5 matches.
        assertTrue(hidden.getText().toString().contains("5"));

        // bbMatch gives league 1, NBA, as the replace calls below rely on, so with every league
        // hidden the list comes back empty.
        StubBackend.serve(BB_MATCH, "{\"code\":200,\"data\":[" + Scores.bbMatch(7, 1, "湖人", "勇士") + "]}");
        server.clearRecords();
        Fragment live = confirm(page);
        StateLayout state = live.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> server.lastRequest(BB_MATCH) != null && state.getCurrentState() == StateLayout.STATE_EMPTY);
        assertEquals(0, count(live));
    }

    @Test
    public void basketballFirstLevelOptionStoresTheChoiceAndKeepsOnlyTheChosenCompetitions() throws Exception {
        StubBackend.serve(BB_FILTER, "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"NBA\",\"count\":2},"
                + "{\"leagueId\":2,\"leagueName\":\"CBA\",\"count\":3}]}");
        SelectMainActivity activity = openSelect(2);
        Scores.tap(activity.getWindow().getDecorView(), 1); // 一级
        BBSelectOtherFragment level = shownPage(activity, BBSelectOtherFragment.class);
        StubBackend.await(() -> count(level) == 2);
        // The 一级 page asks for the filter list with type 1.
        assertEquals("1", server.lastRequest(BB_FILTER).queryParameter("type"));
        // Untick NBA, then confirm.
        Scores.row(list(level), 0).performClick();
        // Unticking NBA, which holds 2 matches, puts 2 in the hidden count.
        assertTrue(((TextView) level.getView().findViewById(R.id.tv_hide_count)).getText().toString().contains("2"));

        // Swapping this league fragment into two bbMatch results moves matches 8 and 9 into CBA,
        // leaving only match 7 in NBA.
        String cba = "\"leagueId\":2,\"leagueName\":\"CBA\"";
        StubBackend.serve(BB_MATCH, "{\"code\":200,\"data\":[" + Scores.bbMatch(7, 1, "湖人", "勇士") + ","
                + Scores.bbMatch(8, 1, "广东", "辽宁").replace("\"leagueId\":1,\"leagueName\":\"NBA\"", cba) + ","
                + Scores.bbMatch(9, 1, "北京", "上海").replace("\"leagueId\":1,\"leagueName\":\"NBA\"", cba) + "]}");
        server.clearRecords();
        Fragment live = confirm(level);
        // Confirm stores option 1 and marks league 1 (NBA) unselected and league 2 (CBA) selected.
        assertEquals(1, BBSelectService.getCurrentOptions_immediately());
        assertEquals(Const.SELECT_FALSE, BBCompetitionSelectDao.findByLeagueId(1).getState());
        assertEquals(Const.SELECT_TRUE, BBCompetitionSelectDao.findByLeagueId(2).getState());
        // Only the two CBA matches stay, in the order served, so 广东 heads the list.
        StubBackend.await(() -> server.lastRequest(BB_MATCH) != null && count(live) == 2);
        assertEquals(2, Views.rows(list(live)));
        assertEquals("广东", text(Scores.row(list(live), 0), R.id.homeName));
    }
}
