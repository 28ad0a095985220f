package com.branezo.liveapp.live.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.live.entity.Anchor;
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

    private static final String ANCHORS = "{\"code\":200,\"data\":{\"list\":["
            + "{\"userId\":1,\"nickName\":\"A\"},{\"userId\":2,\"nickName\":\"B\"},"
            + "{\"userId\":3,\"nickName\":\"C\"},{\"userId\":4,\"nickName\":\"D\"}]}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    private static Intent started(java.util.function.Consumer<Activity> starter) {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        starter.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static List<Long> anchorIds(RecyclerView rv) {
        List<Long> ids = new ArrayList<>();
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) {
            if (o instanceof Anchor) {
                ids.add((long) ((Anchor) o).getUserId());
            }
        }
        return ids;
    }

    @Test
    public void rankingPutsTheSecondAnchorFirst() throws Exception {
        StubBackend.serve("/api/user/pageList", ANCHORS);
        AnchorListActivity activity = Robolectric.buildActivity(AnchorListActivity.class,
                started(AnchorListActivity::start)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> anchorIds(rv).size() == 4);
        assertEquals(java.util.Arrays.asList(2L, 1L, 3L, 4L), anchorIds(rv));
        StubServer.Recorded request = server.lastRequest("/api/user/pageList");
        assertEquals("1", request.queryParameter("page"));
        assertEquals("15", request.queryParameter("pageSize"));
        assertNull(request.queryParameter("anchorType"));
    }

    @Test
    public void anchorSearchListsTheAnchorsForTheWord() throws Exception {
        StubBackend.serve("/api/user/pageList", ANCHORS);
        AnchorSearchActivity activity = Robolectric.buildActivity(AnchorSearchActivity.class,
                started(c -> AnchorSearchActivity.start(c, "球"))).setup().get();
        StubBackend.await(() -> server.lastRequest("/api/user/pageList") != null);
        assertEquals("球", server.lastRequest("/api/user/pageList").queryParameter("word"));
        Fragment result = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnchorSearchResultFragment) {
                result = f;
            }
        }
        RecyclerView rv = result.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> anchorIds(rv).size() == 4);
    }
}
