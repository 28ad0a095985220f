/*
 * Tests the community tab's followed page, index 0. Logged in, it loads the user's circles and
 * then posts sent with isFollow 1. Without a login it shows the error state and sends nothing.
 * With no followed circles it shows the error state, skips the posts, and its go-follow link
 * switches the pager to the circles page. followedPostsAsked tells this page's post requests apart
 * from the featured page's requests on the same path.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The followed page (关注) of MainActivity's community tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityAttentionFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        UiTestSupport.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * Index 0 of the community pager.
     */
    private static CommunityAttentionFragment followed() throws Exception {
        return CommunityListsTest.communityPage(0, CommunityAttentionFragment.class);
    }

    /** Whether the followed posts were asked for (the featured page asks for its own posts too). */
    private boolean followedPostsAsked() {
        // The test scans every recorded request, not only the last one, because the featured
        // page's own request on this path may come later.
        return server.requests().stream().anyMatch(r -> r.path.equals("/inform/post/list/general")
                && r.body.contains("\"isFollow\":1"));
    }

    @Test
    public void showsTheFollowedCirclesHeaderThenTheirPosts() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        // One followed circle and four posts give five adapter items: four posts plus one more
        // row.
        StubBackend.serve("/inform/circle/list/my", "{\"code\":200,\"data\":[{\"id\":3,\"title\":\"c3\"}]}");
        StubBackend.serve("/inform/post/list/general", CommunityListsTest.posts(1, 4));
        CommunityAttentionFragment f = followed();
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 5 && Views.rows(list) >= 2);
        assertTrue(followedPostsAsked());
    }

    @Test
    public void withoutLoginAsksToLogInAndSendsNothing() throws Exception {
        CommunityAttentionFragment f = followed();
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_ERROR);
        // Without a login the circles request is never sent.
        assertNull(server.lastRequest("/inform/circle/list/my"));
    }

    @Test
    public void noFollowedCirclesSkipsThePostsAndGoFollowOpensTheCircles() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        StubBackend.serve("/inform/circle/list/my", "{\"code\":200,\"data\":[]}");
        CommunityAttentionFragment f = followed();
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_ERROR);
        // With no followed circles, no request carrying isFollow 1 was made.
        assertFalse(followedPostsAsked());

        // The view showing that text is clicked, as a user would.
        Views.clickText(f.getView(), "去关注");
        ViewPager pager = f.getParentFragment().getView().findViewById(R.id.viewPager);
        // Index 3 is the circles page.
        assertEquals(3, pager.getCurrentItem());
    }
}
