/*
 * Robolectric tests for the news side of the home tab. They cover the pager of subscribed columns,
 * each column's news list with paging, the error state, and the channel screen that edits
 * subscriptions. Tests serve /inform/column/getSubscribed, start MainActivity through
 * FragmentHost.main, wait for the column pages, then select a page and wait for its list rows.
 * setUp serves the side endpoints the home rows call. The news helper builds list replies with
 * sequential ids, so later pages can be told apart.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.imformation.channel.activity.ChannelActivity;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.main.InformationFragment;
import com.branezo.liveapp.imformation.main.InformationRootFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformationListsTest {

    /**
     * Two subscribed columns: c0 (头条) and c1 (英超, with sportType 1). The news pager builds one
     * page per column, giving two pages.
     */
    private static final String COLUMNS = "{\"code\":200,\"data\":[{\"columnName\":\"头条\",\"columnNo\":\"c0\"},"
            + "{\"columnName\":\"英超\",\"columnNo\":\"c1\",\"sportType\":1}]}";

    /**
     * Records requests so tests can check bodies, query parameters and page numbers.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
        // Banner, match, notice and hot-live endpoints are served empty, or with one rolling
        // notice, so the home pages can build their blocks and the tests can count rows.
        StubBackend.serve("/inform/advert/v2/banner", "{\"code\":200,\"data\":[]}");
        StubBackend.serve("/live/football/columnMatch", "{\"code\":200,\"data\":[]}");
        StubBackend.serve("/inform/info/rolling", "{\"code\":200,\"data\":[{\"id\":1,\"title\":\"n\",\"type\":1}]}");
        StubBackend.serve("/api/room/hotAppRoom", "{\"code\":200,\"data\":{\"list\":[]}}");
    }

    /**
     * Builds one page of news with ids from to from+count-1 and titles n plus the id. For example,
     * news(11, 3) gives ids 11, 12 and 13 with cover types "", "0" and "1".
     */
    static String news(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"list\":[");
        for (int i = 0; i < count; i++) {
            // no cover, a horizontal cover, a vertical cover
            sb.append(i > 0 ? "," : "").append("{\"id\":").append(from + i).append(",\"title\":\"n")
                    .append(from + i).append("\",\"coverType\":\"").append(new String[]{"", "0", "1"}[i % 3]).append("\"}");
        }
        return sb.append("]}}").toString();
    }

    /**
     * The news list is looked up by id recycler_view inside the fragment's view, so the fragment's
     * view must already exist.
     */
    private static RecyclerView listOf(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** The home tab's news page, after its column tabs are built. */
    private static ViewPager columns(MainActivity main) throws Exception {
        // The pager sits inside the InformationFragment hosted by MainActivity. Waiting for two
        // pages means the served columns have been applied.
        ViewPager pager = Views.fragment(main, InformationFragment.class).getView().findViewById(R.id.viewPager);
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return pager;
    }

    @Test
    public void rootShowsNewsShortVideoAndCommunityPages() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        MainActivity main = FragmentHost.main();
        ViewPager pager = Views.fragment(main, InformationRootFragment.class).getView().findViewById(R.id.viewPager);
        // the served menu opens all three
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void informationTabsFollowTheSubscribedColumnsAndHomeBuildsItsRows() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        StubBackend.serve("/inform/info/list", news(1, 5));
        ViewPager pager = columns(FragmentHost.main());
        // The subscribed columns are stored in ChannelDao as a single record that holds the list.
        assertEquals(1, ChannelDao.findAll().size());
        // Page 0 is column c0, whose list mixes blocks with news.
        RecyclerView home = listOf(FragmentHost.page(pager, 0));
        // match block, notices, four news, hot-live header, hot-live block, the fifth news
        StubBackend.await(() -> home.getAdapter().getItemCount() == 9);
        // The list request names its column in the JSON body.
        assertTrue(server.lastRequest("/inform/info/list").body.contains("\"columnNo\":\"c0\""));
        FragmentHost.rowsShown(home);
    }

    @Test
    public void homeWithFewerThanFourNewsStillPlacesTheHotLiveBlock() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        StubBackend.serve("/inform/info/list", news(1, 3));
        RecyclerView home = listOf(FragmentHost.page(columns(FragmentHost.main()), 0));
        // match block, notices, three news, hot-live header, hot-live block
        StubBackend.await(() -> home.getAdapter().getItemCount() == 7);
    }

    @Test
    public void columnTabPagesOnUntilAnEmptyPage() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        // Ten news fill the first page; the list then counts 11 rows, one more than the news.
        StubBackend.serve("/inform/info/list", news(1, 10));
        Fragment f = FragmentHost.page(columns(FragmentHost.main()), 1);
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 11);
        // The column page requests its match block with the column number as the columnNo query
        // parameter.
        assertTrue(server.requests().stream().anyMatch(r -> "/live/football/columnMatch".equals(r.path)
                && "c1".equals(r.queryParameter("columnNo"))));
        FragmentHost.rowsShown(listOf(f));
        // Re-serving the path replaces the reply, so loadMore gets ids 11 to 13 and the list grows
        // from 11 to 14 rows.
        StubBackend.serve("/inform/info/list", news(11, 3));
        // loadMore is invoked by reflection, as the refresh layout's listener would call it, and
        // must request pageNum 2 for column c1.
        FragmentHost.call(f, "loadMore");
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 14);
        assertTrue(server.requests().stream().anyMatch(r -> "/inform/info/list".equals(r.path)
                && r.body.contains("\"columnNo\":\"c1\"") && r.body.contains("\"pageNum\":2")));
    }

    @Test
    public void failingListShowsTheErrorState() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        // /inform/info/list is left unserved, and the home page's state layout is expected to
        // switch to its error state.
        Fragment home = FragmentHost.page(columns(FragmentHost.main()), 0);
        StateLayout state = home.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_ERROR);
    }

    @Test
    public void channelScreenShowsBothListsAndSavesTheChoiceOnBack() throws Exception {
        // Seeds the stored subscription with c0 and c1 before the channel screen opens.
        ChannelDao.insertOrReplace(JSON.parseObject(COLUMNS, ChannelRes.class));
        StubBackend.serve("/inform/column/getExtra", "{\"code\":200,\"data\":[{\"columnName\":\"西甲\",\"columnNo\":\"c2\"}]}");
        StubBackend.serve("/inform/column/subscribe", COLUMNS);
        ChannelActivity a = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // two headers, two subscribed, one other
        StubBackend.await(() -> list.getAdapter().getItemCount() == 5);
        // The other channels are requested with the subscribed column numbers joined by commas,
        // passed as columnIds.
        assertEquals("c0,c1", server.lastRequest("/inform/column/getExtra").queryParameter("columnIds"));
        FragmentHost.rowsShown(list);
        // the other channel joins the subscribed ones
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Back press sends the new subscription, c0,c1,c2. ChannelDao then holds three entries
        // while the served reply lists only two, so what is stored is the local choice.
        a.onBackPressed();
        StubBackend.await(() -> server.lastRequest("/inform/column/subscribe") != null);
        assertTrue(server.lastRequest("/inform/column/subscribe").body.contains("c0,c1,c2"));
        assertEquals(3, ChannelDao.findAll().get(0).getData().size());
    }
}
