/*
 * Exercises the expert list, following an expert and the expert detail screen against a stub
 * server, checking both what is shown and the JSON each screen posts. experts() builds canned list
 * payloads, and the other recommend tests reuse it together with count(). fragment() finds a page
 * fragment by class and by one int argument, so a test can pick the football filter page or the
 * current-plans page among several fragments of the same class. expertRequests() narrows the
 * recorded requests to the experts path and one type, so a test can read the first or the latest
 * filter request. setUp clears any saved login, so the follow tests decide for themselves when the
 * user is logged in.
 */
package com.branezo.liveapp.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.activity.ExpertListActivity;
import com.branezo.liveapp.recommend.fragment.ExpertFilterRecycleViewFragment;
import com.branezo.liveapp.recommend.fragment.PlanRecycleViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    /**
     * Paths that several tests serve and inspect.
     */
    private static final String EXPERTS = "/tj/expert/pc/experts";
    private static final String FOLLOW = "/tj/expert/follow";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    /**
     * Builds a success payload with one recList entry per id. Each entry is named E plus its id,
     * has 5 fans and is not followed, so experts(1, 2) gives two entries named E1 and E2.
     */
    static String experts(int... ids) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"recList\":[");
        for (int i = 0; i < ids.length; i++) {
            // A comma goes before every entry except the first, which keeps the JSON array valid.
            sb.append(i == 0 ? "" : ",").append("{\"id\":").append(ids[i])
                    .append(",\"name\":\"E").append(ids[i]).append("\",\"fans\":5,\"follow\":0}");
        }
        return sb.append("]}}").toString();
    }

    static int count(RecyclerView rv) {
        // Returns -1 while no adapter is set, so a wait condition can be checked before the list
        // is built without a null dereference.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * Matches on the fragment's class and on one int argument, and skips fragments without
     * arguments. When nothing matches, it throws an AssertionError naming the class.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, String key, int value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getArguments() != null && f.getArguments().getInt(key) == value) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Parses every recorded request to the experts path and keeps those whose body type equals the
     * given value, in recorded order. So get(0) is the first such request and the last index is
     * the latest.
     */
    private List<JSONObject> expertRequests(int type) {
        List<JSONObject> out = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            if (EXPERTS.equals(r.path)) {
                JSONObject b = JSON.parseObject(r.body);
                if (b.getIntValue("type") == type) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    /**
     * Set by openFootballExperts so later steps can look up that activity's fragments.
     */
    private ExpertListActivity expertList;

    /**
     * Serves three experts, opens the list and waits until the football filter page,
     * extra_match_type 1, shows three rows.
     */
    private RecyclerView openFootballExperts() throws Exception {
        StubBackend.serve(EXPERTS, experts(1, 2, 3));
        ExpertListActivity a = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        expertList = a;
        // Idling lets the page fragments attach before fragment() searches for them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = fragment(a, ExpertFilterRecycleViewFragment.class, "extra_match_type", 1).getView()
                .findViewById(R.id.recycler_view);
        StubBackend.await(() -> Views.rows(rv) == 3);
        return rv;
    }

    @Test
    public void expertListShowsTheServedExpertsByHitRate() throws Exception {
        RecyclerView rv = openFootballExperts();
        // The first football request carries the default ordering and page 1, since no filter has
        // been tapped yet.
        JSONObject first = expertRequests(1).get(0);
        assertEquals(2, first.getIntValue("mainOrder"));
        assertEquals(3, first.getIntValue("subOrder"));
        assertEquals(1, first.getIntValue("page"));
        TextView name = rv.getChildAt(0).findViewById(R.id.tv_expert_name);
        assertEquals("E1", name.getText().toString());
    }

    @Test
    public void consecutiveRedFilterRequestsAgainFromPageOne() throws Exception {
        RecyclerView rv = openFootballExperts();
        // Serves a single expert, so a count of 1 shows the list was replaced by the new filter's
        // reply rather than appended to.
        StubBackend.serve(EXPERTS, experts(9));
        View root = fragment(expertList, ExpertFilterRecycleViewFragment.class, "extra_match_type", 1).getView();
        root.findViewById(R.id.rb_consecutive_red).performClick();
        StubBackend.await(() -> count(rv) == 1);
        List<JSONObject> reqs = expertRequests(1);
        // The latest football request, sent by the consecutive-red tap, carries the new ordering
        // and restarts paging at 1.
        JSONObject last = reqs.get(reqs.size() - 1);
        assertEquals(3, last.getIntValue("mainOrder"));
        assertEquals(4, last.getIntValue("subOrder"));
        assertEquals(1, last.getIntValue("page"));
    }

    @Test
    public void followFromTheListNeedsLoginThenSendsFollow() throws Exception {
        RecyclerView rv = openFootballExperts();
        // Row 1 is the expert with id 2, and this first tap is made while logged out.
        rv.getChildAt(1).findViewById(R.id.iv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(RuntimeEnvironment.getApplication().getString(R.string.toast_login_first)));
        // No follow request is sent while logged out.
        assertNull(server.lastRequest(FOLLOW));

        // Logs in without rebuilding the screen, so the same row's next tap is expected to send
        // the follow.
        LoginService.saveLoginStatus("13812345678", "tok");
        StubBackend.serve(FOLLOW, "{\"code\":200,\"data\":\"ok\"}");
        rv.getChildAt(1).findViewById(R.id.iv_attention).performClick();
        // Waits for the literal toast text shown after a successful follow.
        StubBackend.await(() -> UiTestSupport.toasted("已关注"));
        JSONObject body = JSON.parseObject(server.lastRequest(FOLLOW).body);
        // eid is the tapped expert's id, and follow 1 asks to follow.
        assertEquals(2, body.getIntValue("eid"));
        assertEquals(1, body.getIntValue("follow"));
    }

    /** ExpertDetailMainActivity as the app's enter(context, expertId, type) starts it. */
    private static ExpertDetailMainActivity detail(int type) {
        // Under Robolectric, enter() only records the start. The recorded intent is then used to
        // build the activity, so it gets expert id 9 and the given type.
        ExpertDetailMainActivity.enter(RuntimeEnvironment.getApplication(), 9, type);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ExpertDetailMainActivity.class, intent).setup().get();
    }

    private ExpertDetailMainActivity openDetail() throws Exception {
        // Header and current plans for expert 9. Waiting on the name means the header reply has
        // been applied.
        StubBackend.serve("/tj/expert/home/head", "{\"code\":200,\"data\":{\"id\":9,\"name\":\"Master\",\"fans\":10,"
                + "\"recNum\":3,\"follow\":0,\"sevenDayHitRate\":\"66.7\"}}");
        StubBackend.serve("/tj/expert/home/rec", "{\"code\":200,\"data\":{\"recList\":[{\"code\":\"P1\",\"type\":1,"
                + "\"events\":[{\"home\":\"A\",\"away\":\"B\"}]},{\"code\":\"P2\",\"type\":1,\"events\":[{\"home\":\"C\",\"away\":\"D\"}]}]}}");
        ExpertDetailMainActivity a = detail(1);
        TextView name = a.findViewById(R.id.tv_expert_name);
        StubBackend.await(() -> "Master".contentEquals(name.getText()));
        return a;
    }

    @Test
    public void expertDetailShowsHeaderAndCurrentPlans() throws Exception {
        ExpertDetailMainActivity a = openDetail();
        assertEquals(a.getString(R.string.prefix_fans_count, 10),
                ((TextView) a.findViewById(R.id.tv_expert_fans_count)).getText().toString());
        // sevenDayHitRate 66.7 is expected with a percent sign appended.
        assertEquals("66.7%", ((TextView) a.findViewById(R.id.tv_hint_rate)).getText().toString());
        JSONObject head = JSON.parseObject(server.lastRequest("/tj/expert/home/head").body);
        assertEquals(9, head.getIntValue("eid"));

        // extra_is_history 0 selects the current-plans page among the plan fragments.
        PlanRecycleViewFragment plans = fragment(a, PlanRecycleViewFragment.class, "extra_is_history", 0);
        RecyclerView planList = plans.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> Views.rows(planList) == 2);
        JSONObject rec = JSON.parseObject(server.lastRequest("/tj/expert/home/rec").body);
        assertEquals(9, rec.getIntValue("eid"));
        // history 0 marks the current-plans request, while the history tab in
        // RecommendRootFragmentTest sends 1.
        assertEquals(0, rec.getIntValue("history"));
    }

    @Test
    public void followOnExpertDetailSwitchesTheButton() throws Exception {
        LoginService.saveLoginStatus("13812345678", "tok");
        StubBackend.serve(FOLLOW, "{\"code\":200,\"data\":\"ok\"}");
        ExpertDetailMainActivity a = openDetail();
        a.findViewById(R.id.fl_attention_btn).performClick();
        TextView attention = a.findViewById(R.id.tv_attention);
        // The text view turning selected is the sign that the follow reply was applied.
        StubBackend.await(() -> attention.isSelected());
        assertEquals(a.getString(R.string.added_attention), attention.getText().toString());
        JSONObject body = JSON.parseObject(server.lastRequest(FOLLOW).body);
        assertEquals(9, body.getIntValue("eid"));
        assertEquals(1, body.getIntValue("follow"));
        assertTrue(a.findViewById(R.id.fl_attention_btn).isSelected());
    }

    @Test
    public void expertDetailErrorShowsTheNetworkMessage() throws Exception {
        // A code 500 reply is expected to show the generic network error toast. The message in the
        // body is not what gets checked.
        StubBackend.serve("/tj/expert/home/head", "{\"code\":500,\"message\":\"boom\"}");
        ExpertDetailMainActivity a = detail(1);
        StubBackend.await(() -> UiTestSupport.toasted(a.getString(R.string.net_request_error)));
        assertNotNull(server.lastRequest("/tj/expert/home/head"));
    }

    @Test
    public void basketballExpertIsLoadedAsBasketballAndTheTypeSwitchReloads() throws Exception {
        String head = "/tj/expert/home/head";
        // A minimal header with no fans or plans, which detail(2) opens as type 2.
        StubBackend.serve(head, "{\"code\":200,\"data\":{\"id\":9,\"name\":\"Hoops\"}}");
        ExpertDetailMainActivity a = detail(2);
        StubBackend.await(() -> "Hoops".contentEquals(((TextView) a.findViewById(R.id.tv_expert_name)).getText()));
        assertEquals(2, JSON.parseObject(server.lastRequest(head).body).getIntValue("type"));

        // Switching to football requests the header again, and the wait ends when the latest head
        // request carries type 1.
        a.findViewById(R.id.rb_football).performClick();
        StubBackend.await(() -> JSON.parseObject(server.lastRequest(head).body).getIntValue("type") == 1);
    }
}
