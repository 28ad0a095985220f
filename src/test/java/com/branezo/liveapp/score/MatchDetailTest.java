package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.football.service.AttentionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    private static final String FB_HEADER = "/live/fb/match/live/navigation/123";
    private static final String BB_INFO = "/live/basket/match/intel/77";

    private StubServer server;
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

    /** The intent the lists build for a row click. */
    private static Intent detailIntent(int matchId, int type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MatchDetailActivity.enterMatchDetailActivity(from, matchId, type, null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String fbHeader(int state, int hasCollect) {
        return "{\"code\":200,\"data\":{\"id\":123,\"leagueId\":8,\"leagueName\":\"英超\",\"matchTime\":"
                + "\"2026-12-16 20:00\",\"openTime\":0,\"state\":" + state + ",\"homeName\":\"阿森纳\","
                + "\"awayName\":\"切尔西\",\"homeScore\":2,\"awayScore\":1,\"homeHalfScore\":1,"
                + "\"awayHalfScore\":0,\"hasCollect\":" + hasCollect + "}}";
    }

    @Test
    public void footballDetailShowsTheHeaderAndItsPages() throws Exception {
        StubBackend.serve(FB_HEADER, fbHeader(8, 0));
        Intent intent = detailIntent(123, 1);
        assertEquals(FootballMatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, intent).setup();
        Activity activity = controller.get();
        TextView score = activity.findViewById(R.id.tvScore);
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
        StubBackend.serve(FB_HEADER, fbHeader(1, 0));
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, detailIntent(123, 1)).setup();
        Activity activity = controller.get();
        TextView score = activity.findViewById(R.id.tvScore);
        StubBackend.await(() -> "VS".equals(score.getText().toString()));
        android.view.View star = activity.findViewById(R.id.ivAttention);
        star.performClick();
        assertTrue(star.isSelected());
        assertNotNull(AttentionService.find(123));
        star.performClick();
        assertNull(AttentionService.find(123));
    }

    @Test
    public void headerErrorClosesTheDetail() throws Exception {
        StubBackend.serve(FB_HEADER, "{\"code\":500,\"message\":\"busy\"}");
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class, detailIntent(123, 1)).setup();
        Activity activity = controller.get();
        StubBackend.await(() -> server.lastRequest(FB_HEADER) != null && activity.isFinishing());
    }

    @Test
    public void basketballDetailShowsTheHeaderAndAsksForItsData() throws Exception {
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":1},"
                + "\"home\":{\"nameZh\":\"湖人\",\"shortNameZh\":\"湖人\",\"score\":0},"
                + "\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\",\"score\":0}}}");
        Intent intent = detailIntent(77, 2);
        assertEquals(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class.getName(),
                intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(
                com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class, intent).setup();
        Activity activity = controller.get();
        TextView title = activity.findViewById(R.id.title);
        StubBackend.await(() -> "NBA".equals(title.getText().toString()));
        assertEquals("勇士(客)", ((TextView) activity.findViewById(R.id.tvHomeName)).getText().toString());
        // Default menu: the data page comes first and asks for the analysis.
        StubBackend.await(() -> server.lastRequest("/live/basket/match/analysis") != null);
    }

    @Test
    public void basketballSituationShowsTheTextLiveOfTheLastQuarter() throws Exception {
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":3},"
                + "\"home\":{\"nameZh\":\"湖人\",\"shortNameZh\":\"湖人\",\"score\":50,\"half\":50},"
                + "\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\",\"score\":48,\"half\":48}}}");
        StubBackend.serve("/live/basket/match/tlive/77", "{\"code\":200,\"data\":{\"sectionNum\":2,"
                + "\"st1\":[{\"section\":1,\"time\":\"10:00\",\"description\":\"跳球\"}],"
                + "\"st2\":[{\"section\":2,\"time\":\"09:40\",\"description\":\"三分\"},"
                + "{\"section\":2,\"time\":\"08:10\",\"description\":\"罚球\"}]}}");
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        Activity activity = controller.get();
        StubBackend.await(() -> {
            android.view.View live = activity.findViewById(R.id.recycler_view_text_live);
            android.view.View btn = activity.findViewById(R.id.recycler_view_btn);
            return live != null && btn != null
                    && ((androidx.recyclerview.widget.RecyclerView) btn).getAdapter().getItemCount() == 2
                    && ((androidx.recyclerview.widget.RecyclerView) live).getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void basketballOddsDetailShowsTheHandicapHistoryOfTheCompany() throws Exception {
        StubBackend.serve("/live/basket/zhi/history", "{\"code\":200,\"data\":{\"asia\":["
                + "{\"time\":\"Q1\",\"score\":\"20-18\",\"left\":0.9,\"middle\":-3.5,\"right\":0.9,\"changeTime\":1700000000000},"
                + "{\"time\":\"Q2\",\"score\":\"42-43\",\"left\":0.85,\"middle\":-2.5,\"right\":0.95,\"changeTime\":1700000100000}],"
                + "\"bs\":[],\"euro\":[]}}");
        // The extras the basketball situation page passes.
        Intent intent = new Intent().putExtra("position", 0).putExtra("compId", "77").putExtra("homeName", "湖人")
                .putExtra("awayName", "勇士").putExtra("companyId", 3);
        controller = Robolectric.buildActivity(
                com.branezo.liveapp.score.basketball.detail.fragment.BBLiveDetailMainActivity.class, intent).setup();
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) controller.get();
        assertEquals("勇士 VS 湖人", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        StubBackend.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.isVisible() && f.getView() != null && ((androidx.recyclerview.widget.RecyclerView)
                        f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2));
        StubServer.Recorded req = server.lastRequest("/live/basket/zhi/history");
        assertEquals("77", req.queryParameter("matchId"));
        assertEquals("3", req.queryParameter("companyId"));
    }

    @Test
    public void basketballStatisticsWithoutAnswerShowNoData() throws Exception {
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":0,\"zhishu\":1,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":3},"
                + "\"home\":{\"nameZh\":\"湖人\",\"shortNameZh\":\"湖人\"},\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\"}}}");
        // The player statistics are not served (404).
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        Activity activity = controller.get();
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // 战况, 数据, 统计, 聊天.
        StubBackend.await(() -> bar.getChildCount() == 4);
        bar.getChildAt(2).performClick();
        StubBackend.await(() -> {
            TextView noData = activity.findViewById(R.id.noData_player);
            androidx.recyclerview.widget.RecyclerView mvp = activity.findViewById(R.id.recycler_view_mvp);
            return noData != null && noData.getVisibility() == android.view.View.VISIBLE
                    && mvp.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void basketballInfoShowsTheAwayNotesFirst() throws Exception {
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":1,\"hasInfo\":1},"
                + "\"home\":{\"nameZh\":\"湖人\",\"shortNameZh\":\"湖人\"},\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\"}}}");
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
    }

    @Test
    public void basketballOddsListCompaniesThatHaveOdds() throws Exception {
        com.branezo.liveapp.commom.util.SharedPreferencesUtil.putSP("KEY_MENU", "{\"code\":200,\"data\":{\"status\":1,"
                + "\"menu\":{\"realTimeStatistics\":1,\"zhishu\":0,\"recommend\":1,\"tvLive\":1,\"preZS\":1,\"bbLiveZS\":1}}}");
        StubBackend.serve("/live/basket/match/detail/77", "{\"code\":200,\"data\":{\"hasCollect\":0,"
                + "\"event\":{\"id\":77,\"shortNameZh\":\"NBA\",\"matchTime\":\"12-16 08:00\",\"status\":1},"
                + "\"home\":{\"nameZh\":\"湖人\",\"shortNameZh\":\"湖人\"},\"away\":{\"nameZh\":\"勇士\",\"shortNameZh\":\"勇士\"}}}");
        StubBackend.serve("/live/basket/zhi/index", "{\"code\":200,\"data\":{\"zhi\":[{\"companyId\":3,\"left\":0.9,"
                + "\"middle\":-3.5,\"right\":0.9,\"endLeft\":0.85,\"endMiddle\":-4.5,\"endRight\":0.95}],"
                + "\"companyList\":[{\"companyId\":3,\"nameZh\":\"澳门\"},{\"companyId\":8,\"nameZh\":\"皇冠\"}]}}");
        controller = Robolectric.buildActivity(com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity.class,
                detailIntent(77, 2)).setup();
        Activity activity = controller.get();
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // 数据, 聊天, 指数.
        StubBackend.await(() -> bar.getChildCount() == 3);
        bar.getChildAt(2).performClick();
        StubBackend.await(() -> ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBZhiMainFragment
                        && f.getView() != null && ((androidx.recyclerview.widget.RecyclerView) f.getView()
                        .findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1));
        assertEquals("77", server.lastRequest("/live/basket/zhi/index").queryParameter("matchId"));
    }
}
