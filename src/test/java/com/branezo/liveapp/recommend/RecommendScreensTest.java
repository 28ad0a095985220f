/*
 * Covers expert search, the followed-experts list, plan detail and the login gate in front of plan
 * detail, with a login saved in setUp that planDetailNeedsLogin clears first. Tests serve canned
 * replies and drive each screen through editor actions, intents and clicks. They then compare the
 * recorded request bodies and the shown text with what was served.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.activity.AttentionExpertActivity;
import com.branezo.liveapp.recommend.activity.ExpertSearchActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendScreensTest {

    private static final String SEARCH = "/tj/expert/v2/search";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        LoginService.saveLoginStatus("13812345678", "tok");
    }

    @Test
    public void expertSearchSendsTheKeywordAndListsTheResults() throws Exception {
        StubBackend.serve(SEARCH, "{\"code\":200,\"data\":{\"experts\":[{\"id\":1,\"name\":\"王\",\"description\":\"足球\"},{\"id\":2,\"name\":\"王二\",\"description\":\"篮球\"}]}}");
        ExpertSearchActivity a = Robolectric.buildActivity(ExpertSearchActivity.class).setup().get();
        EditText search = a.findViewById(R.id.edit_search);
        search.setText("王");
        // The search is triggered through the keyboard search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        // The keyword is sent as typed, and the first search asks for page 1.
        JSONObject body = JSON.parseObject(server.lastRequest(SEARCH).body);
        assertEquals("王", body.getString("keyword"));
        assertEquals(1, body.getIntValue("page"));
    }

    @Test
    public void emptyExpertSearchShowsTheHint() {
        ExpertSearchActivity a = Robolectric.buildActivity(ExpertSearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling lets the hint toast be posted, and an empty keyword must not reach the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.hint_search_expert)));
        assertNull(server.lastRequest(SEARCH));
    }

    @Test
    public void attentionExpertsUnfollowRemovesTheRow() throws Exception {
        // The followed-experts screen uses the same experts path, here serving ids 4 and 5 as two
        // rows.
        StubBackend.serve("/tj/expert/pc/experts", ExpertsTest.experts(4, 5));
        StubBackend.serve("/tj/expert/follow", "{\"code\":200,\"data\":\"ok\"}");
        AttentionExpertActivity a = Robolectric.buildActivity(AttentionExpertActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> com.branezo.liveapp.data.Views.rows(rv) == 2);
        // This screen's experts request carries tabNum 2.
        assertEquals(2, JSON.parseObject(server.lastRequest("/tj/expert/pc/experts").body).getIntValue("tabNum"));

        // Row 0 is expert 4, and the unfollow reply should remove that row, leaving one.
        rv.getChildAt(0).findViewById(R.id.iv_attention).performClick();
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 1);
        JSONObject body = JSON.parseObject(server.lastRequest("/tj/expert/follow").body);
        assertEquals(4, body.getIntValue("eid"));
        // follow 0 asks to unfollow.
        assertEquals(0, body.getIntValue("follow"));
    }

    @Test
    public void planDetailShowsThePlanAndItsMatch() throws Exception {
        StubBackend.serve("/tj/recommend/P77", "{\"code\":200,\"data\":{\"title\":\"稳胆\",\"checkNum\":12,\"type\":1,"
                + "\"expert\":{\"id\":3,\"name\":\"老王\",\"follow\":0},"
                + "\"details\":[{\"leagueName\":\"英超\",\"matchType\":1,\"home\":\"主队\",\"away\":\"客队\"}]}}");
        // Only the path for P77 is served, so the title appears only if the screen requests the
        // plan named by this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("extra_plan_id", "P77");
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_plan_name);
        StubBackend.await(() -> "稳胆".contentEquals(name.getText()));
        // checkNum 12 shows as the watch count, and the first detail entry fills the team and
        // league fields.
        assertEquals("12", ((TextView) a.findViewById(R.id.tv_watch_count)).getText().toString());
        assertEquals("老王", ((TextView) a.findViewById(R.id.tv_expert_name)).getText().toString());
        assertEquals("主队", ((TextView) a.findViewById(R.id.tv_left_team)).getText().toString());
        assertEquals("英超", ((TextView) a.findViewById(R.id.tv_league)).getText().toString());
    }

    @Test
    public void planDetailNeedsLogin() {
        LoginService.deleteAutoLogin();
        // With no saved login, enter() is expected to start LoginActivity instead of the plan
        // detail.
        PlanDetailActivity.enter(RuntimeEnvironment.getApplication(), "P1");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
