/*
 * Tests for the anchor list screens reached through a "see more" row: the ranking list opened from
 * the live tab's first channel, and the anchor search opened from the all-results page of a
 * search. seeMore finds the first AnchorListResponse row, scrolls it into view, taps its see-more
 * view and returns the intent Robolectric recorded, which the test then uses to build the next
 * activity. anchorIds reads the user ids of the Anchor rows in adapter order, and the assertions
 * compare those ids and the recorded pageList query parameters.
 */
package com.branezo.liveapp.live.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.subfragment.AllSearchResultFragment;
import com.branezo.liveapp.live.subfragment.AnchorSearchResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorTest {

    /**
     * Four anchors with user ids 1 to 4 in that order, reused as the pageList answer by both
     * tests.
     */
    private static final String ANCHORS = "{\"code\":200,\"data\":{\"list\":["
            + "{\"userId\":1,\"nickName\":\"A\"},{\"userId\":2,\"nickName\":\"B\"},"
            + "{\"userId\":3,\"nickName\":\"C\"},{\"userId\":4,\"nickName\":\"D\"}]}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
    }

    /** Taps "see more" on the anchors row of list rv and returns what it starts from activity. */
    private static Intent seeMore(Activity activity, RecyclerView rv) throws Exception {
        // The anchors row may arrive after the list is shown; the holder lookup returns null for
        // rows not laid out, hence the scroll and the second wait.
        StubBackend.await(() -> position(rv) >= 0);
        rv.scrollToPosition(position(rv));
        StubBackend.await(() -> rv.findViewHolderForAdapterPosition(position(rv)) != null);
        rv.findViewHolderForAdapterPosition(position(rv)).itemView.findViewById(R.id.tv_see_more).performClick();
        // Robolectric hands back the next started intent and removes it from its queue, so each
        // call sees only the intent from this tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the index of the first AnchorListResponse row, or -1 while there is none, which is
     * what the first wait in seeMore checks.
     */
    private static int position(RecyclerView rv) {
        List<?> items = ((MultiTypeAdapter) rv.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AnchorListResponse) {
                return i;
            }
        }
        return -1;
    }

    private static List<Long> anchorIds(RecyclerView rv) {
        List<Long> ids = new ArrayList<>();
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) {
            if (o instanceof Anchor) {
                // Widened to long so the list compares equal to Long literals such as 2L.
                ids.add((long) ((Anchor) o).getUserId());
            }
        }
        return ids;
    }

    @Test
    public void rankingPutsTheSecondAnchorFirst() throws Exception {
        StubBackend.serve("/api/user/pageList", ANCHORS);
        // The home answer lists only anchor 1, giving the recommend page an anchors row, and the
        // empty room page keeps the rest of that list empty.
        StubBackend.serve("/api/room/home", "{\"code\":200,\"data\":{\"userList\":[{\"userId\":1,\"nickName\":\"A\"}]}}");
        StubBackend.serve("/api/room/page", "{\"code\":200,\"data\":{\"list\":[]}}");
        MainActivity main = LiveTab.open();
        // The test reads this fragment's view, so it relies on getItem(0) returning the instance
        // the pager already shows.
        Fragment recommend = ((FragmentPagerAdapter) LiveTab.channels(main).getAdapter()).getItem(0);
        AnchorListActivity activity = Robolectric.buildActivity(AnchorListActivity.class,
                seeMore(main, recommend.getView().findViewById(R.id.recycler_view))).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> anchorIds(rv).size() == 4);
        // The first three stand side by side, the fourth under them.
        LiveTab.assertBelow(rv, 0, 3);
        // The first two ids are swapped relative to the answer's order; the others keep their
        // places.
        assertEquals(java.util.Arrays.asList(2L, 1L, 3L, 4L), anchorIds(rv));
        StubServer.Recorded request = server.lastRequest("/api/user/pageList");
        assertEquals("1", request.queryParameter("page"));
        assertEquals("15", request.queryParameter("pageSize"));
        // The ranking request carries no anchorType at all.
        assertNull(request.queryParameter("anchorType"));
    }

    @Test
    public void anchorSearchListsTheAnchorsForTheWord() throws Exception {
        StubBackend.serve("/api/user/pageList", ANCHORS);
        StubBackend.serve("/api/search/roomByWord", "{\"code\":200,\"data\":{\"userSize\":1,"
                + "\"userList\":[{\"userId\":3,\"nickName\":\"C\"}]}}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                LiveTab.searchButton(LiveTab.open())).setup().get();
        search.doSearch("球");
        StubBackend.await(() -> Views.fragment(search, AllSearchResultFragment.class) != null
                && Views.fragment(search, AllSearchResultFragment.class).getView() != null);
        AnchorSearchActivity activity = Robolectric.buildActivity(AnchorSearchActivity.class, seeMore(search,
                Views.fragment(search, AllSearchResultFragment.class).getView().findViewById(R.id.recycler_view))).setup().get();
        StubBackend.await(() -> server.lastRequest("/api/user/pageList") != null);
        // The anchor search activity repeats the word typed in the search screen.
        assertEquals("球", server.lastRequest("/api/user/pageList").queryParameter("word"));
        RecyclerView rv = Views.fragment(activity, AnchorSearchResultFragment.class).getView().findViewById(R.id.recycler_view);
        // The list holds the four pageList anchors, not the single user from the search answer.
        StubBackend.await(() -> anchorIds(rv).size() == 4);
        LiveTab.assertBelow(rv, 0, 1);

        // A second word, typed in the box, lists only its own anchors from their first page.
        StubBackend.serve("/api/user/pageList", "{\"code\":200,\"data\":{\"list\":[{\"userId\":9,\"nickName\":\"梅\"}]}}");
        EditText edit = activity.findViewById(R.id.edit_search);
        edit.setText("梅");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only anchor 9 may remain, so the new word's results replace the old list instead of
        // being appended.
        StubBackend.await(() -> anchorIds(rv).equals(java.util.Collections.singletonList(9L)));
        assertEquals("梅", server.lastRequest("/api/user/pageList").queryParameter("word"));
        assertEquals("1", server.lastRequest("/api/user/pageList").queryParameter("page"));
    }
}
