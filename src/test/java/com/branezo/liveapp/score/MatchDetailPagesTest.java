/*
 * Robolectric tests of the pages inside the football match detail for match 123. Each test serves
 * a header whose state, hasLineup and hasInfo vary, and some store a KEY_MENU preference before
 * opening, which changes which tabs the bottom bar offers. The generic find helper picks a
 * fragment by type from one fragment list, and textLive and the tests use it to reach child
 * fragments nested one level down. The tests poll with StubBackend.await until lists loaded in the
 * background reach the expected sizes, and then check the recorded request parameters. Each
 * activity is kept in controller so that tearDown can destroy it.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.recommend.fragment.RecommendDetailFragment;
import com.branezo.liveapp.score.fragment.RecommendPlanFragment;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.score.football.detail.data.fragment.FbDataFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.ImdlIndexNumberFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.LineupFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.LiveDetailChildFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveDetailMainActivity;
import com.branezo.liveapp.score.football.detail.imdl.radio.fragment.FbTextLiveFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.FbZhiMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.FbZhiTab01Fragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.ScoreInfoMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.StubServer;

/** The first pages of the football detail, as the menu and the header data choose them. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailPagesTest {

    /**
     * Header path for match 123, which open serves and the detail requests first.
     */
    private static final String FB_HEADER = "/live/fb/match/live/navigation/123";

    /**
     * Reset before each test; lastRequest, requests and clearRecords read and clear what the
     * detail asked for.
     */
    private StubServer server;
    private ActivityController<FootballMatchDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    @After
    public void tearDown() {
        // controller is null if a test failed before open, and a destroyed activity is not torn
        // down again.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Same as the three-argument open with hasInfo set to 0.
     */
    private FootballMatchDetailActivity open(int state, int hasLineup) throws Exception {
        return open(state, hasLineup, 0);
    }

    /**
     * Serves the header, starts the detail through the app's starter and builds it with setup. The
     * first page that shows depends on these values together with any stored KEY_MENU: for
     * example, state 8 with hasLineup 1 shows the lineup page, and hasInfo 1 with state 1 shows
     * the info page.
     */
    private FootballMatchDetailActivity open(int state, int hasLineup, int hasInfo) throws Exception {
        StubBackend.serve(FB_HEADER, "{\"code\":200,\"data\":{\"id\":123,\"leagueName\":\"英超\",\"matchTime\":"
                + "\"2026-12-16 20:00\",\"openTime\":0,\"state\":" + state + ",\"homeName\":\"阿森纳\","
                + "\"awayName\":\"切尔西\",\"hasLineup\":" + hasLineup + ",\"hasInfo\":" + hasInfo + "}}");
        MatchDetailActivity.enterMatchDetailActivity(RuntimeEnvironment.getApplication(), 123, 1, null);
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Matches with Class.isInstance, so subclasses count too. It looks only at the given list and
     * not at nested child managers, and returns null when nothing matches.
     */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The text live list of the situation page, once shown. */
    private static RecyclerView textLive(FragmentActivity activity) {
        LiveMainFragment main = find(activity.getSupportFragmentManager().getFragments(), LiveMainFragment.class);
        FbTextLiveFragment text = main == null || main.getView() == null ? null
                : find(main.getChildFragmentManager().getFragments(), FbTextLiveFragment.class);
        return text == null || text.getView() == null ? null : text.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Precondition: id must name a RecyclerView inside v whose adapter has been set. Otherwise
     * this throws instead of returning a count.
     */
    private static int count(android.view.View v, int id) {
        return ((RecyclerView) v.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void lineupPageShowsTheServedLineup() throws Exception {
        // A lineup whose lists are all empty, with only the two team names, is still expected to
        // produce two rows in the lineup list.
        StubBackend.serve("/live/fb/team/line/up/all", "{\"code\":200,\"data\":{\"homeInOut\":[],\"awayInOut\":[],"
                + "\"changePlayer\":{\"home\":[],\"away\":[]},\"lineUp\":{\"homeTeamName\":\"阿森纳\","
                + "\"awayTeamName\":\"切尔西\"}}}");
        FragmentActivity activity = open(8, 1);
        StubBackend.await(() -> {
            LineupFragment lineup = find(activity.getSupportFragmentManager().getFragments(), LineupFragment.class);
            return lineup != null && lineup.getView() != null
                    && count(lineup.getView(), R.id.recycler_view_lineup) == 2;
        });
        // The lineup request sends the match id as a query parameter and not in the path.
        assertEquals("123", server.lastRequest("/live/fb/team/line/up/all").queryParameter("matchId"));
    }

    @Test
    public void situationPageShowsTheTextLive() throws Exception {
        // Stored before the detail opens, so this menu replaces the default one and the situation
        // page with the text live comes first.
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        StubBackend.serve("/live/fb/match/live/textLive/123", "{\"code\":200,\"data\":{\"textLive\":["
                + "{\"type\":1,\"time\":\"12\",\"data\":\"进球\"},{\"type\":3,\"time\":\"30\",\"data\":\"黄牌\"}],"
                + "\"statistic\":[]}}");
        FragmentActivity activity = open(4, 0);
        // Two textLive entries become two adapter items, and Views.rows checks that both are
        // actually laid out as rows.
        StubBackend.await(() -> textLive(activity) != null && textLive(activity).getAdapter().getItemCount() == 2);
        assertEquals(2, Views.rows(textLive(activity)));
    }

    @Test
    public void textLiveBeforeKickOffShowsTheStartTimeRow() throws Exception {
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // An empty textLive list at state 1 still gives one item, the start-time row named in the
        // test.
        StubBackend.serve("/live/fb/match/live/textLive/123", "{\"code\":200,\"data\":{\"textLive\":[]}}");
        FragmentActivity activity = open(1, 0);
        StubBackend.await(() -> textLive(activity) != null && textLive(activity).getAdapter().getItemCount() == 1);
    }

    @Test
    public void chatTabShowsTheHistoryAndTheNotice() throws Exception {
        // Two history messages. With the notice row ahead of them, the list expects 3 items.
        StubBackend.serve("/chat/page", "{\"code\":200,\"data\":[{\"id\":41,\"userName\":\"13800001111\","
                + "\"statementLater\":\"加油\",\"level\":1},{\"id\":42,\"userName\":\"13800002222\","
                + "\"statementLater\":\"好球\",\"level\":2}]}");
        StubBackend.serve("/chat/notice", "{\"code\":200,\"data\":{\"sysRemindMsg\":\"文明聊天\"}}");
        FragmentActivity activity = open(4, 0);
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        StubBackend.await(() -> bar.getChildCount() == 2);
        // Default menu: 数据, 聊天.
        bar.getChildAt(1).performClick();
        StubBackend.await(() -> {
            ChatRoomFragment chat = find(activity.getSupportFragmentManager().getFragments(), ChatRoomFragment.class);
            // The fixed room notice row, then the two history messages.
            return chat != null && chat.getView() != null
                    && count(chat.getView(), R.id.msg_recycle_view) == 3
                    && ((android.widget.TextView) chat.getView().findViewById(R.id.tv_notice)).getText().toString()
                    .startsWith("文明聊天");
        });
        // The history request carries the match id in its body.
        assertTrue(server.lastRequest("/chat/page").body.contains("123"));
        assertEquals(3, Views.rows(activity.findViewById(R.id.msg_recycle_view)));

        // A chat message as the room socket hands it on.
        ChatRoomFragment chat = find(activity.getSupportFragmentManager().getFragments(), ChatRoomFragment.class);
        // The socket payload's data field is itself a JSON string, so its quotes are escaped
        // twice. The broadcast adds one row, taking the count from 3 to 4.
        ReceiverUtil.sendBroadcast_ChatRoom("{\"data\":\"{\\\"sysType\\\":2,\\\"content\\\":\\\"漂亮\\\","
                + "\\\"user\\\":{\\\"nickName\\\":\\\"13800003333\\\",\\\"level\\\":1}}\"}");
        StubBackend.await(() -> count(chat.getView(), R.id.msg_recycle_view) == 4);
    }

    @Test
    public void oddsTabShowsTheCompaniesOfTheFirstMarket() throws Exception {
        // With this menu the bar has three tabs, and index 2 is the 指数 tab.
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":1,\"zhishu\":0,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // The shared odds text ends with the closing brace, so each company object in zhi is
        // closed by it.
        String odds = "\"left\":0.9,\"middle\":0.5,\"right\":0.95,\"endLeft\":0.88,\"endMiddle\":0.5,\"endRight\":0.97}";
        // zhi holds odds for companies 3 and 8 only, while companyList also names 9. The block is
        // expected to list just the two companies that have odds.
        StubBackend.serve("/live/zhi/123", "{\"code\":200,\"data\":{\"zhi\":[{\"companyId\":3," + odds
                + ",{\"companyId\":8," + odds + "],\"companyList\":[{\"companyId\":3,\"nameZh\":\"澳门\"},"
                + "{\"companyId\":8,\"nameZh\":\"皇冠\"},{\"companyId\":9,\"nameZh\":\"立博\"}]}}");
        FragmentActivity activity = open(4, 0);
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // 数据, 聊天, 指数.
        StubBackend.await(() -> bar.getChildCount() == 3);
        bar.getChildAt(2).performClick();
        StubBackend.await(() -> {
            FbZhiMainFragment zhi = find(activity.getSupportFragmentManager().getFragments(), FbZhiMainFragment.class);
            if (zhi == null || zhi.getView() == null) {
                return false;
            }
            FbZhiTab01Fragment first = find(zhi.getChildFragmentManager().getFragments(), FbZhiTab01Fragment.class);
            // The first child tab's list holds a single block, and the companies sit in a
            // RecyclerView nested in that block's row.
            return first != null && first.getView() != null && count(first.getView(), R.id.recycler_view) == 1;
        });
        // The first market is requested with type=2.
        assertEquals("2", server.lastRequest("/live/zhi/123").queryParameter("type"));
        FbZhiMainFragment zhi = find(activity.getSupportFragmentManager().getFragments(), FbZhiMainFragment.class);
        FbZhiTab01Fragment first = find(zhi.getChildFragmentManager().getFragments(), FbZhiTab01Fragment.class);
        // One block, listing the companies that have odds.
        RecyclerView companies = Scores.row(first.getView().findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view);
        assertEquals(2, Views.rows(companies));

        // A company opens its history; picking the second company keeps it chosen when the panel
        // is bound again.
        Scores.row(companies, 0).performClick();
        RecyclerView main = first.getView().findViewById(R.id.recycler_view);
        // Tapping a company adds the company panel inside the main list and sends a history
        // request, and the test waits for both.
        StubBackend.await(() -> main.findViewById(R.id.recycler_view_company) != null
                && server.lastRequest("/live/zhi/history/123") != null);
        RecyclerView panel = main.findViewById(R.id.recycler_view_company);
        assertEquals(2, Views.rows(panel));
        Scores.row(panel, 1).performClick();
        // Rebinding item 0 rebuilds the panel. The records are cleared first so that the history
        // request awaited next comes from this rebind.
        main.getAdapter().notifyItemChanged(0);
        server.clearRecords();
        StubBackend.await(() -> server.lastRequest("/live/zhi/history/123") != null);
        // After the rebind the history is asked for company 8, the second company, so the choice
        // survived.
        assertEquals("8", server.lastRequest("/live/zhi/history/123").queryParameter("companyId"));
        java.util.List<?> chosen = ((me.drakeet.multitype.MultiTypeAdapter) panel.getAdapter()).getItems();
        // The panel's MultiTypeAdapter items carry the selection flag: the first company is
        // cleared and the second is set.
        assertEquals(false, ((com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes.DataBean.CompanyListBean) chosen.get(0)).isSelected());
        assertEquals(true, ((com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes.DataBean.CompanyListBean) chosen.get(1)).isSelected());
    }

    @Test
    public void oddsTabWhoseFirstRequestFailsClosesItsLoading() throws Exception {
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":1,\"zhishu\":0,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // Nothing is served at /live/zhi/123, so the odds request fails. The test only waits until
        // a GlobalLoadingDialog has been shown and then until it is no longer showing.
        FragmentActivity activity = open(4, 0);
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        StubBackend.await(() -> bar.getChildCount() == 3);
        bar.getChildAt(2).performClick();
        StubBackend.await(() -> server.lastRequest("/live/zhi/123") != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.branezo.liveapp.commom.dialog.GlobalLoadingDialog);
        StubBackend.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void infoPageShowsTheHomeNotesAndNoDataRowsForTheRest() throws Exception {
        // homeGood has two notes, homeBad is empty, and neutral has one note. Each empty or failed
        // list is expected to show a single no-data row.
        StubBackend.serve("/live/fb-intelligence", "{\"code\":200,\"data\":{\"homeGood\":[{\"description\":\"主场强势\"},"
                + "{\"description\":\"主力回归\"}],\"homeBad\":[],\"awayGood\":[{\"description\":\"客场不败\"}],"
                + "\"neutral\":[{\"description\":\"天气晴\"}]}}");
        // The injury list is not served (404): its list shows the no-data row.
        FragmentActivity activity = open(1, 0, 1);
        // Besides the two good notes, the await also requires the injury request to have been sent
        // before the lists are counted.
        StubBackend.await(() -> {
            ScoreInfoMainFragment info = find(activity.getSupportFragmentManager().getFragments(), ScoreInfoMainFragment.class);
            return info != null && info.getView() != null && count(info.getView(), R.id.recycler_view_good) == 2
                    && server.lastRequest("/live/fb/match/analysis/injury") != null;
        });
        ScoreInfoMainFragment info = find(activity.getSupportFragmentManager().getFragments(), ScoreInfoMainFragment.class);
        assertEquals(2, Views.rows(info.getView().findViewById(R.id.recycler_view_good)));
        // The empty homeBad list gives a count of 1, which is its no-data row.
        assertEquals(1, count(info.getView(), R.id.recycler_view_bad));
        assertEquals(1, count(info.getView(), R.id.recycler_view_neutral));
        assertEquals(1, count(info.getView(), R.id.recycler_view_injured));
        assertEquals("123", server.lastRequest("/live/fb-intelligence").queryParameter("matchId"));
    }

    @Test
    public void recommendTabShowsThePlansOfTheMatch() throws Exception {
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":1,\"zhishu\":1,\"recommend\":0,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // The same event goes into both plans, so only the plan count differs between the two
        // entries.
        String event = "{\"leagueName\":\"英超\",\"matchType\":1,\"home\":\"阿森纳\",\"away\":\"切尔西\"}";
        StubBackend.serve("/tj/expert/pc/match", "{\"code\":200,\"data\":{\"recList\":["
                + "{\"id\":1,\"expertId\":5,\"expertName\":\"老王\",\"type\":1,\"events\":[" + event + "]},"
                + "{\"id\":2,\"expertId\":6,\"expertName\":\"小李\",\"type\":1,\"events\":[" + event + "]}]}}");
        FragmentActivity activity = open(1, 0);
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // 数据, 聊天, 推荐.
        StubBackend.await(() -> bar.getChildCount() == 3);
        bar.getChildAt(2).performClick();
        // RecommendPlanFragment is a child of one of the top-level fragments, so the stream
        // searches the child managers of every top-level fragment that has a view.
        StubBackend.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null).flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof RecommendPlanFragment && f.getView() != null
                        && count(f.getView(), R.id.recycler_view) == 2));
        String body = server.lastRequest("/tj/expert/pc/match").body;
        // The first load sends the match id as a string, page 1 and orderBy 2.
        assertTrue(body.contains("\"matchId\":\"123\"") && body.contains("\"page\":1")
                && body.contains("\"orderBy\":2"));
        // 盈利率 lists the plans again, ordered by profit rate.
        find(activity.getSupportFragmentManager().getFragments(), RecommendDetailFragment.class)
                .getView().findViewById(R.id.radio_profit_rate).performClick();
        // The profit-rate choice sends the plan request again with orderBy 1.
        StubBackend.await(() -> server.lastRequest("/tj/expert/pc/match").body.contains("\"orderBy\":1"));
        // Back on 命中率, the plans are loaded again from the first page.
        find(activity.getSupportFragmentManager().getFragments(), RecommendDetailFragment.class)
                .getView().findViewById(R.id.radio_hit_rate).performClick();
        // Going back to hit rate restores orderBy 2, and the paging starts again at page 1.
        StubBackend.await(() -> server.lastRequest("/tj/expert/pc/match").body.contains("\"orderBy\":2"));
        assertTrue(server.lastRequest("/tj/expert/pc/match").body.contains("\"page\":1"));
    }

    @Test
    public void liveIndexShowsTheChosenCompanysOddsAndARowOpensTheirHistory() throws Exception {
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":0,\"zhishu\":0,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // Two asia entries and one ou entry, so the rangQiu list expects 2 rows and the bigSmall
        // list expects 1.
        StubBackend.serve("/live/zhi/live/123", "{\"code\":200,\"data\":{\"asia\":{\"zhi\":["
                + "{\"time\":\"早\",\"left\":0.9,\"middle\":0.5,\"right\":0.95},"
                + "{\"time\":\"30\",\"score\":\"1-0\",\"left\":0.8,\"middle\":0.25,\"right\":1.05}]},"
                + "\"ou\":{\"zhi\":[{\"time\":\"早\",\"left\":0.9,\"middle\":2.5,\"right\":0.9}]}}}");
        StubBackend.serve("/live/odds/history/123", "{\"code\":200,\"data\":[{\"time\":\"30\",\"score\":\"1-0\","
                + "\"left\":0.9,\"middle\":0.5,\"right\":0.95,\"changeTime\":1700000000000},"
                + "{\"time\":\"10\",\"score\":\"0-0\",\"left\":0.88,\"middle\":0.5,\"right\":0.97,"
                + "\"changeTime\":1699990000000}]}");
        FragmentActivity activity = open(4, 0);
        StubBackend.await(() -> {
            LiveMainFragment main = find(activity.getSupportFragmentManager().getFragments(), LiveMainFragment.class);
            if (main == null || main.getView() == null) {
                return false;
            }
            ImdlIndexNumberFragment index = find(main.getChildFragmentManager().getFragments(), ImdlIndexNumberFragment.class);
            // The adapter is checked first because count throws while the list has no adapter.
            return index != null && index.getView() != null
                    && ((RecyclerView) index.getView().findViewById(R.id.recycler_view_rangQiu)).getAdapter() != null
                    && count(index.getView(), R.id.recycler_view_rangQiu) == 2
                    && count(index.getView(), R.id.recycler_view_bigSmall) == 1;
        });
        // The page picks the company on its own. Its id is kept so the history request can be
        // compared with it later.
        String company = server.lastRequest("/live/zhi/live/123").queryParameter("companyId");
        assertNotNull(company);
        RecyclerView rangQiu = activity.findViewById(R.id.recycler_view_rangQiu);
        assertEquals(2, Views.rows(rangQiu));

        // A handicap row opens the company's handicap history.
        Scores.row(rangQiu, 0).performClick();
        // The row click starts LiveDetailMainActivity from the detail, and the finally block
        // destroys it even when an assertion fails.
        ActivityController<LiveDetailMainActivity> odds = Robolectric.buildActivity(LiveDetailMainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        try {
            LiveDetailMainActivity detail = odds.get();
            // The title is built as home name, " VS ", away name.
            assertEquals("阿森纳 VS 切尔西", ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString());
            StubBackend.await(() -> {
                LiveDetailChildFragment first = find(detail.getSupportFragmentManager().getFragments(), LiveDetailChildFragment.class);
                return first != null && first.getView() != null && count(first.getView(), R.id.recycler_view) == 2;
            });
            StubServer.Recorded req = server.lastRequest("/live/odds/history/123");
            assertEquals(company, req.queryParameter("companyId"));
            // The handicap history is requested with type=2 and the same company as the live
            // index.
            assertEquals("2", req.queryParameter("type"));
        } finally {
            odds.pause().stop().destroy();
        }
    }

    @Test
    public void liveIndexAsksForTheSameMatchAfterTheScreenIsRecreated() throws Exception {
        SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,\"menu\":{"
                + "\"realTimeStatistics\":0,\"zhishu\":0,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        // Nothing is served for the live index. The test only needs the request path, which
        // includes the match id.
        open(4, 0);
        StubBackend.await(() -> server.lastRequest("/live/zhi/live/123") != null);
        server.clearRecords();
        // Records are cleared before recreate, so only requests made by the rebuilt screen are
        // checked. A path containing "null" would mean the match id was lost.
        controller.recreate();
        StubBackend.await(() -> server.lastRequest("/live/zhi/live/123") != null);
        for (StubServer.Recorded r : server.requests()) {
            assertFalse(r.path, r.path.contains("null"));
        }
    }

    @Test
    public void dataPageChainsHistoryAndScheduleAfterMissingStandings() throws Exception {
        // Standings (table) are not served: the page goes on with the two history blocks and the
        // coming matches.
        StubBackend.serve("/live/fb/match/analysis/future/123", "{\"code\":200,\"data\":{\"homeTeamId\":1,"
                + "\"homeTeamName\":\"阿森纳\",\"homeTeamMatch\":[],\"awayTeamId\":2,\"awayTeamName\":\"切尔西\","
                + "\"awayTeamMatch\":[]}}");
        // State 8 with hasLineup 0 opens the data page first, and its list reaches three adapter
        // items even though the table request is not answered.
        FragmentActivity activity = open(8, 0);
        StubBackend.await(() -> {
            FbDataFragment data = find(activity.getSupportFragmentManager().getFragments(), FbDataFragment.class);
            return data != null && data.getView() != null && count(data.getView(), R.id.recycler_view) == 3;
        });
        // The table was still asked for, which shows that its failure did not stop the chain.
        assertNotNull(server.lastRequest("/live/fb/match/analysis/table"));
        assertEquals(2, Views.rows(find(activity.getSupportFragmentManager().getFragments(), FbDataFragment.class)
                .getView().findViewById(R.id.recycler_view)));
    }
}
