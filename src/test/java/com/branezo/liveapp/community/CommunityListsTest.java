package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityListsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    static String posts(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"maxTs\":100,\"updateNum\":0,\"postList\":[");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"id\":").append(from + i).append(",\"title\":\"p").append(from + i)
                    .append("\",\"circleId\":3,\"circleName\":\"C\",\"userName\":\"u\"}");
        }
        return sb.append("]}}").toString();
    }

    @Test
    public void communityTabOpensOnTheFeaturedPostList() throws Exception {
        StubBackend.serve("/inform/post/list/general", posts(1, 3));
        CommunityFragment f = FragmentHost.show(CommunityFragment.newInstance(false));
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        StubBackend.await(() -> server.lastRequest("/inform/post/list/general") != null);
        assertTrue(server.lastRequest("/inform/post/list/general").body.contains("\"isChosen\":1"));
        CommunityInformationFragment featured = (CommunityInformationFragment) f.getChildFragmentManager()
                .getFragments().stream().filter(x -> x instanceof CommunityInformationFragment && x.isResumed())
                .findFirst().get();
        RecyclerView list = featured.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void normalListPagesOnAndAppends() throws Exception {
        StubBackend.serve("/inform/post/list/general", posts(1, 10));
        CommunityInformationFragment f = FragmentHost.show(CommunityInformationFragment.getInstance(false));
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(server.lastRequest("/inform/post/list/general").body.contains("\"isChosen\":0"));
        StubBackend.serve("/inform/post/list/general", posts(11, 4));
        FragmentHost.call(f, "loadMore");
        StubBackend.await(() -> list.getAdapter().getItemCount() == 14);
        String body = server.lastRequest("/inform/post/list/general").body;
        assertTrue(body, body.contains("\"page\":2") && body.contains("\"maxTs\":100"));
    }

    @Test
    public void emptyListShowsTheEmptyStateAndAnErrorTheErrorState() throws Exception {
        StubBackend.serve("/inform/post/list/general", posts(1, 0));
        CommunityInformationFragment f = FragmentHost.show(CommunityInformationFragment.getInstance(false));
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);

        StubBackend.serve("/inform/post/list/general", "{\"code\":500,\"message\":\"bad\"}");
        CommunityInformationFragment g = FragmentHost.show(CommunityInformationFragment.getInstance(true));
        StateLayout state2 = g.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state2.getCurrentState() == StateLayout.STATE_ERROR);
    }
}
