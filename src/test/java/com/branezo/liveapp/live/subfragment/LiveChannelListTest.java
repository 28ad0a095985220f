/*
 * Robolectric tests of the live tab's channel pages. Each test serves JSON for the nav list and
 * room endpoints on the stub backend and opens the live tab. It then selects a slot in the channel
 * ViewPager and polls until the fragment's list and state layout reflect the response. The items
 * and state helpers read the RecyclerView's MultiTypeAdapter and the StateLayout, and they are
 * package-visible so other tests can use them. Request parameters are checked against the
 * StubServer's last recorded request for a path.
 */
package com.branezo.liveapp.live.subfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;

import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.entity.RoomBean;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveChannelListTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // reset hands back the server whose recorded requests the assertions read.
        server = StubBackend.reset();
    }

    /** The live tab of MainActivity on the channel at index, with channel 9 last (the replay slot). */
    private LiveChildFragment channelTab(String channel, int index) throws Exception {
        // The nav list served is the given channel followed by channel 9. In these tests, slot 0
        // holds the recommend page and slot 1 the served channel, as the navId of 3 asserted at
        // index 1 shows.
        StubBackend.serve("/api/nav/list", "{\"code\":200,\"data\":{\"list\":[" + channel
                + ",{\"id\":9,\"navName\":\"集锦\"}]}}");
        ViewPager pager = LiveTab.channels(LiveTab.open());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(index);
        LiveChildFragment fragment = (LiveChildFragment) adapter.getItem(index);
        // Waits until the view exists and the first load has left the loading state, so the caller
        // sees either content or the empty state.
        StubBackend.await(() -> fragment.getView() != null && state(fragment) != StateLayout.STATE_LOADING);
        return fragment;
    }

    private static String rooms(int from, int count) {
        StringBuilder b = new StringBuilder("{\"code\":200,\"data\":{\"list\":[");
        for (int i = 0; i < count; i++) {
            // Joins count rooms numbered from `from`, with a comma before every room but the
            // first. For example, rooms(11, 2) yields roomIds 11 and 12 titled room11 and room12.
            b.append(i == 0 ? "" : ",").append("{\"roomId\":").append(from + i)
                    .append(",\"title\":\"room").append(from + i).append("\"}");
        }
        return b.append("]}}").toString();
    }

    static List<?> items(Fragment fragment) {
        RecyclerView rv = fragment.getView().findViewById(R.id.recycler_view);
        return ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    static int state(Fragment fragment) {
        return ((StateLayout) fragment.getView().findViewById(R.id.state_layout_recycler_view)).getCurrentState();
    }

    @Test
    public void channelShowsItsRoomsAndPagesOn() throws Exception {
        StubBackend.serve("/api/room/page", rooms(1, 10));
        LiveChildFragment fragment = channelTab("{\"id\":3,\"navName\":\"足球\"}", 1);
        StubBackend.await(() -> items(fragment).size() == 10);
        // Keeps the first page request, because loadMore later replaces the last recorded one.
        StubServer.Recorded first = server.lastRequest("/api/room/page");
        LiveTab.assertBelow(fragment.getView().findViewById(R.id.recycler_view), 0, 2);
        assertEquals("3", first.queryParameter("navId"));
        assertEquals("1", first.queryParameter("page"));
        assertEquals("10", first.queryParameter("pageSize"));
        assertEquals(StateLayout.STATE_CONTENT, state(fragment));

        // The second page serves rooms 11 and 12. Appended to the first ten, they make 12 items
        // with roomId 12 at index 11, and the request asks for page 2.
        StubBackend.serve("/api/room/page", rooms(11, 2));
        fragment.loadMore();
        StubBackend.await(() -> items(fragment).size() == 12);
        assertEquals("2", server.lastRequest("/api/room/page").queryParameter("page"));
        assertEquals(12L, ((RoomBean) items(fragment).get(11)).getRoomId());
    }

    @Test
    public void emptyChannelShowsTheEmptyState() throws Exception {
        StubBackend.serve("/api/room/page", "{\"code\":200,\"data\":{\"list\":[]}}");
        LiveChildFragment fragment = channelTab("{\"id\":4,\"navName\":\"篮球\"}", 1);
        StubBackend.await(() -> state(fragment) == StateLayout.STATE_EMPTY);
        assertEquals(0, items(fragment).size());
    }

    @Test
    public void recommendChannelStacksRecommendedRoomsAnchorsAndHotRooms() throws Exception {
        // The home response has rooms 1 and 2 in the first list, room 3 in the second, and one
        // anchor. With two hot rooms from the page endpoint, the asserted layout is: heading,
        // rooms 1 and 2, room 3, the anchor list, heading, rooms 20 and 21 — eight items in all.
        StubBackend.serve("/api/room/home", "{\"code\":200,\"data\":{"
                + "\"firstRoomList\":[{\"roomId\":1},{\"roomId\":2}],\"secondRoomList\":[{\"roomId\":3}],"
                + "\"userList\":[{\"userId\":50,\"nickName\":\"甲\"}]}}");
        StubBackend.serve("/api/room/page", rooms(20, 2));
        LiveChildFragment fragment = channelTab("{\"id\":3,\"navName\":\"足球\"}", 0);
        assertTrue(fragment instanceof RecommendChannelFragment);
        StubBackend.await(() -> items(fragment).size() == 8);
        LiveTab.assertBelow(fragment.getView().findViewById(R.id.recycler_view), 0, 1);
        assertTrue(items(fragment).get(0) instanceof Category);
        assertEquals(3L, ((RoomBean) items(fragment).get(3)).getRoomId());
        assertTrue(items(fragment).get(4) instanceof AnchorListResponse);
        assertTrue(items(fragment).get(5) instanceof Category);
        assertEquals(21L, ((RoomBean) items(fragment).get(7)).getRoomId());
        // The hot-room list on the recommend page is fetched as page 2 with a page size of 8.
        StubServer.Recorded page = server.lastRequest("/api/room/page");
        assertEquals("2", page.queryParameter("page"));
        assertEquals("8", page.queryParameter("pageSize"));
    }
}
