/*
 * Tests MainActivity's community tab: four pages, opening on page 1. It checks that featured posts
 * are requested with isChosen 1 and latest posts with isChosen 0, and that the latest list pages
 * on using maxTs. It also checks the error and empty states. posts and communityPage are package
 * helpers that the other community tests also use to build answers and reach a page.
 */
package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.mine.UiTestSupport;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The community tab of MainActivity: its featured and latest post lists. */
@RunWith(RobolectricTestRunner.class)
public class CommunityListsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        UiTestSupport.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * Builds a post-list answer with count posts, ids from through from+count-1, all in circle 3,
     * with maxTs 100 and updateNum 0. For example, posts(11, 4) gives ids 11, 12, 13 and 14, and
     * count 0 gives an empty postList.
     */
    static String posts(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"maxTs\":100,\"updateNum\":0,\"postList\":[");
        for (int i = 0; i < count; i++) {
            // A comma goes only between entries, so the array stays valid JSON.
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"id\":").append(from + i).append(",\"title\":\"p").append(from + i)
                    .append("\",\"circleId\":3,\"circleName\":\"C\",\"userName\":\"u\"}");
        }
        return sb.append("]}}").toString();
    }

    /** The community tab of MainActivity moved to its page i (关注, 精选, 最新, 圈子). */
    static <T extends Fragment> T communityPage(int i, Class<T> c) throws Exception {
        // Opens MainActivity on the community tab, moves its pager to page i and returns the
        // adapter's fragment for that index once its view exists. c.cast throws ClassCastException
        // if the page at i is of another type.
        CommunityFragment tab = Views.mainTab(CommunityFragment.class);
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        T page = c.cast(((FragmentPagerAdapter) pager.getAdapter()).getItem(i));
        StubBackend.await(() -> page.getView() != null);
        return page;
    }

    @Test
    public void communityTabOpensOnTheFeaturedPostList() throws Exception {
        StubBackend.serve("/inform/post/list/general", posts(1, 3));
        CommunityFragment tab = Views.mainTab(CommunityFragment.class);
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The tab opens on index 1.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3 && Views.rows(list) >= 2);
        // The featured list asks with isChosen 1.
        assertTrue(server.lastRequest("/inform/post/list/general").body.contains("\"isChosen\":1"));
    }

    @Test
    public void latestListPagesOnAndAppends() throws Exception {
        StubBackend.serve("/inform/post/list/general", posts(1, 10));
        CommunityInformationFragment latest = communityPage(2, CommunityInformationFragment.class);
        RecyclerView list = latest.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 10 && Views.rows(list) >= 2);
        // The test uses anyMatch because the featured page also posts to this path.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/inform/post/list/general")
                && r.body.contains("\"isChosen\":0")));
        // The second page adds 4 posts to the first 10, giving 14.
        StubBackend.serve("/inform/post/list/general", posts(11, 4));
        FragmentHost.call(latest, "loadMore");
        StubBackend.await(() -> list.getAdapter().getItemCount() == 14);
        String body = server.lastRequest("/inform/post/list/general").body;
        // The load-more request carries page 2 and maxTs 100, the value the first answer returned.
        assertTrue(body, body.contains("\"page\":2") && body.contains("\"maxTs\":100"));
    }

    @Test
    public void anErrorShowsTheErrorStateAndAnEmptyListTheEmptyState() throws Exception {
        // Code 500 is served to every list request until it is served again.
        StubBackend.serve("/inform/post/list/general", "{\"code\":500,\"message\":\"bad\"}");
        CommunityInformationFragment featured = communityPage(1, CommunityInformationFragment.class);
        StateLayout featuredState = featured.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> featuredState.getCurrentState() == StateLayout.STATE_ERROR);

        // The empty answer is served before moving on, so the latest page's first load gets no
        // posts.
        StubBackend.serve("/inform/post/list/general", posts(1, 0));
        // The pager is reached through the featured page's parent, the community tab.
        ViewPager pager = featured.getParentFragment().getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        Fragment latest = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        StubBackend.await(() -> latest.getView() != null && ((StateLayout) latest.getView()
                .findViewById(R.id.state_layout_recycler_view)).getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
