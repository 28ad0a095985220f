package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.channel.activity.ChannelActivity;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.fragment.InformationChildFragment;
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

    private static final String COLUMNS = "{\"code\":200,\"data\":[{\"columnName\":\"头条\",\"columnNo\":\"c0\"},"
            + "{\"columnName\":\"英超\",\"columnNo\":\"c1\",\"sportType\":1}]}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
        StubBackend.serve("/inform/advert/v2/banner", "{\"code\":200,\"data\":[]}");
        StubBackend.serve("/live/football/columnMatch", "{\"code\":200,\"data\":[]}");
        StubBackend.serve("/inform/info/rolling", "{\"code\":200,\"data\":[{\"id\":1,\"title\":\"n\",\"type\":1}]}");
        StubBackend.serve("/api/room/hotAppRoom", "{\"code\":200,\"data\":{\"list\":[]}}");
    }

    static String news(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"list\":[");
        for (int i = 0; i < count; i++) {
            sb.append(i > 0 ? "," : "").append("{\"id\":").append(from + i).append(",\"title\":\"n")
                    .append(from + i).append("\"}");
        }
        return sb.append("]}}").toString();
    }

    private static RecyclerView listOf(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void rootShowsNewsShortVideoAndCommunityPages() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        InformationRootFragment f = FragmentHost.show(InformationRootFragment.getInstance());
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        int open = (com.branezo.liveapp.utils.MenuUtil.displayNews() ? 1 : 0)
                + (com.branezo.liveapp.utils.MenuUtil.displayShortVideo() ? 1 : 0)
                + (com.branezo.liveapp.utils.MenuUtil.displayNewsCommunity() ? 1 : 0);
        assertTrue(open > 0);
        assertEquals(open, pager.getAdapter().getCount());
    }

    @Test
    public void informationTabsFollowTheSubscribedColumnsAndHomeBuildsItsRows() throws Exception {
        StubBackend.serve("/inform/column/getSubscribed", COLUMNS);
        StubBackend.serve("/inform/info/list", news(1, 5));
        InformationFragment f = FragmentHost.show(InformationFragment.getInstance());
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(1, ChannelDao.findAll().size());
        StubBackend.await(() -> f.getChildFragmentManager().getFragments().stream()
                .anyMatch(x -> x instanceof InformationChildFragment && x.getView() != null));
        Fragment home = f.getChildFragmentManager().getFragments().stream()
                .filter(x -> x instanceof InformationChildFragment && x.isResumed()).findFirst().get();
        // match block, notices, four news, hot-live header, hot-live block, the fifth news
        StubBackend.await(() -> listOf(home).getAdapter().getItemCount() == 9);
        assertTrue(server.lastRequest("/inform/info/list").body.contains("\"columnNo\":\"c0\""));
    }

    @Test
    public void columnTabPagesOnUntilAnEmptyPage() throws Exception {
        StubBackend.serve("/inform/info/list", news(1, 10));
        InformationChildFragment f = FragmentHost.show(
                InformationChildFragment.getInstance(0, "c1", 1, 1, 0, "英超", 0, 0));
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 11);
        assertEquals("c1", server.lastRequest("/live/football/columnMatch").queryParameter("columnNo"));
        StubBackend.serve("/inform/info/list", news(11, 3));
        FragmentHost.call(f, "loadMore");
        StubBackend.await(() -> listOf(f).getAdapter().getItemCount() == 14);
        assertTrue(server.lastRequest("/inform/info/list").body.contains("\"pageNum\":2"));
    }

    @Test
    public void failingListShowsTheErrorState() throws Exception {
        InformationChildFragment f = FragmentHost.show(
                InformationChildFragment.getInstance(0, "c1", 1, 1, 0, "英超", 0, 0));
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_ERROR);
    }

    @Test
    public void channelScreenShowsBothListsAndSavesTheChoiceOnBack() throws Exception {
        ChannelDao.insertOrReplace(JSON.parseObject(COLUMNS, ChannelRes.class));
        StubBackend.serve("/inform/column/getExtra", "{\"code\":200,\"data\":[{\"columnName\":\"西甲\",\"columnNo\":\"c2\"}]}");
        StubBackend.serve("/inform/column/subscribe", COLUMNS);
        ChannelActivity a = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView_base);
        // two headers, two subscribed, one other
        StubBackend.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("c0,c1", server.lastRequest("/inform/column/getExtra").queryParameter("columnIds"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // the other channel joins the subscribed ones
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        a.onBackPressed();
        StubBackend.await(() -> server.lastRequest("/inform/column/subscribe") != null);
        assertTrue(server.lastRequest("/inform/column/subscribe").body.contains("c0,c1,c2"));
        assertEquals(3, ChannelDao.findAll().get(0).getData().size());
    }
}
