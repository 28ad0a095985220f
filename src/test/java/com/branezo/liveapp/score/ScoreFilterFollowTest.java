package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.main.ScoreMainFragment;
import com.branezo.liveapp.score.football.fragment.FBImdlFragment;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.dao.BBCompetitionSelectDao;
import com.branezo.liveapp.score.select.fragment.BBSelectAllFragment;
import com.branezo.liveapp.score.select.fragment.BBSelectOtherFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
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

@RunWith(RobolectricTestRunner.class)
public class ScoreFilterFollowTest {

    private static final String FB_LIVE = "/live/football/live";
    private static final String FB_MATCH = "/live/football/match";
    private static final String FB_FILTER = "/live/football/filter";

    private StubServer server;
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    @After
    public void tearDown() {
        ScoreHost.closeHost();
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static int count(Fragment page) {
        return ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void followFromTheLiveRowIsStoredAndTheFollowTabAsksForIt() throws Exception {
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + ScoreHost.match(2, 2, "西甲", "皇马", "巴萨", 1, 0) + "]}");
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":["
                + ScoreHost.match(2, 2, "西甲", "皇马", "巴萨", 1, 0) + "]}}");
        ScoreMainFragment score = ScoreMainFragment.getInstance();
        ScoreHost.host(score);
        ViewPager outer = score.getView().findViewById(R.id.viewPager);
        outer.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        FootballBasketballMainFragment football = (FootballBasketballMainFragment)
                score.getChildFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof FootballBasketballMainFragment).findFirst().get();
        StubBackend.await(() -> football.getView() != null && football.getCurFragment().getView() != null
                && count(football.getCurFragment()) == 1);
        RecyclerView rv = football.getCurFragment().getView().findViewById(R.id.recycler_view);
        ScoreHost.row(rv, 0).findViewById(R.id.collect).performClick();
        assertNotNull(AttentionService.find(2));

        ((ViewPager) football.getView().findViewById(R.id.viewPager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment follow = football.getCurFragment();
        StubBackend.await(() -> follow.getView() != null && count(follow) == 1);
        StubServer.Recorded req = server.lastRequest(FB_MATCH);
        assertEquals("2", req.queryParameter("ids"));
        assertEquals("2", req.queryParameter("type"));
    }

    @Test
    public void followWhenLoggedInWaitsForTheServer() throws Exception {
        com.branezo.liveapp.mine.login.service.LoginService.saveLoginStatus("13800000000", "token");
        com.branezo.liveapp.mine.login.service.LoginService.updateAutoLogin(42);
        StubBackend.serve("/live/football/collect", "{\"code\":500,\"message\":\"busy\"}");
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + ScoreHost.match(2, 2, "西甲", "皇马", "巴萨", 1, 0) + "]}");
        Fragment page = FBImdlFragment.getInstance(false);
        ScoreHost.host(page);
        StubBackend.await(() -> count(page) == 1);
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        // A refused follow changes nothing.
        ScoreHost.row(rv, 0).findViewById(R.id.collect).performClick();
        StubBackend.await(() -> server.lastRequest("/live/football/collect") != null && com.zhy.http.okhttp.OkHttpUtils
                .getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, AttentionService.find(2));
        StubBackend.serve("/live/football/collect", "{\"code\":200,\"data\":\"ok\"}");
        ScoreHost.row(rv, 0).findViewById(R.id.collect).performClick();
        StubBackend.await(() -> AttentionService.find(2) != null);
        String body = server.lastRequest("/live/football/collect").body;
        assertTrue(body, body.contains("matchId=2") && body.contains("userId=42"));
    }

    @Test
    public void filterHidesTheUnchosenCompetitionsFromTheLiveList() throws Exception {
        StubBackend.serve(FB_FILTER, "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"英超\",\"count\":3},"
                + "{\"leagueId\":2,\"leagueName\":\"西甲\",\"count\":4}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMainActivity.enter(from, 1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(SelectMainActivity.class, intent).setup();
        Activity select = controller.get();
        // The first page (全部); the other option pages carry views with the same ids.
        android.view.View page = ((SelectMainActivity) select).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectAllFragment).findFirst().get().getView();
        TextView hidden = page.findViewById(R.id.tv_hide_count);
        StubBackend.await(() -> server.lastRequest(FB_FILTER) != null && hidden.getText().toString().contains("0"));
        assertEquals("0", server.lastRequest(FB_FILTER).queryParameter("type"));
        // Reverse: every competition hidden (3 + 4 matches).
        page.findViewById(R.id.tv_select_reverse).performClick();
        assertTrue(hidden.getText().toString().contains("7"));
        // ButterKnife's click listener takes one click per frame.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue(select.isFinishing());

        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + ScoreHost.match(2, 2, "西甲", "皇马", "巴萨", 1, 0)
                + "," + ScoreHost.match(3, 1, "法甲", "巴黎", "里昂", 0, 0) + "]}");
        Fragment live = FBImdlFragment.getInstance(false);
        ScoreHost.host(live);
        StubBackend.await(() -> server.lastRequest(FB_LIVE) != null && count(live) == 1);
        TextView team = ScoreHost.row(live.getView().findViewById(R.id.recycler_view), 0)
                .findViewById(R.id.team_left);
        assertEquals("巴黎", team.getText().toString());
    }

    @Test
    public void emptyFilterListShowsTheEmptyState() throws Exception {
        StubBackend.serve(FB_FILTER, "{\"code\":200,\"data\":[]}");
        controller = Robolectric.buildActivity(SelectMainActivity.class,
                new Intent().putExtra("EXTRA_TYPE", 1)).setup();
        Activity select = controller.get();
        StubBackend.await(() -> {
            StateLayout state = select.findViewById(R.id.state_layout_recycler_view);
            return server.lastRequest(FB_FILTER) != null && state.getCurrentState() == StateLayout.STATE_EMPTY;
        });
    }

    @Test
    public void lotteryOptionKeepsOnlyTheChosenCompetitionsAndSwitchesTheLiveAddress() throws Exception {
        StubBackend.serve(FB_FILTER, "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"英超\",\"count\":3},"
                + "{\"leagueId\":2,\"leagueName\":\"西甲\",\"count\":4}]}");
        controller = Robolectric.buildActivity(SelectMainActivity.class, new Intent().putExtra("EXTRA_TYPE", 1)).setup();
        SelectMainActivity select = (SelectMainActivity) controller.get();
        ((ViewPager) select.findViewById(R.id.viewPager)).setCurrentItem(2); // 竞彩
        shadowOf(Looper.getMainLooper()).idle();
        Fragment jc = select.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectOtherFragment && f.isResumed()).findFirst().get();
        StubBackend.await(() -> count(jc) == 2);
        assertEquals("2", server.lastRequest(FB_FILTER).queryParameter("type"));
        // Untick 英超, then confirm.
        ScoreHost.row(jc.getView().findViewById(R.id.recycler_view), 0).performClick();
        assertTrue(((TextView) jc.getView().findViewById(R.id.tv_hide_count)).getText().toString().contains("3"));
        shadowOf(Looper.getMainLooper()).idle();
        jc.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(select.isFinishing());

        StubBackend.serve("/live/football/jczq", "{\"code\":200,\"data\":[" + ScoreHost.match(2, 2, "西甲", "皇马", "巴萨", 1, 0)
                + "," + ScoreHost.match(3, 1, "英超", "阿森纳", "切尔西", 0, 0) + "]}");
        Fragment live = FBImdlFragment.getInstance(false);
        ScoreHost.host(live);
        StubBackend.await(() -> server.lastRequest("/live/football/jczq") != null && count(live) == 1);
    }

    @Test
    public void basketballFilterHidesTheUnchosenCompetitions() throws Exception {
        StubBackend.serve("/live/basketball/filter", "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"NBA\",\"count\":2},"
                + "{\"leagueId\":2,\"leagueName\":\"CBA\",\"count\":3}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMainActivity.enter(from, 2);
        controller = Robolectric.buildActivity(SelectMainActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        SelectMainActivity select = (SelectMainActivity) controller.get();
        android.view.View page = select.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BBSelectAllFragment).findFirst().get().getView();
        TextView hidden = page.findViewById(R.id.tv_hide_count);
        StubBackend.await(() -> server.lastRequest("/live/basketball/filter") != null
                && hidden.getText().toString().contains("0"));
        page.findViewById(R.id.tv_select_reverse).performClick();
        assertTrue(hidden.getText().toString().contains("5"));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue(select.isFinishing());

        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":[" + ScoreHost.bbMatch(7, 1, "湖人", "勇士") + "]}");
        Fragment live = com.branezo.liveapp.score.basketball.main.BBImdlFragment.getInstance(false);
        ScoreHost.host(live);
        StateLayout state = live.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> server.lastRequest("/live/basketball/match") != null
                && state.getCurrentState() == StateLayout.STATE_EMPTY);
        assertEquals(0, count(live));
    }

    @Test
    public void basketballFirstLevelOptionStoresTheChoiceAndKeepsOnlyTheChosenCompetitions() throws Exception {
        StubBackend.serve("/live/basketball/filter", "{\"code\":200,\"data\":[{\"leagueId\":1,\"leagueName\":\"NBA\",\"count\":2},"
                + "{\"leagueId\":2,\"leagueName\":\"CBA\",\"count\":3}]}");
        // Opened from the basketball immediate page.
        BBSelectConst.CURRENT_COMP_BB = BBSelectConst.PAGE_IMDL_BB;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMainActivity.enter(from, 2);
        controller = Robolectric.buildActivity(SelectMainActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        SelectMainActivity select = (SelectMainActivity) controller.get();
        ((ViewPager) select.findViewById(R.id.viewPager)).setCurrentItem(1); // 一级
        shadowOf(Looper.getMainLooper()).idle();
        Fragment level = select.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BBSelectOtherFragment && f.isResumed()).findFirst().get();
        StubBackend.await(() -> count(level) == 2);
        assertEquals("1", server.lastRequest("/live/basketball/filter").queryParameter("type"));
        // Untick NBA, then confirm.
        ScoreHost.row(level.getView().findViewById(R.id.recycler_view), 0).performClick();
        assertTrue(((TextView) level.getView().findViewById(R.id.tv_hide_count)).getText().toString().contains("2"));
        shadowOf(Looper.getMainLooper()).idle();
        level.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(select.isFinishing());
        assertEquals(1, BBSelectService.getCurrentOptions_immediately());
        assertEquals(Const.SELECT_FALSE, BBCompetitionSelectDao.findByLeagueId(1).getState());
        assertEquals(Const.SELECT_TRUE, BBCompetitionSelectDao.findByLeagueId(2).getState());

        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":[" + ScoreHost.bbMatch(7, 1, "湖人", "勇士") + ","
                + ScoreHost.bbMatch(8, 1, "广东", "辽宁").replace("\"leagueId\":1,\"leagueName\":\"NBA\"",
                        "\"leagueId\":2,\"leagueName\":\"CBA\"") + "]}");
        Fragment live = com.branezo.liveapp.score.basketball.main.BBImdlFragment.getInstance(false);
        ScoreHost.host(live);
        StubBackend.await(() -> server.lastRequest("/live/basketball/match") != null && count(live) == 1);
        TextView home = ScoreHost.row(live.getView().findViewById(R.id.recycler_view), 0).findViewById(R.id.homeName);
        assertEquals("广东", home.getText().toString());
    }
}
