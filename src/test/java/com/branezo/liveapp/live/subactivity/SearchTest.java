/*
 * Tests for SearchActivity opened as the live tab's search button opens it: the landing page with
 * hot words, hot anchors and rooms, a typed search kept in history, a repeated search across the
 * result tabs, and the empty state. The controller is kept so a test can pause and stop the
 * activity itself. items reads the MultiTypeAdapter rows of a list inside a fragment's view, list
 * builds a JSON page whose ids run from a given start, and id reads the id of either a room or an
 * anchor row. Fragments are looked up by class through Views.fragment.
 */
package com.branezo.liveapp.live.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.subfragment.AllSearchResultFragment;
import com.branezo.liveapp.live.subfragment.AnchorSearchResultFragment;
import com.branezo.liveapp.live.subfragment.LiveSearchResultFragment;
import com.branezo.liveapp.live.subfragment.SearchResultFragment;
import com.branezo.liveapp.live.subfragment.SearchFragment;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;
    private ActivityController<SearchActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
    }

    /** Opened as the live tab's search button opens it. */
    private SearchActivity open() throws Exception {
        // Kept in a field so a test can drive pause and stop after the search.
        controller = Robolectric.buildActivity(SearchActivity.class, LiveTab.searchButton(LiveTab.open())).setup();
        return controller.get();
    }

    /**
     * Requires the fragment's view to exist and the list's adapter to be a MultiTypeAdapter,
     * otherwise it throws.
     */
    private static List<?> items(Fragment fragment, int id) {
        RecyclerView rv = fragment.getView().findViewById(id);
        return ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    @Test
    public void landingShowsHotWordsHotAnchorsAndRooms() throws Exception {
        StubBackend.serve("/api/search/list", "{\"code\":200,\"data\":{\"list\":[{\"word\":\"英超\"},{\"word\":\"NBA\"},{\"word\":\"欧冠\"}]}}");
        StubBackend.serve("/api/user/hot", "{\"code\":200,\"data\":{\"list\":[{\"userId\":1,\"nickName\":\"甲\"}]}}");
        // Three hot words, one hot anchor and two rooms.
        StubBackend.serve("/api/room/page", "{\"code\":200,\"data\":{\"list\":[{\"roomId\":1},{\"roomId\":2}]}}");
        SearchActivity activity = open();
        SearchFragment landing = Views.fragment(activity, SearchFragment.class);
        StubBackend.await(() -> landing.getView() != null
                && items(landing, R.id.recycler_view_hot_search).size() == 3
                && items(landing, R.id.recycler_view).size() == 4);
        List<?> main = items(landing, R.id.recycler_view);
        assertTrue(main.get(0) instanceof AnchorListResponse);
        assertTrue(main.get(1) instanceof Category);
        LiveTab.assertBelow(landing.getView().findViewById(R.id.recycler_view), 0, 1);
        // The landing page asks for rooms four at a time.
        assertEquals("4", server.lastRequest("/api/room/page").queryParameter("pageSize"));
    }

    @Test
    public void typedWordIsSearchedShownAndKeptInHistory() throws Exception {
        // Two rooms and one anchor for the word.
        StubBackend.serve("/api/search/roomByWord", "{\"code\":200,\"data\":{\"roomSize\":2,\"userSize\":1,"
                + "\"roomList\":[{\"roomId\":1},{\"roomId\":2}],\"userList\":[{\"userId\":3,\"nickName\":\"梅西\"}]}}");
        SearchActivity activity = open();
        EditText edit = activity.findViewById(R.id.edit_search);
        edit.setText("梅西");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubBackend.await(() -> server.lastRequest("/api/search/roomByWord") != null);
        assertEquals("梅西", server.lastRequest("/api/search/roomByWord").queryParameter("word"));
        AllSearchResultFragment all = Views.fragment(activity, AllSearchResultFragment.class);
        // 4 rows for two rooms and one anchor, with the anchors row first and a room at index 2.
        StubBackend.await(() -> items(all, R.id.recycler_view).size() == 4);
        List<?> rows = items(all, R.id.recycler_view);
        assertTrue(rows.get(0) instanceof AnchorListResponse);
        // Room rows carry the searched word.
        assertEquals("梅西", ((RoomBean) rows.get(2)).getKeyWord());
        assertEquals(View.GONE, Views.fragment(activity, SearchFragment.class).getView().getVisibility());
        // The landing page saves its history when the screen stops.
        controller.pause().stop();
        // The word must be in the stored history once the activity has stopped.
        assertTrue(SharedPreferencesUtil.getInstance(MyApp.getContext())
                .getString("key_search_history_live").contains("梅西"));
    }

    /** Rooms (live tab) and anchors of a word; each room and anchor id is from + i. */
    private static String list(String idField, int from, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"list\":[");
        for (int i = 0; i < count; i++) {
            sb.append(i > 0 ? "," : "").append("{\"").append(idField).append("\":").append(from + i)
                    .append(",\"nickName\":\"n").append(from + i).append("\"}");
        }
        return sb.append("]}}").toString();
    }

    private static long id(Object row) {
        // Any row that is not a RoomBean is cast to Anchor, so another row type throws
        // ClassCastException.
        return row instanceof RoomBean ? ((RoomBean) row).getRoomId() : ((Anchor) row).getUserId();
    }

    @Test
    public void searchingAgainShowsTheNewWordsFirstPageAndKeepsThatWord() throws Exception {
        StubBackend.serve("/api/search/roomByWord", "{\"code\":200,\"data\":{\"roomSize\":1,\"roomList\":[{\"roomId\":1}]}}");
        StubBackend.serve("/api/room/page", list("roomId", 1, 8));
        StubBackend.serve("/api/user/pageList", list("userId", 1, 3));
        SearchActivity activity = open();
        activity.doSearch("甲");
        StubBackend.await(() -> Views.fragment(activity, SearchResultFragment.class) != null
                && Views.fragment(activity, SearchResultFragment.class).getView() != null);
        ViewPager tabs = Views.fragment(activity, SearchResultFragment.class).getView().findViewById(R.id.viewPager);
        // Page 2 of the result tabs lists live rooms.
        tabs.setCurrentItem(2);
        StubBackend.await(() -> Views.fragment(activity, LiveSearchResultFragment.class) != null);
        LiveSearchResultFragment live = Views.fragment(activity, LiveSearchResultFragment.class);
        StubBackend.await(() -> live.getView() != null && items(live, R.id.recycler_view).size() == 8);
        // The room tab asks for eight rooms a page.
        assertEquals("8", server.lastRequest("/api/room/page").queryParameter("pageSize"));
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) live.getView().findViewById(R.id.recycler_view)).getLayoutManager()).getSpanCount());
        LiveTab.assertBelow(live.getView().findViewById(R.id.recycler_view), 0, 2);
        tabs.setCurrentItem(1);
        // Taken without a wait: page 1 neighbours the current page 2, and ViewPager keeps the
        // neighbours of the current page created by default; the next wait only guards its view
        // and row count.
        AnchorSearchResultFragment anchors = Views.fragment(activity, AnchorSearchResultFragment.class);
        StubBackend.await(() -> anchors.getView() != null && items(anchors, R.id.recycler_view).size() == 3);

        StubBackend.serve("/api/room/page", list("roomId", 101, 2));
        StubBackend.serve("/api/user/pageList", list("userId", 201, 1));
        activity.doSearch("乙");
        // Both tabs must show only the new word's rows, 2 rooms and 1 anchor, and the search
        // request must carry the new word.
        StubBackend.await(() -> items(live, R.id.recycler_view).size() == 2 && items(anchors, R.id.recycler_view).size() == 1
                && "乙".equals(server.lastRequest("/api/search/roomByWord").queryParameter("word")));
        assertEquals(101L, id(items(live, R.id.recycler_view).get(0)));
        assertEquals(201L, id(items(anchors, R.id.recycler_view).get(0)));
        // The anchor list restarts at page 1 for the new word.
        assertEquals("1", server.lastRequest("/api/user/pageList").queryParameter("page"));
        assertEquals("乙", server.lastRequest("/api/user/pageList").queryParameter("word"));

        // Later pages and the all tab's refresh on coming back ask for the new word.
        FragmentHost.call(live, "loadMore");
        // After the first page, loadMore must ask for page 2 and keep the new word.
        StubBackend.await(() -> "2".equals(server.lastRequest("/api/room/page").queryParameter("page")));
        assertEquals("乙", server.lastRequest("/api/room/page").queryParameter("word"));
        // Clearing the records makes the next roomByWord request come from returning to the all
        // tab, not from the earlier search.
        server.clearRecords();
        tabs.setCurrentItem(0);
        // Advances Robolectric's main-looper clock by two seconds so work posted with a delay up
        // to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StubBackend.await(() -> server.lastRequest("/api/search/roomByWord") != null);
        assertEquals("乙", server.lastRequest("/api/search/roomByWord").queryParameter("word"));
    }

    @Test
    public void searchWithNoHitsShowsTheEmptyState() throws Exception {
        // Zero rooms and zero users and no lists at all.
        StubBackend.serve("/api/search/roomByWord", "{\"code\":200,\"data\":{\"roomSize\":0,\"userSize\":0}}");
        SearchActivity activity = open();
        activity.doSearch("无此人");
        StubBackend.await(() -> server.lastRequest("/api/search/roomByWord") != null);
        AllSearchResultFragment all = Views.fragment(activity, AllSearchResultFragment.class);
        StateLayout state = all.getView().findViewById(R.id.state_layout_recycler_view);
        // The all-results page must switch its state layout to the empty state.
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
