/*
 * Robolectric tests for the short-video page inside the home information tab. Each test serves a
 * list response for the video list path, then reaches the page at position 1 of the root
 * fragment's outer pager. It then checks the inner channel pager, the query the list request
 * carried, and what the channel's list or state layout shows. setUp clears the server, click
 * tracking and any saved login, so each test starts logged out; a test that needs a login saves
 * one itself.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.main.InformationRootFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * Two records from user 9, and only the first has a commentNum, so rows are bound with and
     * without that field; the tests wait for an item count of 2 to match them.
     */
    private static final String VIDEOS = "{\"code\":200,\"data\":{\"total\":2,\"records\":["
            + "{\"id\":5,\"title\":\"v5\",\"userId\":9,\"starsNum\":1,\"commentNum\":3},"
            + "{\"id\":6,\"title\":\"v6\",\"userId\":9,\"starsNum\":0}]}}";

    /**
     * The server returned by the latest reset; lastRequest on it reads back what the app sent to a
     * path.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test keeps lastRequest from seeing calls made by an earlier
        // test.
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        // With any saved login removed, the liking test's own saveLoginStatus is the only login
        // state any test runs with.
        LoginService.deleteAutoLogin();
    }

    /** The home tab's short-video page, with its channel pager. */
    static ViewPager shortVideoPage() throws Exception {
        // The same viewPager id is looked up twice: first in the information root, whose page 1 is
        // the short-video fragment, then inside that fragment, where it is the channel pager.
        ViewPager root = Views.fragment(FragmentHost.main(), InformationRootFragment.class).getView().findViewById(R.id.viewPager);
        return FragmentHost.page(root, 1).getView().findViewById(R.id.viewPager);
    }

    private static RecyclerView listOf(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void shortVideoTabOpensOnTheHotChannel() throws Exception {
        StubBackend.serve("/inform/short-movie/list", VIDEOS);
        // The page opens on index 1 of its seven channels, and that channel's list request carries
        // hot=1.
        ViewPager pager = shortVideoPage();
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = listOf(FragmentHost.page(pager, 1));
        // The list loads asynchronously, so the request is read only after both rows are in the
        // adapter.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", server.lastRequest("/inform/short-movie/list").queryParameter("hot"));
        FragmentHost.rowsShown(list);
    }

    @Test
    public void channelListLikesAVideoAndOpensThePlayer() throws Exception {
        StubBackend.serve("/inform/short-movie/list", VIDEOS);
        StubBackend.serve("/inform/short-movie-stars/5", "{\"code\":200,\"data\":{\"count\":2,\"hasStars\":1}}");
        // The login is saved before the page is built, so the like click below is made as a
        // logged-in user.
        LoginService.saveLoginStatus("13800000000", "token");
        // Page 3 is taken straight from the pager. The selected page 1 also loads the same path,
        // so the await also requires type=1 on the last list request; an item count of 2 alone
        // could come from the other channel's response.
        Fragment f = FragmentHost.page(shortVideoPage(), 3);
        RecyclerView list = listOf(f);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2
                && "1".equals(server.lastRequest("/inform/short-movie/list").queryParameter("type")));
        FragmentHost.rowsShown(list);
        // Liking row 0 goes to the stars path ending in that row's id, 5; the await waits for that
        // request before its method is read.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/short-movie-stars/5") != null);
        assertEquals("POST", server.lastRequest("/inform/short-movie-stars/5").method);

        // A row click starts the pager activity, with the clicked position, 1, in extra_position.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ShortVideoPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_position", -1));
    }

    @Test
    public void emptyChannelShowsTheEmptyState() throws Exception {
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        // With an empty records array the state layout must reach its empty state; the await is
        // the only check in this test.
        StateLayout state = FragmentHost.page(shortVideoPage(), 1).getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
