/*
 * Robolectric tests of the football and basketball match detail screens: the header, following a
 * match, and the basketball pages. Each test gets its intent from the app's starter through
 * detailIntent, or from a tap on the second row of the score tab through tapRow, and builds the
 * detail into controller. fbHeader and bbDetail build the header bodies the stub backend serves,
 * and openBasketballPage opens match 77 and clicks a tab once the bar has the expected number of
 * tabs. The tests poll with StubBackend.await and then check the view text, the adapter items and
 * the recorded request bodies or parameters.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.score.basketball.detail.fragment.BBLiveDetailMainActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    private static final String FB_HEADER = "/live/fb/match/live/navigation/123";
    private static final String BB_INFO = "/live/basket/match/intel/77";

    private StubServer server;
    /**
     * A wildcard type, because tests store either the football or the basketball detail here.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The intent the app's starter builds for a match. */
    private static Intent detailIntent(int matchId, int type) {
        // The starter only starts an intent on the application, so the intent is read back from
        // the application shadow. In these tests type 1 gives the football detail and type 2 the
        // basketball one.
        MatchDetailActivity.enterMatchDetailActivity(RuntimeEnvironment.getApplication(), matchId, type, null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent a tap on the second row of the score tab's football (1) or basketball (2) list starts. */
    private Intent tapRow(int sport) throws Exception {
        // Opens the main screen on the score tab for the sport, waits for two rows, taps row 1 and
        // returns the intent that main started. The finally block destroys main before the detail
        // is built.
        ActivityController<MainActivity> main = Scores.open(sport);
        try {
            Fragment all = ((FootballBasketballMainFragment) Scores.page(Scores.tab(main.get()))).getCurFragment();
            RecyclerView rv = all.getView().findViewById(R.id.recycler_view);
            StubBackend.await(() -> rv.getAdapter().getItemCount() == 2);
            Scores.row(rv, 1).performClick();
            return shadowOf(main.get()).getNextStartedActivity();
        } finally {
            main.pause().stop().destroy();
        }
    }

    /**
     * Header for match 123 with a 2-1 score and a 1-0 half. Only state and the hasCollect flag
     * vary.
     */
    private static String fbHeader(int state, int hasCollect) {
        return "{\"code\":200,\"data\":{\"id\":123,\"leagueId\":8,\"leagueName\":\"英超\",\"matchTime\":"
                + "\"2026-12-16 20:00\",\"openTime\":0,\"state\":" + state + ",\"homeName\":\"阿森纳\","
                + "\"awayName\":\"切尔西\",\"homeScore\":2,\"awayScore\":1,\"homeHalfScore\":1,"
                + "\"awayHalfScore\":0,\"hasCollect\":" + hasCollect + "}}";
    }

    @Test
    public void footballDetailShowsTheHeaderAndItsPages() throws Exception {
        StubBackend.serve(FB_HEADER, fbHeader(8, 0));
        // Match 123 is the second entry, so tapping row 1 opens the match whose header is served.
        StubBackend.serve("/live/football/live", "{\"code\":200,\"data\":[" + Scores.match(5, 8, "英超", "利物浦", "曼城", 0, 0)
                + "," + Scores.match(123, 8, "英超", "阿森纳", "切尔西", 2, 1) + "]}");
        Intent intent = tapRow(1);
        assertEquals(FootballMatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, intent).setup();
        Activity activity = controller.get();
        TextView score = activity.findViewById(R.id.tvScore);
        // The score is shown as home-away, here "2-1", and the half score is shown in parentheses
        // as "(1-0)".
        StubBackend.await(() -> "2-1".equals(score.getText().toString()));
        assertEquals("英超", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("阿森纳", ((TextView) activity.findViewById(R.id.tvHomeName)).getText().toString());
        assertEquals("(1-0)", ((TextView) activity.findViewById(R.id.tvHalf)).getText().toString());
        // Default menu: data and chat pages; the data page (first) asks for its tables.
        StubBackend.await(() -> server.lastRequest("/live/fb/match/analysis/history") != null
                || server.lastRequest("/live/fb/match/analysis/table") != null);
    }

    @Test
    public void followWithoutLoginIsStoredLocallyAndUndone() throws Exception {
        // State 1 makes the score view show "VS", which the test waits for before tapping the
        // star.
        StubBackend.serve(FB_HEADER, fbHeader(1, 0));
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, detailIntent(123, 1)).setup();
        Activity activity = controller.get();
        TextView score = activity.findViewById(R.id.tvScore);
        StubBackend.await(() -> "VS".equals(score.getText().toString()));
        android.view.View star = activity.findViewById(R.id.ivAttention);
        // Without a login the follow is kept by AttentionService under the match id, and the
        // second tap removes it again.
        star.performClick();
        assertTrue(star.isSelected());
        assertNotNull(AttentionService.find(123));
        star.performClick();
        assertNull(AttentionService.find(123));
    }

    @Test
    public void headerErrorClosesTheDetail() throws Exception {
        // A code other than 200 in the header response is expected to finish the detail.
        StubBackend.serve(FB_HEADER, "{\"code\":500,\"message\":\"busy\"}");
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, detailIntent(123, 1)).setup();
        Activity activity = controller.get();
        StubBackend.await(() -> server.lastRequest(FB_HEADER) != null && activity.isFinishing());
    }

    @Test
    public void basketballDetailShowsTheHeaderAndAsksForItsData() throws Exception {
        // The away team has a short name and the home team has only a full name, which lets the
        // name test below tell the two cases apart.
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":1},"
                + "\"home\":{\"nameZh\":\"湖人\",\"score\":0},"
                + "\"away\":{\"nameZh\":\"金州勇士\",\"shortNameZh\":\"勇士\",\"score\":0}}}");
        // Match 77 is the second entry, so tapping row 1 opens it.
        StubBackend.serve("/live/basketball/match", "{\"code\":200,\"data\":[" + Scores.bbMatch(76, 1, "快船", "太阳")
                + "," + Scores.bbMatch(77, 1, "湖人", "勇士") + "]}");
        Intent intent = tapRow(2);
        assertEquals(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class.getName(),
                intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(
                com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class, intent).setup();
        Activity activity = controller.get();
        TextView title = activity.findViewById(R.id.title);
        StubBackend.await(() -> "NBA".equals(title.getText().toString()));
        // the short name when there is one, else the full name
        assertEquals("勇士(客)", ((TextView) activity.findViewById(R.id.tvHomeName)).getText().toString());
        // tvHomeName holds the away team tagged (客) and tvAwayName the home team tagged (主), so
        // the left slot is the away side.
        assertEquals("湖人(主)", ((TextView) activity.findViewById(R.id.tvAwayName)).getText().toString());
        // Default menu: the data page comes first and asks for the analysis.
        StubBackend.await(() -> server.lastRequest("/live/basket/match/analysis") != null);
    }

    @Test
    public void basketballSituationShowsTheTextLiveOfTheLastQuarter() throws Exception {
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // sectionNum is 2 and st2 has two entries. The text live list shows the last section's two
        // entries, and the section button list has one button per section.
        StubBackend.serve("/live/basket/match/tlive/77", "{\"code\":200,\"data\":{\"sectionNum\":2,"
                + "\"st1\":[{\"section\":1,\"time\":\"10:00\",\"description\":\"跳球\"}],"
                + "\"st2\":[{\"section\":2,\"time\":\"09:40\",\"description\":\"三分\"},"
                + "{\"section\":2,\"time\":\"08:10\",\"description\":\"罚球\"}]}}");
        StubBackend.serve("/live/basket/match/stats/77", "{\"code\":200,\"data\":{"
                + "\"awayTotal\":{\"points\":50},\"homeTotal\":{\"points\":48}}}");
        Activity activity = openBasketballPage(4, 0);
        StubBackend.await(() -> {
            android.view.View live = activity.findViewById(R.id.recycler_view_text_live);
            android.view.View btn = activity.findViewById(R.id.recycler_view_btn);
            return live != null && btn != null
                    && ((androidx.recyclerview.widget.RecyclerView) btn).getAdapter().getItemCount() == 2
                    && ((androidx.recyclerview.widget.RecyclerView) live).getAdapter().getItemCount() == 2;
        });
        assertEquals(2, Views.rows(activity.findViewById(R.id.recycler_view_text_live)));
        // Without the index row, the player statistics are the second and last row.
        StubBackend.await(() -> activity.findViewById(R.id.layout_tec) != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.layout_tec)).getChildCount() == 10);
    }

    @Test
    public void basketballOddsDetailShowsTheHandicapHistoryOfTheCompany() throws Exception {
        // The asia history has two entries, while bs and euro are empty.
        StubBackend.serve("/live/basket/zhi/history", "{\"code\":200,\"data\":{\"asia\":["
                + "{\"time\":\"Q1\",\"score\":\"20-18\",\"left\":0.9,\"middle\":-3.5,\"right\":0.9,\"changeTime\":1700000000000},"
                + "{\"time\":\"Q2\",\"score\":\"42-43\",\"left\":0.85,\"middle\":-2.5,\"right\":0.95,\"changeTime\":1700000100000}],"
                + "\"bs\":[],\"euro\":[]}}");
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":0}}}");
        // The handicap row of the situation page (战况, first) opens the history of the chosen company.
        Activity detail = openBasketballPage(4, 0);
        StubBackend.await(() -> detail.findViewById(R.id.layout_rangFen) != null);
        android.view.View rangFen = detail.findViewById(R.id.layout_rangFen);
        // The row has to be laid out, visible and of nonzero height, not merely present in the
        // view tree.
        assertTrue(rangFen.isShown() && rangFen.getHeight() > 0);
        rangFen.performClick();
        ActivityController<BBLiveDetailMainActivity> odds = Robolectric.buildActivity(
                BBLiveDetailMainActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        try {
            BBLiveDetailMainActivity activity = odds.get();
            // The odds detail title puts the away short name first.
            assertEquals("勇士 VS 湖人", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // Only a visible fragment whose list holds the two asia entries counts, so a hidden
            // tab's list cannot satisfy the wait.
            StubBackend.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f.isVisible() && f.getView() != null && ((RecyclerView)
                            f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2));
        } finally {
            odds.pause().stop().destroy();
        }
        // The request is read after the odds screen is destroyed, because it was recorded by the
        // server.
        StubServer.Recorded req = server.lastRequest("/live/basket/zhi/history");
        assertEquals("77", req.queryParameter("matchId"));
        // The handicap history is asked for company 3.
        assertEquals("3", req.queryParameter("companyId"));
    }

    @Test
    public void basketballStatisticsWithoutAnswerShowNoData() throws Exception {
        // Tab 2 of four is the statistics page. Without a player response, noData_player shows and
        // the mvp list keeps a single item.
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // The player statistics are not served (404). Pages: 战况, 数据, 统计, 聊天.
        Activity activity = openBasketballPage(4, 2);
        StubBackend.await(() -> {
            TextView noData = activity.findViewById(R.id.noData_player);
            androidx.recyclerview.widget.RecyclerView mvp = activity.findViewById(R.id.recycler_view_mvp);
            return noData != null && noData.getVisibility() == android.view.View.VISIBLE
                    && mvp.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void basketballInfoShowsTheAwayNotesFirst() throws Exception {
        // hasInfo 1 in the event adds a third tab, 情报, and its page opens on the away side.
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":1,\"hasInfo\":1},"
                + "\"home\":{\"nameZh\":\"湖人\",\"shortNameZh\":\"湖人\"},\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\"}}}");
        // awayGood has two notes, awayBad one and neutral none, so the expected counts are 2, 1
        // and the single no-data row.
        StubBackend.serve(BB_INFO, "{\"code\":200,\"data\":{\"homeGood\":[{\"description\":\"主场\"}],"
                + "\"homeBad\":[],\"awayGood\":[{\"description\":\"连胜\"},{\"description\":\"阵容齐整\"}],"
                + "\"awayBad\":[{\"description\":\"背靠背\"}],\"neutral\":[]}}");
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        Activity activity = controller.get();
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // 数据, 聊天, 情报.
        StubBackend.await(() -> bar.getChildCount() == 3);
        bar.getChildAt(2).performClick();
        StubBackend.await(() -> {
            androidx.recyclerview.widget.RecyclerView good = activity.findViewById(R.id.recycler_view_good);
            androidx.recyclerview.widget.RecyclerView bad = activity.findViewById(R.id.recycler_view_bad);
            androidx.recyclerview.widget.RecyclerView neutral = activity.findViewById(R.id.recycler_view_neutral);
            // The away page (first): two good notes, one bad, and the no-data row for neutral.
            return good != null && good.getAdapter().getItemCount() == 2 && bad.getAdapter().getItemCount() == 1
                    && neutral.getAdapter().getItemCount() == 1;
        });
        assertEquals(2, Views.rows(activity.findViewById(R.id.recycler_view_good)));
    }

    /**
     * Returns the list of the first BBZhiMainFragment that has a view, or null while none is
     * ready.
     */
    private static RecyclerView oddsList(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBZhiMainFragment
                        && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.recycler_view)).findFirst().orElse(null);
    }

    @Test
    public void basketballOddsListCompaniesThatHaveOdds() throws Exception {
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":1,\"zhishu\":0,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // As in the football case, company 9 has no odds, so only companies 3 and 8 become rows.
        String odds = "\"left\":0.9,\"middle\":-3.5,\"right\":0.9,\"endLeft\":0.85,\"endMiddle\":-4.5,\"endRight\":0.95}";
        StubBackend.serve("/live/basket/zhi/index", "{\"code\":200,\"data\":{\"zhi\":[{\"companyId\":3," + odds
                + ",{\"companyId\":8," + odds + "],\"companyList\":[{\"companyId\":3,\"nameZh\":\"澳门\"},"
                + "{\"companyId\":8,\"nameZh\":\"皇冠\"},{\"companyId\":9,\"nameZh\":\"立博\"}]}}");
        // 数据, 聊天, 指数.
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) openBasketballPage(3, 2);
        StubBackend.await(() -> oddsList(activity) != null && oddsList(activity).getAdapter().getItemCount() == 2);
        assertEquals(2, Views.rows(oddsList(activity)));
        assertEquals("77", server.lastRequest("/live/basket/zhi/index").queryParameter("matchId"));
    }

    @Test
    public void followWhenLoggedInGoesToTheServerAndBack() throws Exception {
        com.branezo.liveapp.mine.login.service.LoginService.saveLoginStatus("13800000000", "token");
        // Stores the user id 42, which the follow request sends as userId.
        com.branezo.liveapp.mine.login.service.LoginService.updateAutoLogin(42);
        StubBackend.serve("/live/football/collect", "{\"code\":200,\"data\":\"ok\"}");
        StubBackend.serve("/live/football/cancel-collect", "{\"code\":200,\"data\":\"ok\"}");
        StubBackend.serve(FB_HEADER, fbHeader(1, 0));
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, detailIntent(123, 1)).setup();
        Activity activity = controller.get();
        TextView score = activity.findViewById(R.id.tvScore);
        StubBackend.await(() -> "VS".equals(score.getText().toString()));
        android.view.View star = activity.findViewById(R.id.ivAttention);
        star.performClick();
        // A logged-in follow waits for the server's answer, so the star is selected only after the
        // request returns.
        StubBackend.await(star::isSelected);
        String body = server.lastRequest("/live/football/collect").body;
        assertTrue(body, body.contains("matchId=123") && body.contains("userId=42"));
        // A server-side follow keeps no local record.
        assertNull(AttentionService.find(123));
        star.performClick();
        StubBackend.await(() -> !star.isSelected());
        assertTrue(server.lastRequest("/live/football/cancel-collect").body.contains("matchId=123"));
    }

    @Test
    public void basketballFollowRefusedByTheServerShowsTheFailure() throws Exception {
        com.branezo.liveapp.mine.login.service.LoginService.saveLoginStatus("13800000000", "token");
        com.branezo.liveapp.mine.login.service.LoginService.updateAutoLogin(42);
        // The basketball follow uses the same collect path as football, with type=2 in the body,
        // and here the server refuses it with code 500.
        StubBackend.serve("/live/football/collect", "{\"code\":500,\"message\":\"busy\"}");
        StubBackend.serve("/live/basket/match/detail/77", bbDetail(1));
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        Activity activity = controller.get();
        TextView title = activity.findViewById(R.id.title);
        StubBackend.await(() -> "NBA".equals(title.getText().toString()));
        android.view.View star = activity.findViewById(R.id.ivAttention);
        star.performClick();
        // A refused follow shows this failure message in the toast, and the star stays unselected.
        StubBackend.await(() -> "操作失败，请稍后重试！".equals(toast()));
        String body = server.lastRequest("/live/football/collect").body;
        assertTrue(body, body.contains("type=2") && body.contains("matchId=77") && body.contains("userId=42"));
        assertTrue(!star.isSelected());
    }

    /** The text of the centered toast (ToastUtil's own view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tip)).getText().toString();
    }

    /**
     * Basketball header for match 77 with short names on both teams. Only the event status varies:
     * openBasketballPage uses 3, and the other tests use 1.
     */
    private static String bbDetail(int status) {
        return "{\"code\":200,\"data\":{\"hasCollect\":0,\"event\":{\"id\":77,\"shortNameZh\":\"NBA\","
                + "\"matchTime\":\"12-16 08:00\",\"status\":" + status + "},\"home\":{\"nameZh\":\"湖人\","
                + "\"shortNameZh\":\"湖人\"},\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\"}}}";
    }

    /**
     * Clicking before the bar has all of its tabs could hit a missing child, so the method waits
     * for exactly tabs children and then clicks the one at index tab.
     */
    private Activity openBasketballPage(int tabs, int tab) throws Exception {
        StubBackend.serve("/live/basket/match/detail/77", bbDetail(3));
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        Activity activity = controller.get();
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        StubBackend.await(() -> bar.getChildCount() == tabs);
        bar.getChildAt(tab).performClick();
        return activity;
    }

    /**
     * Assumes the row view is a ViewGroup whose children are TextViews, one per column.
     */
    private static String cell(androidx.recyclerview.widget.RecyclerView list, int row, int column) {
        return ((TextView) ((android.view.ViewGroup) Scores.row(list, row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void basketballStatisticsShowTheTeamsPlayersAndLiveUpdates() throws Exception {
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // There are two away players and one home player, and the team totals give 50 and 48
        // points and 12 and 9 assists.
        StubBackend.serve("/live/basket/match/stats/77", "{\"code\":200,\"data\":{"
                + "\"home\":{\"shortNameZh\":\"湖人\"},\"away\":{\"shortNameZh\":\"勇士\"},"
                + "\"awayTotal\":{\"points\":50,\"rebounds\":20,\"assists\":12,\"steals\":4},"
                + "\"homeTotal\":{\"points\":48,\"rebounds\":22,\"assists\":9,\"steals\":6},"
                + "\"bestPlayers\":[{\"title\":\"得分\",\"homeName\":\"H\",\"homeValue\":20,\"awayName\":\"A\",\"awayValue\":18}],"
                + "\"awayList\":[{\"playerId\":501,\"name\":\"库里\",\"points\":10},{\"playerId\":502,\"name\":\"汤普森\",\"points\":16}],"
                + "\"homeList\":[{\"playerId\":601,\"name\":\"詹姆斯\",\"points\":30}]}}");
        Activity activity = openBasketballPage(4, 2);
        StubBackend.await(() -> {
            androidx.recyclerview.widget.RecyclerView players = activity.findViewById(R.id.recycler_view_player);
            // Four items: the header, the two away players and the total row, because the away
            // list shows first.
            return players != null && players.getAdapter().getItemCount() == 4;
        });
        androidx.recyclerview.widget.RecyclerView players = activity.findViewById(R.id.recycler_view_player);
        // The left value, 12, matches awayTotal and the right value, 9, matches homeTotal.
        assertEquals("12", ((TextView) activity.findViewById(R.id.val_left_zhuGong)).getText().toString());
        assertEquals("9", ((TextView) activity.findViewById(R.id.val_right_zhuGong)).getText().toString());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recycler_view_mvp))
                .getAdapter().getItemCount());
        // Header, the away players, and the total row built from awayTotal.
        assertEquals("16", cell(players, 2, 1));
        assertEquals("50", cell(players, 3, 1));

        // A live player update (socket type 7) rewrites the row and the team comparison.
        com.branezo.liveapp.socket.util.ReceiverUtil.sendBroadcast_BB("{\"data\":\"{\\\"id\\\":77,\\\"type\\\":7,"
                + "\\\"player\\\":[[\\\"501\\\",\\\"30^5-12^1-4^2-2^1^4^5^6^1^0^2^3^0^15\\\"]],"
                + "\\\"teamStat\\\":{\\\"awayStats\\\":\\\"240^20-45^5-15^10-12^5^18^23^14^5^2^6^9^0^55\\\"}}\"}");
        StubBackend.await(() -> "14".equals(((TextView) activity.findViewById(R.id.val_left_zhuGong)).getText().toString()));
        assertEquals("15", cell(players, 1, 1));
        assertEquals("55", cell(players, 3, 1));

        activity.findViewById(R.id.home_btn).performClick();
        // The home button switches the list to the home players: the header, one player and the
        // total, 3 items, with 30 in row 1.
        assertEquals(3, players.getAdapter().getItemCount());
        assertEquals("30", cell(players, 1, 1));
    }

    @Test
    public void basketballDataShowsEachPartOrItsPlaceholder() throws Exception {
        // vs is empty, home has one match with statHomeInfo summing it up, and homeTeamMatch has
        // one coming match.
        StubBackend.serve("/live/basket/match/analysis", "{\"code\":200,\"data\":{\"vs\":[],"
                + "\"home\":[{\"id\":1,\"matchTime\":\"2026-12-01 08:00\",\"eventName\":\"NBA\",\"homeTeamId\":10,"
                + "\"homeName\":\"湖人\",\"awayTeamId\":11,\"awayName\":\"快船\",\"homeScore\":110,\"awayScore\":100}],"
                + "\"statHomeInfo\":{\"teamId\":10,\"teamName\":\"湖人\",\"win\":1,\"lose\":0,\"pointsScored\":110,"
                + "\"pointsAllowed\":100,\"winPlate\":\"100\"},"
                + "\"homeTeamMatch\":[{\"matchTime\":\"2026-12-20\",\"eventName\":\"NBA\",\"homeTeamId\":10,"
                + "\"homeTeamName\":\"湖人\",\"awayTeamId\":12,\"awayTeamName\":\"太阳\",\"day\":4}]}}");
        StubBackend.serve("/live/basket/match/detail/77", bbDetail(1));
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) controller.get();
        // 历史交锋 + 暂无数据, 近期战绩 + the home match + its summary, 未来赛程 + the team header + its match.
        StubBackend.await(() -> server.requests().stream().filter(r -> r.path.equals("/live/basket/match/analysis")).count() == 3
                && activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof
                com.branezo.liveapp.score.basketball.detail.fragment.BBDataFragment && f.getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.recycler_view))
                .getAdapter().getItemCount() == 8));
        androidx.recyclerview.widget.RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.branezo.liveapp.score.basketball.detail.fragment.BBDataFragment).findFirst()
                .get().getView().findViewById(R.id.recycler_view);
        java.util.List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals("暂无数据", items.get(1));
        // The summary at index 4 is built from statHomeInfo: 1 win and 0 losses, 110 scored and
        // 100 allowed, and a winPlate of 100 shown as 胜率100%.
        assertEquals("近1场:湖人 1胜0负,得110分,失100分,胜率100%", items.get(4).toString());
        assertTrue(items.get(7) instanceof com.branezo.liveapp.live.entity.ScheduleMatchBean);
    }
}
