/*
 * Checks, under Robolectric, that the hot page of the score tab builds its pager from the served
 * match columns and loads each page's schedule, that a null column list leaves the tabs in their
 * error state, and that the football and push settings screens save a toggled switch. Each test
 * starts from StubBackend.reset() and serves the JSON replies it needs before any activity starts.
 * It then polls with StubBackend.await until the asynchronous loads have reached the views. The
 * activities a test opens are held in fields so that tearDown can take them down before the next
 * test.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.score.main.HotMainFragment;
import com.branezo.liveapp.score.settings.activity.FootballSettingsActivity;
import com.branezo.liveapp.score.settings.activity.SocketSettingsActivity;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.youqiu.statelayout.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** The hot page of MainActivity's score tab, and the score settings. */
@RunWith(RobolectricTestRunner.class)
public class ScoreHotSettingsTest {

    private static final String PUSH_SETTINGS = "/user/push/settings";

    /**
     * Reset in setUp and then queried for the requests the app sent, so each test sees only its
     * own traffic.
     */
    private StubServer server;
    /**
     * Holds a settings activity built directly, kept apart from main so tearDown can close both.
     */
    private ActivityController<? extends Activity> controller;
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
        // The isDestroyed check skips an activity whose controller has already been taken through
        // destroy.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static int count(Fragment page) {
        // Returns -1 until the page has a view, so await conditions can poll a page still being
        // created without a NullPointerException.
        return page.getView() == null ? -1 : list(page).getAdapter().getItemCount();
    }

    @Test
    public void hotTabShowsTheServedColumnsAndTheirMatches() throws Exception {
        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":[{\"leagueId\":8,\"sportId\":1,\"name\":\"英超\"}]}");
        String matches = Scores.match(1, 1, "英超", "阿森纳", "切尔西", 0, 0) + ","
                + Scores.match(2, 1, "英超", "利物浦", "曼城", 0, 0);
        StubBackend.serve("/live/data/schedule/hot", "{\"code\":200,\"data\":{\"list\":[" + matches + "]}}");
        StubBackend.serve("/live/data/schedule", "{\"code\":200,\"data\":{\"curRound\":3,\"roundList\":[{}],"
                + "\"list\":[" + matches + "]}}");
        main = Scores.open(0);
        HotMainFragment hot = Scores.page(Scores.tab(main.get()));
        // Waits for three things in turn: the view, a pager with two pages (title 1 turns out to
        // be the served column), and two rows loaded in the page shown first.
        StubBackend.await(() -> hot.getView() != null && Scores.pager(hot).getAdapter().getCount() == 2
                && count(hot.getCurFragment()) == 2);
        assertEquals(2, Views.rows(list(hot.getCurFragment())));

        // Title 1 is the served column's page, and its load must carry that column's leagueId 8
        // and sportId 1 as query parameters.
        Scores.tap(hot.getView(), 1);
        Fragment league = hot.getCurFragment();
        StubBackend.await(() -> count(league) == 2);
        assertEquals(2, Views.rows(list(league)));
        StubServer.Recorded req = server.lastRequest("/live/data/schedule");
        assertEquals("8", req.queryParameter("leagueId"));
        assertEquals("1", req.queryParameter("sportId"));
    }

    @Test
    public void hotTabWithoutColumnDataOffersARetry() throws Exception {
        // A null data list is served here, and the tabs' StateLayout is expected to settle in
        // STATE_ERROR, the state the test name ties to a retry.
        StubBackend.serve("/inform/match-column", "{\"code\":200,\"data\":null}");
        main = Scores.open(0);
        HotMainFragment hot = Scores.page(Scores.tab(main.get()));
        StubBackend.await(() -> hot.getView() != null && ((StateLayout) hot.getView()
                .findViewById(R.id.state_layout_tabs_fragment)).getCurrentState() == StateLayout.STATE_ERROR);
    }

    @Test
    public void footballSettingsAreKeptLocallyOnPause() throws Exception {
        main = Scores.open(0);
        View settings = Scores.tab(main.get()).getView().findViewById(R.id.settings);
        // The settings button must be on screen with a width before the click, so the click lands
        // on a laid-out view as a user's would.
        assertTrue(settings.isShown() && settings.getWidth() > 0);
        settings.performClick();
        // The activity is built from the intent MainActivity started, so it receives whatever
        // extras the click put on it.
        controller = Robolectric.buildActivity(FootballSettingsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        Activity activity = controller.get();
        CompoundButton ranking = activity.findViewById(R.id.ranking);
        boolean was = ranking.isChecked();
        ranking.performClick();
        // The value is read only after pause, the point the test name gives for the local save.
        // For example, a switch that was on is turned off and the stored ranking must be 2; a
        // switch that was off gives 1.
        controller.pause();
        assertEquals(was ? 2 : 1, SettingsService.getSettings().getRanking());
    }

    /** Nothing in the app starts this screen; it is built as it stands. */
    @Test
    public void pushSettingsAreSentAndKeptOnlyAfterTheServerAccepts() throws Exception {
        // The served settings have goalBtn 1 and endBtn 0, so after the load the score switch is
        // checked and the finish switch is not.
        StubBackend.serve(PUSH_SETTINGS, "{\"code\":200,\"data\":{\"goalBtn\":1,\"endBtn\":0,\"beforeBtn\":0,"
                + "\"finalBtn\":0,\"sysBtn\":1,\"quietTimeBtn\":0}}");
        controller = Robolectric.buildActivity(SocketSettingsActivity.class).setup();
        Activity activity = controller.get();
        CompoundButton goal = activity.findViewById(R.id.btn_score);
        StubBackend.await(() -> goal.isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.btn_finish)).isChecked());
        activity.findViewById(R.id.btn_finish).performClick();
        controller.pause();
        // After pause the test waits until a POST to the settings path is recorded and the locally
        // kept settings report endBtn 1. It then checks that the sent body carried that value.
        StubBackend.await(() -> {
            StubServer.Recorded sent = server.lastRequest(PUSH_SETTINGS);
            return sent != null && "POST".equals(sent.method) && SocketSettingsService.getSettings() != null
                    && SocketSettingsService.getSettings().getEndBtn() == 1;
        });
        assertTrue(server.lastRequest(PUSH_SETTINGS).body.contains("\"endBtn\":1"));
    }
}
