package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.score.football.fragment.FBProcessResultMainFragment;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.socket.util.SocketConst;
import com.youqiu.statelayout.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScoreListsTest {

    private static final String FB_LIVE = "/live/football/live";
    private static final String FB_MATCH = "/live/football/match";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    @After
    public void tearDown() {
        ScoreHost.closeHost();
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    private static int count(Fragment page) {
        return list(page).getAdapter().getItemCount();
    }

    private void serveLive() throws Exception {
        StubBackend.serve(FB_LIVE, "{\"code\":200,\"data\":[" + ScoreHost.match(1, 1, "英超", "阿森纳", "切尔西", 0, 0)
                + "," + ScoreHost.match(2, 2, "西甲", "皇马", "巴萨", 1, 0) + "]}");
    }

    @Test
    public void footballAllAndLiveTabsShowTheServedMatches() throws Exception {
        serveLive();
        FootballBasketballMainFragment main = FootballBasketballMainFragment.getInstance(1);
        ScoreHost.host(main);
        Fragment all = main.getCurFragment();
        StubBackend.await(() -> count(all) == 2);
        TextView team = ScoreHost.row(list(all), 1).findViewById(R.id.team_left);
        assertEquals("皇马", team.getText().toString());

        ViewPager pager = main.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment live = main.getCurFragment();
        StubBackend.await(() -> live.getView() != null && count(live) == 1);
    }

    @Test
    public void pushedGoalUpdatesTheRowScore() throws Exception {
        serveLive();
        FootballBasketballMainFragment main = FootballBasketballMainFragment.getInstance(1);
        AppCompatActivity activity = ScoreHost.host(main);
        Fragment all = main.getCurFragment();
        StubBackend.await(() -> count(all) == 2);
        String data = "{\\\"id\\\":2,\\\"type\\\":1,\\\"event\\\":0,\\\"home\\\":2,\\\"away\\\":0,"
                + "\\\"homeName\\\":\\\"皇马\\\",\\\"awayName\\\":\\\"巴萨\\\",\\\"time\\\":\\\"67\\\"}";
        activity.sendBroadcast(new Intent(SocketConst.RECEIVER_ACTION)
                .putExtra("message", "{\"data\":\"" + data + "\"}"));
        StubBackend.await(() -> "2-0".equals(((TextView) ScoreHost.row(list(all), 1)
                .findViewById(R.id.score)).getText().toString()));
        // The goal pops up over the screen (all matches by default).
        TextView event = activity.findViewById(R.id.tv_event);
        assertNotNull(event);
        assertEquals("67'进球", event.getText().toString());
        assertEquals("皇马", ((TextView) activity.findViewById(R.id.tv_name_home)).getText().toString());
    }

    @Test
    public void liveListErrorShowsErrorState() throws Exception {
        StubBackend.serve(FB_LIVE, "{\"code\":500,\"message\":\"busy\"}");
        Fragment page = com.branezo.liveapp.score.football.fragment.FBImdlFragment.getInstance(false);
        ScoreHost.host(page);
        StateLayout state = page.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> server.lastRequest(FB_LIVE) != null
                && state.getCurrentState() == StateLayout.STATE_ERROR);
    }

    @Test
    public void scheduleLoadsTodayAndADayClickAsksForThatDay() throws Exception {
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":["
                + ScoreHost.match(5, 1, "意甲", "米兰", "国米", 0, 0) + "]}}");
        Fragment page = FBProcessResultMainFragment.getInstance(1);
        ScoreHost.host(page);
        StubBackend.await(() -> count(page) == 1);
        StubServer.Recorded first = server.lastRequest(FB_MATCH);
        assertEquals("1", first.queryParameter("type"));
        assertNotNull(first.queryParameter("date"));

        server.clearRecords();
        StubBackend.serve(FB_MATCH, "{\"code\":200,\"data\":{\"result\":[]}}");
        LinearLayout days = page.getView().findViewById(R.id.layout_date);
        assertEquals(7, days.getChildCount());
        days.getChildAt(2).performClick();
        StateLayout state = page.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> server.lastRequest(FB_MATCH) != null
                && state.getCurrentState() == StateLayout.STATE_EMPTY);
        assertEquals(0, count(page));
        String day = ((TextView) days.getChildAt(2)).getText().toString().substring(0, 5);
        assertEquals(day, server.lastRequest(FB_MATCH).queryParameter("date").substring(5));
        // The chosen day shows in the date tip over the list.
        assertEquals(server.lastRequest(FB_MATCH).queryParameter("date"),
                ((TextView) page.getActivity().findViewById(R.id.date)).getText().toString());
    }


    @Test
    public void basketballAllTabShowsTheServedMatches() throws Exception {
        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":[" + ScoreHost.bbMatch(7, 1, "湖人", "勇士")
                + "," + ScoreHost.bbMatch(8, 3, "凯尔特人", "热火") + "]}");
        FootballBasketballMainFragment main = FootballBasketballMainFragment.getInstance(2);
        ScoreHost.host(main);
        Fragment all = main.getCurFragment();
        StubBackend.await(() -> count(all) == 2);
        StubServer.Recorded req = server.lastRequest("/live/basketball/match");
        assertEquals("0", req.queryParameter("type"));
        TextView home = ScoreHost.row(list(all), 1).findViewById(R.id.homeName);
        assertEquals("凯尔特人", home.getText().toString());
    }

    @Test
    public void basketballResultsAskForTheFinishedDays() throws Exception {
        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":{\"result\":["
                + ScoreHost.bbMatch(9, 10, "湖人", "勇士") + "]}}");
        Fragment page = com.branezo.liveapp.score.basketball.main.BBProcessResultMainFragment.getInstance(-1);
        ScoreHost.host(page);
        StubBackend.await(() -> count(page) == 1);
        assertEquals("-1", server.lastRequest("/live/basketball/match").queryParameter("type"));
    }

    @Test
    public void goalOfAnUnfollowedMatchDoesNotPopUpWhenOnlyFollowedAreChosen() throws Exception {
        com.branezo.liveapp.score.settings.entity.FbSysSettings settings =
                com.branezo.liveapp.score.settings.service.SettingsService.getSettings();
        settings.setRange(1);
        com.branezo.liveapp.score.settings.service.SettingsService.update(settings);
        serveLive();
        Fragment all = com.branezo.liveapp.score.football.fragment.FBImdlFragment.getInstance(false);
        AppCompatActivity activity = ScoreHost.host(all);
        StubBackend.await(() -> count(all) == 2);
        String data = "{\\\"id\\\":2,\\\"type\\\":1,\\\"event\\\":0,\\\"home\\\":2,\\\"away\\\":0,\\\"time\\\":\\\"67\\\"}";
        activity.sendBroadcast(new Intent(SocketConst.RECEIVER_ACTION)
                .putExtra("message", "{\"data\":\"" + data + "\"}"));
        StubBackend.await(() -> "2-0".equals(((TextView) ScoreHost.row(list(all), 1)
                .findViewById(R.id.score)).getText().toString()));
        assertNull(activity.findViewById(R.id.tv_event));
    }

    @Test
    public void basketballFollowFromTheRowShowsInTheFollowTab() throws Exception {
        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":[" + ScoreHost.bbMatch(8, 3, "凯尔特人", "热火") + "]}");
        FootballBasketballMainFragment main = FootballBasketballMainFragment.getInstance(2);
        ScoreHost.host(main);
        Fragment all = main.getCurFragment();
        StubBackend.await(() -> count(all) == 1);
        ScoreHost.row(list(all), 0).findViewById(R.id.collect).performClick();
        assertNotNull(com.branezo.liveapp.score.basketball.service.BBAttentionService.find(8));

        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":{\"result\":["
                + ScoreHost.bbMatch(8, 3, "凯尔特人", "热火") + "]}}");
        ViewPager pager = main.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment follow = main.getCurFragment();
        StubBackend.await(() -> follow.getView() != null && count(follow) == 1);
        StubServer.Recorded req = server.lastRequest("/live/basketball/match");
        assertEquals("8", req.queryParameter("ids"));
        assertEquals("2", req.queryParameter("type"));
    }
}
