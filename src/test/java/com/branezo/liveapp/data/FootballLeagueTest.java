/*
 * Robolectric tests for a football league opened in the league data activity, with league 3 and
 * season 60 in the intent. setUp serves the season list and an empty table. open() is separate so
 * each test can serve its own responses, or replace the season list, before the activity starts.
 * page() switches the view pager to a tab and waits for its fragment and view; the test then
 * checks the rows shown and the request sent for that tab. Category clicks, stage picks and a
 * season pick each send a new request whose parameters are asserted.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.main.FBTabDataChildDetailProcessFragment;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;
import com.branezo.liveapp.data.subFragment.FootBallDataPlayerFragment;
import com.branezo.liveapp.data.subFragment.FootballDataTeamFragment;
import com.shengrendan.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.StubServer;

/** One football league opened in TabDataMainActivity: player, team and schedule tabs. */
@RunWith(RobolectricTestRunner.class)
public class FootballLeagueTest {

    /**
     * Path of the player ranking request. Its responses put the entries under data.stats.
     */
    private static final String PLAYER = "/live/fb-player/stats/season/statistics";
    /**
     * Path of the team ranking request. Its responses are a plain array of teams.
     */
    private static final String TEAM = "/live/fb-team/stats/season";

    private StubServer server;
    private TabDataMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        StubBackend.serve("/live/fb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":60,\"year\":\"2023-2024\",\"isCurrent\":1}]}");
        StubBackend.serve("/live/football/league/rank/league-rank", "{\"code\":200,\"data\":{\"ranks\":[]}}");
    }

    /**
     * Extra type 1 and league type 1 open a football league. League 3 and season 60 reach the
     * requests checked below.
     */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabDataMainActivity.class);
        intent.putExtra("extra_title", "英超");
        intent.putExtra("extra_league_type", 1);
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_league_id", 3);
        intent.putExtra("extra_cur_season_id", 60);
        activity = Robolectric.buildActivity(TabDataMainActivity.class, intent).setup().get();
    }

    /**
     * Waits the same way as in the basketball test: pager and adapter first, then the switch, then
     * the fragment with its view.
     */
    private <T extends androidx.fragment.app.Fragment> T page(int index, Class<T> c) throws Exception {
        StubBackend.await(() -> activity.findViewById(R.id.viewPager) != null
                && ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        StubBackend.await(() -> Views.fragment(activity, c) != null && Views.fragment(activity, c).getView() != null);
        return Views.fragment(activity, c);
    }

    private static int rows(androidx.fragment.app.Fragment f) {
        return Views.rows(f.getView().findViewById(R.id.recycler_view));
    }

    @Test
    public void playerRanksFollowThePickedCategory() throws Exception {
        // Three stats give the three rows awaited below.
        StubBackend.serve(PLAYER, "{\"code\":200,\"data\":{\"stats\":[{\"num\":9},{\"num\":7},{\"num\":5}]}}");
        open();
        FootBallDataPlayerFragment players = page(1, FootBallDataPlayerFragment.class);
        StubBackend.await(() -> rows(players) == 3);
        assertTrue(server.lastRequest(PLAYER).body.contains("\"stateType\":1"));
        assertTrue(server.lastRequest(PLAYER).body.contains("\"leagueId\":3"));
        RecyclerView cates = players.getView().findViewById(R.id.recycler_view_title);
        // The player page offers 16 categories.
        assertEquals(16, cates.getAdapter().getItemCount());

        // Served before the click so the reload returns one row, which tells it apart from the
        // first load's three.
        StubBackend.serve(PLAYER, "{\"code\":200,\"data\":{\"stats\":[{\"num\":4}]}}");
        cates.findViewHolderForAdapterPosition(1).itemView.performClick();
        StubBackend.await(() -> rows(players) == 1);
        // Index 1 sends stateType 2, one more than the index.
        assertTrue(server.lastRequest(PLAYER).body.contains("\"stateType\":2"));
        // After the switch, the value column heading shows the title_data_football_Total string.
        assertEquals(activity.getString(R.string.title_data_football_Total),
                ((TextView) players.getView().findViewById(R.id.valueTitle)).getText().toString());
    }

    @Test
    public void teamRanksShowThePickedCategoryOnEveryRow() throws Exception {
        // Each team carries redCards, which the total column is expected to show once the red-card
        // category is picked.
        StubBackend.serve(TEAM, "{\"code\":200,\"data\":[{\"teamNameZh\":\"阿森纳\",\"teamValue\":\"50\",\"redCards\":\"3\"},"
                + "{\"teamNameZh\":\"切尔西\",\"teamValue\":\"40\",\"redCards\":\"2\"}]}");
        open();
        FootballDataTeamFragment teams = page(2, FootballDataTeamFragment.class);
        StubBackend.await(() -> rows(teams) == 2);
        assertTrue(server.lastRequest(TEAM).body.contains("\"leagueId\":3"));
        RecyclerView cates = teams.getView().findViewById(R.id.recycler_view_title);
        // Scrolls so the row at index 10 gets bound, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        cates.scrollToPosition(10);
        StubBackend.await(() -> cates.findViewHolderForAdapterPosition(10) != null);
        // Clears the records so the request seen below comes from the click.
        server.clearRecords();
        // 红牌
        cates.findViewHolderForAdapterPosition(10).itemView.performClick();
        RecyclerView list = teams.getView().findViewById(R.id.recycler_view);
        // Waiting for "3" in the first row makes sure the rows were rebound for the new category
        // and no longer show the old value.
        StubBackend.await(() -> server.lastRequest(TEAM) != null && Views.rows(list) == 2
                && "3".equals(total(list, 0)));
        // Index 10 sends teamStateType 11, again the index plus one. The rows then show 3 and 2,
        // taken from redCards.
        assertTrue(server.lastRequest(TEAM).body.contains("\"teamStateType\":11"));
        assertEquals("2", total(list, 1));
    }

    /**
     * Reads the total text of the laid-out child at the given row. This is used here on a two-row
     * list where both rows are on screen in adapter order.
     */
    private static String total(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.total)).getText().toString();
    }

    @Test
    public void scheduleShowsTheCurrentStageAndRound() throws Exception {
        // The current stage is 100 at round 2, and the stage's rounds are 1 to 3.
        StubBackend.serve("/live/fb/league/leagueData", "{\"code\":200,\"data\":{\"curStageId\":100,\"curRound\":2,"
                + "\"type\":1,\"seasons\":[{\"stageRes\":[{\"id\":100,\"nameZh\":\"常规赛\",\"mode\":1,\"rounds\":[1,2,3]}]}]}}");
        // Three matches, in rounds 1, 2 and 2. All three rows are expected, so the list is not cut
        // to the current round.
        StubBackend.serve("/live/fb/match/leagueMatches", "{\"code\":200,\"data\":["
                + "{\"id\":1,\"round\":1,\"homeTeamName\":\"A\"},{\"id\":2,\"round\":2,\"homeTeamName\":\"B\"},"
                + "{\"id\":3,\"round\":2,\"homeTeamName\":\"C\"}]}");
        open();
        FBTabDataChildDetailProcessFragment schedule = page(3, FBTabDataChildDetailProcessFragment.class);
        StubBackend.await(() -> rows(schedule) == 3);
        assertEquals("100", server.lastRequest("/live/fb/match/leagueMatches").queryParameter("stageId"));
        assertEquals("60", server.lastRequest("/live/fb/match/leagueMatches").queryParameter("seasonId"));
        // The title joins the stage name and the round as "第2轮".
        assertEquals("常规赛 第2轮", ((TextView) schedule.getView().findViewById(R.id.titleBtn)).getText().toString());
    }

    @Test
    public void aStageListedUnderTheSecondSeasonCanBePicked() throws Exception {
        // Stage 100 sits under the first season entry and stage 200 under the second. Picking 200
        // checks that a stage from the second season entry is offered.
        StubBackend.serve("/live/fb/league/leagueData", "{\"code\":200,\"data\":{\"curStageId\":100,\"curRound\":1,\"type\":1,"
                + "\"seasons\":[{\"stageRes\":[{\"id\":100,\"nameZh\":\"常规赛\",\"mode\":1,\"rounds\":[1]}]},"
                + "{\"stageRes\":[{\"id\":200,\"nameZh\":\"附加赛\",\"mode\":1,\"rounds\":[1]}]}]}}");
        StubBackend.serve("/live/fb/match/leagueMatches", "{\"code\":200,\"data\":[{\"id\":1,\"round\":1,\"homeTeamName\":\"A\"}]}");
        open();
        FBTabDataChildDetailProcessFragment schedule = page(3, FBTabDataChildDetailProcessFragment.class);
        StubBackend.await(() -> rows(schedule) == 1);
        schedule.getView().findViewById(R.id.titleBtn).performClick();
        // The title click opens a picker dialog. setItems with index 1 puts the first wheel on 附加赛
        // before the pick is confirmed.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheel_view_first)).setItems(Arrays.asList("常规赛", "附加赛"), 1);
        picker.findViewById(R.id.tv_confirm).performClick();
        // The confirmed pick reloads the matches for stage 200.
        StubBackend.await(() -> "200".equals(server.lastRequest("/live/fb/match/leagueMatches").queryParameter("stageId")));
    }

    @Test
    public void pickingAnotherSeasonReloadsTheStandingsAndLaterTabs() throws Exception {
        // Replaces setUp's season list with two seasons, 59 and the current 60, before open().
        StubBackend.serve("/live/fb-player/stats/season/year", "{\"code\":200,\"data\":["
                + "{\"seasonId\":59,\"year\":\"2022-2023\",\"isCurrent\":0},"
                + "{\"seasonId\":60,\"year\":\"2023-2024\",\"isCurrent\":1}]}");
        String rank = "/live/football/league/rank/league-rank";
        open();
        TextView season = activity.findViewById(R.id.dateSelector);
        // Waits for the selector text and the first table request before reading its body.
        StubBackend.await(() -> "23-24".equals(season.getText().toString()) && server.lastRequest(rank) != null);
        assertTrue(server.lastRequest(rank).body.contains("\"seasonId\":60"));

        season.performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The wheel is then set to index 0, the 2022-2023 season with id 59.
        com.shengrendan.wheelview.widget.WheelView wheel = picker.findViewById(R.id.wheel_view);
        wheel.setItems(java.util.Arrays.asList("2022-2023", "2023-2024"), 0);
        // Cleared so the request awaited next is the one sent by the confirm.
        server.clearRecords();
        picker.findViewById(R.id.tv_confirm).performClick();
        StubBackend.await(() -> server.lastRequest(rank) != null);
        assertTrue(server.lastRequest(rank).body.contains("\"seasonId\":59"));
        // The picked year is shown shortened as "22-23".
        assertEquals("22-23", season.getText().toString());
        // A tab the pager builds after the pick asks for the picked season.
        page(2, FootballDataTeamFragment.class);
        StubBackend.await(() -> server.lastRequest(TEAM) != null);
        assertTrue(server.lastRequest(TEAM).body.contains("\"seasonId\":59"));
    }
}
