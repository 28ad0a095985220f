package com.branezo.liveapp.live.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.subfragment.AllSearchResultFragment;
import com.branezo.liveapp.live.subfragment.SearchFragment;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
    }

    /** Opened as the live tab's search button opens it. */
    private SearchActivity open() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchActivity.startActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        return controller.get();
    }

    private static <T extends Fragment> T find(SearchActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return type.cast(c);
                    }
                }
            }
        }
        return null;
    }

    private static List<?> items(Fragment fragment, int id) {
        RecyclerView rv = fragment.getView().findViewById(id);
        return ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    @Test
    public void landingShowsHotWordsHotAnchorsAndRooms() throws Exception {
        StubBackend.serve("/api/search/list", "{\"code\":200,\"data\":{\"list\":[{\"word\":\"英超\"},{\"word\":\"NBA\"},{\"word\":\"欧冠\"}]}}");
        StubBackend.serve("/api/user/hot", "{\"code\":200,\"data\":{\"list\":[{\"userId\":1,\"nickName\":\"甲\"}]}}");
        StubBackend.serve("/api/room/page", "{\"code\":200,\"data\":{\"list\":[{\"roomId\":1},{\"roomId\":2}]}}");
        SearchActivity activity = open();
        SearchFragment landing = find(activity, SearchFragment.class);
        StubBackend.await(() -> landing.getView() != null
                && items(landing, R.id.recycler_view_hot_search).size() == 3
                && items(landing, R.id.recycler_view).size() == 4);
        List<?> main = items(landing, R.id.recycler_view);
        assertTrue(main.get(0) instanceof AnchorListResponse);
        assertTrue(main.get(1) instanceof Category);
        assertEquals("4", server.lastRequest("/api/room/page").queryParameter("pageSize"));
    }

    @Test
    public void typedWordIsSearchedShownAndKeptInHistory() throws Exception {
        StubBackend.serve("/api/search/roomByWord", "{\"code\":200,\"data\":{\"roomSize\":2,\"userSize\":1,"
                + "\"roomList\":[{\"roomId\":1},{\"roomId\":2}],\"userList\":[{\"userId\":3,\"nickName\":\"梅西\"}]}}");
        SearchActivity activity = open();
        EditText edit = activity.findViewById(R.id.edit_search);
        edit.setText("梅西");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubBackend.await(() -> server.lastRequest("/api/search/roomByWord") != null);
        assertEquals("梅西", server.lastRequest("/api/search/roomByWord").queryParameter("word"));
        AllSearchResultFragment all = find(activity, AllSearchResultFragment.class);
        StubBackend.await(() -> items(all, R.id.recycler_view).size() == 4);
        List<?> rows = items(all, R.id.recycler_view);
        assertTrue(rows.get(0) instanceof AnchorListResponse);
        assertEquals("梅西", ((RoomBean) rows.get(2)).getKeyWord());
        assertEquals(View.GONE, find(activity, SearchFragment.class).getView().getVisibility());
        // The landing page saves its history when the screen stops.
        controller.pause().stop();
        assertTrue(SharedPreferencesUtil.getInstance(MyApp.getContext())
                .getString("key_search_history_live").contains("梅西"));
    }

    @Test
    public void searchWithNoHitsShowsTheEmptyState() throws Exception {
        StubBackend.serve("/api/search/roomByWord", "{\"code\":200,\"data\":{\"roomSize\":0,\"userSize\":0}}");
        SearchActivity activity = open();
        activity.doSearch("无此人");
        StubBackend.await(() -> server.lastRequest("/api/search/roomByWord") != null);
        AllSearchResultFragment all = find(activity, AllSearchResultFragment.class);
        StateLayout state = all.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }
}
