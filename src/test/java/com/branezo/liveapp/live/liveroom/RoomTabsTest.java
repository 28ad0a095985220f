package com.branezo.liveapp.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.liveroom.fragment.AnchorInfoFragment;
import com.branezo.liveapp.live.liveroom.fragment.OtherLiveFragment;
import com.branezo.liveapp.live.subfragment.SearchResultChildFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RoomTabsTest {

    private static final String MATCHES = "/api/match/reserveByAnchorId";
    private static final String ATTENTION = "/api/attention/operAttention";
    private static final String ROOMS = "/api/room/page";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    @After
    public void tearDown() {
        LoginService.deleteAutoLogin();
    }

    private static AnchorInfoFragment anchorTab(String notice) {
        Anchor anchor = new Anchor();
        anchor.setUserId(70);
        anchor.setRoomNum("1007");
        anchor.setNickName("主播甲");
        anchor.setFansCount(12);
        anchor.setFinalShowNum("345");
        AnchorInfoFragment fragment = new AnchorInfoFragment();
        fragment.setAnchorInfo(anchor, notice);
        return FragmentHost.show(fragment);
    }

    private static String rooms(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"list\":[");
        for (int i = 0; i < count; i++) {
            sb.append(i > 0 ? "," : "").append("{\"roomId\":").append(from + i).append(",\"nickName\":\"r")
                    .append(from + i).append("\"}");
        }
        return sb.append("]}}").toString();
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void anchorTabShowsTheCardNoticeAndReservableMatches() throws Exception {
        StubBackend.serve(MATCHES, "{\"code\":200,\"data\":{\"list\":["
                + "{\"matchId\":31,\"matchType\":1,\"isAttention\":0,\"leagueName\":\"英超\",\"homeName\":\"甲\",\"awayName\":\"乙\"}]}}");
        StubBackend.serve(ATTENTION, "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "tok");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":5}}");
        AnchorInfoFragment fragment = anchorTab("今晚八点");
        View root = fragment.getView();
        assertEquals("主播甲", text(root, R.id.tv_anchor_name).getText().toString());
        assertEquals("房间号：1007", text(root, R.id.tv_room_num).getText().toString());
        assertEquals("人气：345", text(root, R.id.tv_popularity).getText().toString());
        assertEquals("今晚八点", text(root, R.id.tv_anchor_notice).getText().toString());
        RecyclerView list = root.findViewById(R.id.recycler_view_anchor_match);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("70", server.lastRequest(MATCHES).queryParameter("anchorId"));
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_match).getVisibility());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        TextView reserve = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserve);
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        StubBackend.await(() -> server.lastRequest(ATTENTION) != null);
        assertEquals("31", server.lastRequest(ATTENTION).queryParameter("targetId"));
        assertEquals("1", server.lastRequest(ATTENTION).queryParameter("operateType"));
        assertEquals("2", server.lastRequest(ATTENTION).queryParameter("type"));
        StubBackend.await(() -> "已预约".equals(FragmentHost.toastText()));
    }

    @Test
    public void anchorTabWithoutMatchesOrNoticeShowsTheEmptyTexts() throws Exception {
        AnchorInfoFragment fragment = anchorTab(null);
        StubBackend.await(() -> server.lastRequest(MATCHES) != null);
        StubBackend.await(() -> true);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_no_match).getVisibility());
        assertEquals("主播很懒，还没有发布公告哦～", text(fragment.getView(), R.id.tv_anchor_notice).getText().toString());
    }

    @Test
    public void reservingWhileLoggedOutAsksToLogIn() throws Exception {
        StubBackend.serve(MATCHES, "{\"code\":200,\"data\":{\"list\":[{\"matchId\":31,\"matchType\":1}]}}");
        AnchorInfoFragment fragment = anchorTab("n");
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_anchor_match);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserve).performClick();
        assertEquals(fragment.getString(R.string.toast_login_first), FragmentHost.toastText());
        assertNull(server.lastRequest(ATTENTION));
    }

    @Test
    public void otherLiveTabPagesTheOtherRoomsInTwoColumns() throws Exception {
        StubBackend.serve(ROOMS, rooms(1, 10));
        OtherLiveFragment fragment = FragmentHost.show(OtherLiveFragment.newInstance(7));
        RecyclerView rv = fragment.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("7", server.lastRequest(ROOMS).queryParameter("roomId"));
        assertEquals("1", server.lastRequest(ROOMS).queryParameter("page"));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        StubBackend.serve(ROOMS, rooms(11, 3));
        FragmentHost.call(fragment, "loadMore");
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastRequest(ROOMS).queryParameter("page"));
    }

    @Test
    public void liveSearchResultsAreAGridOfEightPerPage() throws Exception {
        StubBackend.serve(ROOMS, rooms(1, 8));
        SearchResultChildFragment fragment = FragmentHost.show(SearchResultChildFragment.newInstance(2, "曼联"));
        RecyclerView rv = fragment.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 8);
        assertEquals("曼联", server.lastRequest(ROOMS).queryParameter("word"));
        assertEquals("8", server.lastRequest(ROOMS).queryParameter("pageSize"));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        StubBackend.serve(ROOMS, rooms(9, 2));
        FragmentHost.call(fragment, "loadMore");
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("2", server.lastRequest(ROOMS).queryParameter("page"));
    }
}
