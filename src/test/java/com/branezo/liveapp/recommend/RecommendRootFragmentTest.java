package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        JSONObject body = JSON.parseObject(server.lastRequest(PLANS).body);
        assertEquals(1, body.getIntValue("page"));
        assertEquals(2, body.getIntValue("sort"));
        assertEquals(1, body.getIntValue("tabNum"));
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
        StubBackend.await(() -> ExpertsTest.count(rv) == 2);
        fragment.getView().findViewById(R.id.rb_basketball).performClick();
        StubBackend.await(() -> JSON.parseObject(server.lastRequest(PLANS).body).getIntValue("tabNum") == 2);
    }
}
