/*
 * Tests the circle picker and the community tab's circles page against a served category list. ALL
 * holds two categories with different circle counts, so row counts show which category is on
 * screen. setUp clears the stub server, the recorded clicks and any saved login. The follow test
 * saves its own login because following needs one.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.subActivity.SelectCircleActivity;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The circle lists: the picker that PostingActivity opens, and the circles page (圈子) of the community tab. */
@RunWith(RobolectricTestRunner.class)
public class CircleListTest {

    /**
     * Category A holds circle 1, and category B holds circles 2 and 3, all unfollowed. Two circle
     * rows therefore means B is shown, and one row means A.
     */
    private static final String ALL = "{\"code\":200,\"data\":["
            + "{\"title\":\"A\",\"list\":[{\"id\":1,\"title\":\"c1\",\"follow\":0}]},"
            + "{\"title\":\"B\",\"list\":[{\"id\":2,\"title\":\"c2\",\"follow\":0},{\"id\":3,\"title\":\"c3\",\"follow\":0}]}]}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        UiTestSupport.resetClicks();
        LoginService.deleteAutoLogin();
    }

    @Test
    public void selectCircleShowsCategoriesAndReturnsThePickedCircle() throws Exception {
        StubBackend.serve("/inform/circle/list/all", ALL);
        // enter starts the activity through the application, and the test takes that intent from
        // the shadow so the activity is built with the extras enter put in.
        SelectCircleActivity.enter(RuntimeEnvironment.getApplication(), 3);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectCircleActivity a = Robolectric.buildActivity(SelectCircleActivity.class, intent).setup().get();
        RecyclerView cates = a.findViewById(R.id.rv_category);
        RecyclerView circles = a.findViewById(R.id.rv_circle);
        // the second category starts selected
        StubBackend.await(() -> Views.rows(cates) == 2 && Views.rows(circles) == 2);
        // Two category rows and two circle rows mean category B is shown. Its second row is circle
        // 3, which must come back as JSON in the result extra.
        circles.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String bean = shadowOf(a).getResultIntent().getStringExtra(SelectCircleActivity.INTENT_BEAN);
        assertTrue(bean, bean.contains("\"id\":3"));
    }

    @Test
    public void followInTheCircleTabSendsTheCircle() throws Exception {
        StubBackend.serve("/inform/circle/list/all", ALL);
        StubBackend.serve("/inform/circle/follow", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        // Index 3 of the community pager is the circles page.
        CommunityCircleFragment f = CommunityListsTest.communityPage(3, CommunityCircleFragment.class);
        RecyclerView circles = f.getView().findViewById(R.id.rv_circle);
        StubBackend.await(() -> Views.rows(circles) == 2);
        // The body must name circle 2 with follow 1. Circle 2 is the first row of the two-row
        // category and was served as unfollowed.
        circles.getChildAt(0).findViewById(R.id.tv_btn_add_attention).performClick();
        // The follow request is sent asynchronously, so the test waits for it before reading its
        // body.
        StubBackend.await(() -> server.lastRequest("/inform/circle/follow") != null);
        String body = server.lastRequest("/inform/circle/follow").body;
        assertTrue(body, body.contains("\"circleId\":2") && body.contains("\"follow\":1"));
    }

    @Test
    public void noCirclesShowsTheEmptyState() throws Exception {
        // An empty data array gives no categories at all.
        StubBackend.serve("/inform/circle/list/all", "{\"code\":200,\"data\":[]}");
        CommunityCircleFragment f = CommunityListsTest.communityPage(3, CommunityCircleFragment.class);
        StateLayout state = f.getView().findViewById(R.id.state_layout_circle);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
