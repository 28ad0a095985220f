/*
 * Robolectric tests for how the live tab builds its channel pager from the navigation list.
 * LiveTab.open starts MainActivity with the live menu enabled and waits for the first channel to
 * finish loading. The tests then read the pager's FragmentPagerAdapter. Three served channels give
 * four pages, with the recommend page first and a replay page last; with no list response served,
 * only the recommend page is left.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.live.subfragment.RecommendChannelFragment;
import com.branezo.liveapp.live.subfragment.ReplayFragment;
import com.branezo.liveapp.live.subfragment.LiveChildFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test keeps the second test free of a navigation response served
        // by the first.
        server = StubBackend.reset();
    }

    @Test
    public void tabsAreRecommendThenServerChannelsWithReplayLast() throws Exception {
        // Three server channels plus the recommend page in front make 4 pages, so the third
        // channel itself is the one shown as the replay page at index 3.
        StubBackend.serve("/api/nav/list", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":3,\"navName\":\"足球\"},{\"id\":4,\"navName\":\"篮球\"},{\"id\":9,\"navName\":\"集锦\"}]}}");
        ViewPager pager = LiveTab.channels(LiveTab.open());
        // The navigation request carries platform=3.
        assertEquals("3", server.lastRequest("/api/nav/list").queryParameter("platform"));
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof RecommendChannelFragment);
        // Class equality rather than instanceof, so a subclass of LiveChildFragment at index 1
        // would fail here.
        assertEquals(LiveChildFragment.class, adapter.getItem(1).getClass());
        assertTrue(adapter.getItem(3) instanceof ReplayFragment);
    }

    @Test
    public void failedChannelRequestLeavesOnlyRecommend() throws Exception {
        ViewPager pager = LiveTab.channels(LiveTab.open());
        // Nothing was served for the navigation path. The count is checked only once the server
        // has seen that request, so the single page is read after the request was made.
        StubBackend.await(() -> server.lastRequest("/api/nav/list") != null);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof RecommendChannelFragment);
    }
}
