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
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CircleListTest {

    private static final String ALL = "{\"code\":200,\"data\":["
            + "{\"title\":\"A\",\"list\":[{\"id\":1,\"title\":\"c1\",\"follow\":0}]},"
            + "{\"title\":\"B\",\"list\":[{\"id\":2,\"title\":\"c2\",\"follow\":0},{\"id\":3,\"title\":\"c3\",\"follow\":0}]}]}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void selectCircleShowsCategoriesAndReturnsThePickedCircle() throws Exception {
        StubBackend.serve("/inform/circle/list/all", ALL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCircleActivity.class);
        intent.putExtra(SelectCircleActivity.INTENT_ID, 3);
        SelectCircleActivity a = Robolectric.buildActivity(SelectCircleActivity.class, intent).setup().get();
        RecyclerView cates = a.findViewById(R.id.rv_category);
        RecyclerView circles = a.findViewById(R.id.rv_circle);
        StubBackend.await(() -> cates.getAdapter().getItemCount() == 2);
        // the second category starts selected
        assertEquals(2, circles.getAdapter().getItemCount());
        laidOut(circles).findViewHolderForAdapterPosition(1).itemView.performClick();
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
        CommunityCircleFragment f = FragmentHost.show(CommunityCircleFragment.getInstance(0, -1));
        RecyclerView circles = f.getView().findViewById(R.id.rv_circle);
        StubBackend.await(() -> circles.getAdapter().getItemCount() == 2);
        laidOut(circles).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_btn_add_attention).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/circle/follow") != null);
        String body = server.lastRequest("/inform/circle/follow").body;
        assertTrue(body, body.contains("\"circleId\":2") && body.contains("\"follow\":1"));
    }

    @Test
    public void noCirclesShowsTheEmptyState() throws Exception {
        StubBackend.serve("/inform/circle/list/all", "{\"code\":200,\"data\":[]}");
        CommunityCircleFragment f = FragmentHost.show(CommunityCircleFragment.getInstance(0, -1));
        StateLayout state = f.getView().findViewById(R.id.state_layout_circle);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
