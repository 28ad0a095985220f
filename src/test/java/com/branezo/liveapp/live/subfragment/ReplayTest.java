/*
 * Robolectric tests of the replay slot of the live tab and of the replay detail screen. replayTab
 * serves a one-channel nav list, selects the replay slot and returns its ReplayFragment. child
 * finds the attached ReplayChildFragment, and childAdapter waits for that child's ReplayAdapter.
 * The list endpoint returns a flat records array in which entries with id 0 carry a date and week;
 * the adapter groups the records that follow each such entry under it. detail clicks a record and
 * rebuilds the intent the click started into a ReplayDetailActivity, which the detail tests then
 * inspect.
 */
package com.branezo.liveapp.live.subfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.subactivity.ReplayDetailActivity;
import com.branezo.liveapp.live.viewbinder.ReplayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    private static final String LIST = "/inform/movie-highlights/match";
    private static final String DETAIL = "/inform/movie-highlights/detail";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
    }

    /**
     * Builds a match record whose id is the given text spliced in raw. For example, rec("1") gives
     * id 1 with a fixed league, teams and match time.
     */
    private static String rec(String fields) {
        return "{\"id\":" + fields + ",\"league\":\"英超\",\"home\":\"甲\",\"away\":\"乙\",\"matchTime\":\"2020-01-01 10:00:00\"}";
    }

    @Test
    public void replayTabsAreLocalAndFirstChildGroupsRecordsByDate() throws Exception {
        // Two date markers (id 0), each followed by its records: two under the first date and one
        // under the second. That is why the adapter must show two groups holding 2 and 1 children.
        StubBackend.serve(LIST, "{\"code\":200,\"data\":{\"records\":["
                + "{\"id\":0,\"date\":\"01-01\",\"week\":\"周三\"}," + rec("1") + "," + rec("2") + ","
                + "{\"id\":0,\"date\":\"01-02\",\"week\":\"周四\"}," + rec("3") + "]}}");
        ReplayFragment fragment = replayTab();
        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        StubBackend.await(() -> pager.getAdapter() != null);
        // The replay fragment has five child tabs. The test serves nothing for them, so they are
        // built locally.
        assertEquals(5, pager.getAdapter().getCount());

        StubBackend.await(() -> server.lastRequest(LIST) != null);
        // The first child tab requests type 0, starting at pageNum 1.
        assertEquals("0", server.lastRequest(LIST).queryParameter("type"));
        assertEquals("1", server.lastRequest(LIST).queryParameter("pageNum"));
        ReplayAdapter adapter = childAdapter(fragment);
        StubBackend.await(() -> adapter.getGroupCount() == 2);
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));
        LiveTab.assertBelow(child(fragment).getView().findViewById(R.id.recycler_view), 1, 2);
    }

    @Test
    public void replayChildPagesAndDropsUndatedRecordsBeforeTheFirstDate() throws Exception {
        StubBackend.serve(LIST, "{\"code\":200,\"data\":{\"records\":["
                + "{\"id\":0,\"date\":\"01-01\",\"week\":\"周三\"}," + rec("1") + "]}}");
        ViewPager pager = replayTab().getView().findViewById(R.id.viewPager);
        StubBackend.await(() -> pager.getAdapter() != null);
        // The third tab (index 2) is expected to request type 2.
        pager.setCurrentItem(2);
        ReplayChildFragment child = (ReplayChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        StubBackend.await(() -> child.getView() != null);
        RecyclerView rv = child.getView().findViewById(R.id.recycler_view);
        ReplayAdapter adapter = (ReplayAdapter) rv.getAdapter();
        StubBackend.await(() -> "2".equals(server.lastRequest(LIST).queryParameter("type"))
                && adapter.getGroupCount() == 1);

        // This second page starts with record 2, which has no date marker before it. Afterwards
        // the first group still holds one child, so the record is dropped rather than appended to
        // the previous group. Record 3 forms the second group.
        StubBackend.serve(LIST, "{\"code\":200,\"data\":{\"records\":[" + rec("2") + ","
                + "{\"id\":0,\"date\":\"01-02\",\"week\":\"周四\"}," + rec("3") + "]}}");
        com.branezo.liveapp.imformation.FragmentHost.call(child, "loadMore");
        StubBackend.await(() -> adapter.getGroupCount() == 2);
        assertEquals("2", server.lastRequest(LIST).queryParameter("pageNum"));
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));
    }

    @Test
    public void replayDetailShowsHeaderHighlightsAndNewRecommendations() throws Exception {
        // Detail response with a header, two highlights (playType 2 with a non-mp4 url, playType 1
        // with an mp4 url), one new recommendation and one relevant recommendation.
        StubBackend.serve(DETAIL, "{\"code\":200,\"data\":{\"movieHighlightsRes\":{\"league\":\"英超\",\"sportId\":1,"
                + "\"home\":\"甲\",\"away\":\"乙\",\"homeScore\":\"2\",\"awayScore\":\"1\",\"matchTime\":\"2020-01-01 10:00:00\"},"
                + "\"highlights\":[{\"title\":\"集锦\",\"url\":\"http://x/b\",\"playType\":2},{\"title\":\"进球\",\"url\":\"http://x/a.mp4\",\"playType\":1}],"
                + "\"newHighlights\":[{\"id\":5,\"backTitle\":\"新\"}],"
                + "\"relevantHighlights\":[{\"id\":6,\"backTitle\":\"相关\"}]}}");
        ReplayDetailActivity activity = detail(42);
        StubBackend.await(() -> server.lastRequest(DETAIL) != null);
        assertEquals("42", server.lastRequest(DETAIL).queryParameter("id"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("英超", ((TextView) activity.findViewById(R.id.leagueName)).getText().toString());
        // The served time "2020-01-01 10:00:00" is shown without its seconds.
        assertEquals("2020-01-01 10:00", ((TextView) activity.findViewById(R.id.dateTime)).getText().toString());
        MultiTypeAdapter recommend = (MultiTypeAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView_recommend)).getAdapter();
        // Heading + the one new highlight; relevant highlights are not used when new ones exist.
        assertEquals(2, recommend.getItemCount());
        assertEquals(activity.getString(R.string.title_replay_new), recommend.getItems().get(0));

        // A highlight that is not a direct video opens in the web view under the redirect title;
        // back closes it and shows the header again.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("正在跳转到外部链接...", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.layout_header).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.layout_header).getVisibility());
        // Back closed only the web view; the activity itself is still open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void replayDetailFallsBackToRelevantHighlights() throws Exception {
        // There is no header, no highlights and no new highlights. The two relevant items plus
        // their heading give three recommend rows, under the heading for relevant recommendations.
        StubBackend.serve(DETAIL, "{\"code\":200,\"data\":{\"relevantHighlights\":[{\"id\":6,\"backTitle\":\"相关\"},{\"id\":7}]}}");
        ReplayDetailActivity activity = detail(6);
        MultiTypeAdapter recommend = (MultiTypeAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView_recommend)).getAdapter();
        StubBackend.await(() -> recommend.getItemCount() == 3);
        assertEquals(activity.getString(R.string.about_replay_recommend), recommend.getItems().get(0));
        assertEquals("6", server.lastRequest(DETAIL).queryParameter("id"));
    }

    /** The replay page of MainActivity's live tab: the last channel slot. */
    private static ReplayFragment replayTab() throws Exception {
        // A nav list with only channel 9 gives the pager two slots, with the replay page at index
        // 1.
        StubBackend.serve("/api/nav/list", "{\"code\":200,\"data\":{\"list\":[{\"id\":9,\"navName\":\"集锦\"}]}}");
        ViewPager channels = LiveTab.channels(LiveTab.open());
        StubBackend.await(() -> channels.getAdapter().getCount() == 2);
        channels.setCurrentItem(1);
        ReplayFragment fragment = (ReplayFragment) ((FragmentPagerAdapter) channels.getAdapter()).getItem(1);
        StubBackend.await(() -> fragment.getView() != null);
        return fragment;
    }

    /** The detail screen that a tap on the replay list's record opens. */
    private ReplayDetailActivity detail(int id) throws Exception {
        StubBackend.serve(LIST, "{\"code\":200,\"data\":{\"records\":["
                + "{\"id\":0,\"date\":\"01-01\",\"week\":\"周三\"}," + rec(String.valueOf(id)) + "]}}");
        ReplayFragment fragment = replayTab();
        // Called only for its wait until a child with a view is attached; the returned adapter is
        // ignored.
        childAdapter(fragment);
        RecyclerView rv = child(fragment).getView().findViewById(R.id.recycler_view);
        // Position 0 is the date header from the served list and position 1 is the record with the
        // requested id.
        StubBackend.await(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click starts the detail activity from the host activity, so the intent is read from
        // that activity's shadow and rebuilt.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(ReplayDetailActivity.class, intent).setup().get();
    }

    private static ReplayAdapter childAdapter(ReplayFragment fragment) throws Exception {
        StubBackend.await(() -> child(fragment) != null);
        RecyclerView rv = child(fragment).getView().findViewById(R.id.recycler_view);
        assertTrue(rv.getAdapter() instanceof ReplayAdapter);
        return (ReplayAdapter) rv.getAdapter();
    }

    /**
     * Returns the first ReplayChildFragment that already has a view, or null while none does.
     * childAdapter polls on that null.
     */
    private static Fragment child(ReplayFragment fragment) {
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ReplayChildFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
