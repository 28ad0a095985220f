/*
 * Checks the recommend tab hosted in MainActivity. It covers which rows the tab's list builds from
 * the rank and plan replies, the paging, sort and tab fields of the plan request, the basketball
 * tab switch, and opening one expert's history plans. Each test serves only the paths it needs, so
 * an unserved path leaves out its rows, as in the no-plan case. open() keeps the tab fragment so
 * tests can still reach its tab buttons after finding the list.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.fragment.PlanRecycleViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendRootFragmentTest {

    private static final String PLANS = "/tj/expert/v2/index/recommends";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    private RecommendRootFragment fragment;

    /** MainActivity's recommend tab. */
    private RecyclerView open() throws Exception {
        // Keeps the tab fragment so later steps can use its view, for example the basketball
        // button.
        fragment = Views.mainTab(RecommendRootFragment.class);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void showsExpertTitleExpertsFilterAndPlans() throws Exception {
        StubBackend.serve("/tj/expert/v2/index/rank", ExpertsTest.experts(1, 2));
        StubBackend.serve(PLANS, "{\"code\":200,\"data\":{\"recList\":[{\"id\":11,\"code\":\"P11\",\"expertId\":1,\"hasMore\":0,\"events\":[{\"home\":\"A\",\"away\":\"B\"}]},"
                + "{\"id\":12,\"code\":\"P12\",\"expertId\":2,\"hasMore\":0,\"events\":[{\"home\":\"A\",\"away\":\"B\"}]}]}}");
        RecyclerView rv = open();
        // title, expert row, filter, two plans
        StubBackend.await(() -> ExpertsTest.count(rv) == 5 && Views.rows(rv) >= 2);
        // The first plan request asks for page 1, sort 2 and tab 1.
        JSONObject body = JSON.parseObject(server.lastRequest(PLANS).body);
        assertEquals(1, body.getIntValue("page"));
        assertEquals(2, body.getIntValue("sort"));
        assertEquals(1, body.getIntValue("tabNum"));
        // What is checked is that lotType is absent, not any value for it.
        assertTrue(!body.containsKey("lotType"));
    }

    @Test
    public void noPlansAddsTheNoPlanRow() throws Exception {
        StubBackend.serve(PLANS, "{\"code\":200,\"data\":{\"recList\":[]}}");
        RecyclerView rv = open();
        // filter and the "no plan" row (no experts served)
        StubBackend.await(() -> ExpertsTest.count(rv) == 2 && Views.rows(rv) == 2);
    }

    @Test
    public void basketballTabRequestsTabNum2() throws Exception {
        StubBackend.serve(PLANS, "{\"code\":200,\"data\":{\"recList\":[{\"id\":11,\"code\":\"P11\",\"hasMore\":0,\"events\":[{\"home\":\"A\",\"away\":\"B\"}]}]}}");
        RecyclerView rv = open();
        // Two rows, the filter and the single plan, because no rank reply is served.
        StubBackend.await(() -> ExpertsTest.count(rv) == 2);
        fragment.getView().findViewById(R.id.rb_basketball).performClick();
        // The tab click requests the plans again, and the wait ends when the latest plan request
        // has tabNum 2.
        StubBackend.await(() -> JSON.parseObject(server.lastRequest(PLANS).body).getIntValue("tabNum") == 2);
    }

    @Test
    public void anExpertsHistoryPlansShowWithTheirTeams() throws Exception {
        // The rank data here is a plain array, unlike the recList object that ExpertsTest.experts
        // builds, and the tab is still expected to show both experts.
        StubBackend.serve("/tj/expert/v2/index/rank", "{\"code\":200,\"data\":[{\"id\":1,\"name\":\"E1\",\"type\":1},"
                + "{\"id\":2,\"name\":\"E2\",\"type\":1}]}");
        StubBackend.serve(PLANS, "{\"code\":200,\"data\":{\"recList\":[]}}");
        StubBackend.serve("/tj/expert/home/head", "{\"code\":200,\"data\":{\"id\":2,\"name\":\"E2\"}}");
        StubBackend.serve("/tj/expert/home/rec", "{\"code\":200,\"data\":{\"recList\":["
                + "{\"code\":\"P1\",\"type\":1,\"status\":3,\"result\":1,\"events\":[{\"home\":\"Lions\",\"away\":\"Bears\",\"matchType\":1,\"homeScore\":2,\"awayScore\":1}]},"
                + "{\"code\":\"P2\",\"type\":1,\"status\":3,\"result\":0,\"events\":[{\"home\":\"Hawks\",\"away\":\"Wolves\",\"matchType\":1}]}]}}");
        RecyclerView rv = open();
        // The expert row sits inside the outer list and may not exist yet, so the condition checks
        // for it before counting its rows.
        StubBackend.await(() -> rv.findViewById(R.id.recycler_expert) != null
                && Views.rows(rv.findViewById(R.id.recycler_expert)) == 2);
        RecyclerView experts = rv.findViewById(R.id.recycler_expert);
        // Tapping the second expert, id 2, records a start of the expert detail screen.
        experts.getChildAt(1).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpertDetailMainActivity.class.getName(), started.getComponent().getClassName());
        // Builds the detail activity from the recorded intent, so it receives the tapped expert's
        // extras.
        ExpertDetailMainActivity detail = Robolectric.buildActivity(ExpertDetailMainActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        StubBackend.await(() -> Views.texts(root).contains("历史方案"));
        // Switches to the history tab by its visible label.
        Views.clickText(root, "历史方案");
        // Waits until Views.fragment returns a history plan fragment, extra_is_history 1, whose
        // list shows both plans.
        StubBackend.await(() -> {
            PlanRecycleViewFragment f = Views.fragment(detail, PlanRecycleViewFragment.class);
            return f != null && f.getArguments().getInt("extra_is_history") == 1 && f.getView() != null
                    && Views.rows(f.getView().findViewById(R.id.recycler_view)) == 2;
        });
        JSONObject rec = JSON.parseObject(server.lastRequest("/tj/expert/home/rec").body);
        assertEquals(1, rec.getIntValue("history"));
        // eid 2 ties the history request to the expert that was tapped.
        assertEquals(2, rec.getIntValue("eid"));
        List<String> shown = Views.texts(Views.fragment(detail, PlanRecycleViewFragment.class).getView());
        // The first event's homeScore 2 and awayScore 1 are expected to show as 2 - 1. The second
        // event has no score and is checked only by its team names.
        assertTrue(shown.containsAll(Arrays.asList("Lions", "Bears", "2 - 1", "Hawks", "Wolves")));
    }
}
