/*
 * Robolectric tests for the pages of a live room whose detail carries matchId 0: the anchor card
 * with its reservable matches, and a two-column list of other rooms. tab serves room 7's detail
 * with anchor 70 and an optional notice, waits for a three-page pager, selects a page and returns
 * its fragment. Login is cleared in both setUp and tearDown, so only a test that saves a login
 * itself runs logged in. Assertions read texts, visibility, the recorded query parameters and the
 * last toast through FragmentHost.
 */
package com.branezo.liveapp.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.liveroom.fragment.AnchorInfoFragment;
import com.branezo.liveapp.live.liveroom.fragment.OtherLiveFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RoomTabsTest {

    /**
     * Paths passed both to serve and to lastRequest; ATTENTION is the request a reserve tap sends.
     */
    private static final String MATCHES = "/api/match/reserveByAnchorId";
    private static final String ATTENTION = "/api/attention/operAttention";
    private static final String ROOMS = "/api/room/page";

    private StubServer server;
    private ActivityController<LiveRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // Clearing here as well as in tearDown keeps a login left by an earlier test class from
        // turning a reserve tap into a server request.
        LoginService.deleteAutoLogin();
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
        LoginService.deleteAutoLogin();
    }

    /** The tab at index of room 7, whose anchor is 70, as the room's pager shows it. */
    private <F extends Fragment> F tab(String notice, int index, Class<F> c) throws Exception {
        // A null notice leaves the field out of the JSON altogether rather than sending an empty
        // string, which is the case the default-notice test checks.
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":7,\"roomNum\":\"1007\",\"userId\":70,"
                + "\"nickName\":\"主播甲\",\"attentionNum\":12,\"finalShowNum\":\"345\",\"matchId\":0"
                + (notice == null ? "" : ",\"notice\":\"" + notice + "\"") + "}}");
        room = Robolectric.buildActivity(LiveRoomActivity.class, LiveRoomTest.roomIntent(7)).setup();
        ViewPager pager = room.get().findViewById(R.id.viewPager);
        // Exactly three pages are required for a room with matchId 0.
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(index);
        StubBackend.await(() -> Views.fragment(room.get(), c) != null && Views.fragment(room.get(), c).getView() != null);
        return Views.fragment(room.get(), c);
    }

    /**
     * Builds a room page with ids from to from+count-1 and nickNames "r" plus the id; rooms(11, 3)
     * gives 11, 12 and 13, and a count of 0 gives an empty list.
     */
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
        // Match 31 is not yet attended and shows the reserve label; match 32 is already attended.
        StubBackend.serve(MATCHES, "{\"code\":200,\"data\":{\"list\":["
                + "{\"matchId\":31,\"matchType\":1,\"isAttention\":0,\"leagueName\":\"英超\",\"homeName\":\"甲\",\"awayName\":\"乙\"},"
                + "{\"matchId\":32,\"matchType\":2,\"isAttention\":1,\"leagueName\":\"NBA\",\"homeName\":\"丙\",\"awayName\":\"丁\"}]}}");
        StubBackend.serve(ATTENTION, "{\"code\":200,\"data\":true}");
        // Logged in as user 5 before the room is built, so the reserve tap reaches the server
        // instead of the login toast.
        LoginService.saveLoginStatus("13800000000", "tok");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":5}}");
        AnchorInfoFragment fragment = tab("今晚八点", 1, AnchorInfoFragment.class);
        View root = fragment.getView();
        assertEquals("主播甲", text(root, R.id.tv_anchor_name).getText().toString());
        // The room number and popularity labels come from roomNum and finalShowNum; attentionNum
        // is not checked.
        assertEquals("房间号：1007", text(root, R.id.tv_room_num).getText().toString());
        assertEquals("人气：345", text(root, R.id.tv_popularity).getText().toString());
        assertEquals("今晚八点", text(root, R.id.tv_anchor_notice).getText().toString());
        RecyclerView list = root.findViewById(R.id.recycler_view_anchor_match);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The anchor id is the detail's userId, 70.
        assertEquals("70", server.lastRequest(MATCHES).queryParameter("anchorId"));
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_match).getVisibility());

        LiveTab.assertBelow(list, 0, 1);
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, which
        // assertBelow above has already required.
        TextView reserve = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserve);
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        StubBackend.await(() -> server.lastRequest(ATTENTION) != null);
        // targetId is the match id of row 0; operateType and type are fixed values the request
        // must carry.
        assertEquals("31", server.lastRequest(ATTENTION).queryParameter("targetId"));
        assertEquals("1", server.lastRequest(ATTENTION).queryParameter("operateType"));
        assertEquals("2", server.lastRequest(ATTENTION).queryParameter("type"));
        StubBackend.await(() -> "已预约".equals(FragmentHost.toastText()));
    }

    @Test
    public void anchorTabWithoutMatchesOrNoticeShowsTheEmptyTexts() throws Exception {
        // Neither a notice nor a match answer is served, so both default texts are expected.
        AnchorInfoFragment fragment = tab(null, 1, AnchorInfoFragment.class);
        StubBackend.await(() -> server.lastRequest(MATCHES) != null);
        StubBackend.await(() -> true);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_no_match).getVisibility());
        assertEquals("主播很懒，还没有发布公告哦～", text(fragment.getView(), R.id.tv_anchor_notice).getText().toString());
    }

    @Test
    public void reservingWhileLoggedOutAsksToLogIn() throws Exception {
        // One match and no saved login.
        StubBackend.serve(MATCHES, "{\"code\":200,\"data\":{\"list\":[{\"matchId\":31,\"matchType\":1}]}}");
        AnchorInfoFragment fragment = tab("n", 1, AnchorInfoFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_anchor_match);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // Idling the main looper lets the row be bound and laid out before its holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserve).performClick();
        assertEquals(fragment.getString(R.string.toast_login_first), FragmentHost.toastText());
        // A logged-out tap must not send the attention request at all.
        assertNull(server.lastRequest(ATTENTION));
    }

    @Test
    public void otherLiveTabPagesTheOtherRoomsInTwoColumns() throws Exception {
        StubBackend.serve(ROOMS, rooms(1, 10));
        OtherLiveFragment fragment = tab(null, 2, OtherLiveFragment.class);
        RecyclerView rv = fragment.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 10);
        // The current room's id, 7, is sent with the first page.
        assertEquals("7", server.lastRequest(ROOMS).queryParameter("roomId"));
        assertEquals("1", server.lastRequest(ROOMS).queryParameter("page"));
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Position 2 under position 0 shows that two rooms share each row.
        LiveTab.assertBelow(rv, 0, 2);

        StubBackend.serve(ROOMS, rooms(11, 3));
        // The second page must be appended to the first: 10 + 3 = 13 rows, requested as page 2.
        FragmentHost.call(fragment, "loadMore");
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastRequest(ROOMS).queryParameter("page"));
    }
}
