package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityAttentionFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    @Test
    public void showsTheFollowedCirclesHeaderThenTheirPosts() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/circle/list/my", "{\"code\":200,\"data\":[{\"id\":3,\"title\":\"c3\"}]}");
        StubBackend.serve("/inform/post/list/general", CommunityListsTest.posts(1, 4));
        CommunityAttentionFragment f = FragmentHost.show(new CommunityAttentionFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(server.lastRequest("/inform/post/list/general").body.contains("\"isFollow\":1"));
    }

    @Test
    public void withoutLoginAsksToLogInAndSendsNothing() throws Exception {
        CommunityAttentionFragment f = FragmentHost.show(new CommunityAttentionFragment());
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        assertEquals(StateLayout.STATE_ERROR, state.getCurrentState());
        assertNull(server.lastRequest("/inform/circle/list/my"));
    }

    @Test
    public void noFollowedCirclesSkipsThePosts() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/circle/list/my", "{\"code\":200,\"data\":[]}");
        CommunityAttentionFragment f = FragmentHost.show(new CommunityAttentionFragment());
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_ERROR);
        assertNull(server.lastRequest("/inform/post/list/general"));
    }
}
