/*
 * Robolectric tests for the gift list. They check how MainActivity fills the local gift cache from
 * the server, and how the live room's chat gift panel pages, checks and sends a cached gift.
 * gifts(version, count) builds the list body used both in served responses and for seeding the
 * cache through SharedPreferencesUtil.saveGift. Each test starts with a reset server, cleared
 * clicks and no saved login. A room opened by a test is kept in the room field so tearDown can
 * pause, stop and destroy it, and the login is cleared again afterwards.
 */
package com.branezo.liveapp.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.imformation.FragmentHost;
import com.branezo.liveapp.live.entity.GiftListResponse;
import com.branezo.liveapp.live.liveroom.fragment.ChatFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.widget.gift.GiftInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * The gift list path, used both to serve the response and to read back the request.
     */
    private static final String GIFTS = "/api/chat/gift/all";

    private StubServer server;
    /**
     * Set only by the panel test; JUnit builds a new instance for each test, so it stays null
     * elsewhere and tearDown skips it.
     */
    private ActivityController<LiveRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
        FragmentHost.resetClicks();
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
        LoginService.deleteAutoLogin();
    }

    /**
     * Gift i gets id i, a name from a fixed prefix plus i, and gold i * 10, so gifts(1, 5) yields
     * golds 10, 20, 30, 40 and 50; a count of 0 gives an empty list. Only the data object is
     * returned, and callers that serve it wrap it in code/data.
     */
    private static String gifts(int version, int count) {
        StringBuilder sb = new StringBuilder("{\"version\":" + version + ",\"list\":[");
        for (int i = 1; i <= count; i++) {
            // The comma goes before every entry except the first, so the array stays valid JSON
            // for any count.
            sb.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"giftName\":\"礼物")
                    .append(i).append("\",\"gold\":").append(i * 10).append("}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void mainActivityDownloadsTheGiftListIntoTheCache() throws Exception {
        StubBackend.serve(GIFTS, "{\"code\":200,\"data\":" + gifts(3, 2) + "}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the cache holds anything, then checks that it took the served version 3 with
        // both of its gifts.
        StubBackend.await(() -> SharedPreferencesUtil.getLocalGiftInfo() != null);
        assertEquals(3, SharedPreferencesUtil.getLocalGiftInfo().getVersion());
        assertEquals(2, SharedPreferencesUtil.getLocalGiftInfo().getList().size());
    }

    @Test
    public void olderServerGiftVersionKeepsTheCache() throws Exception {
        // The cache is seeded with version 5 and one gift before the activity starts. The served
        // list is version 3, which is older, so the cache must still hold version 5 and its single
        // gift.
        SharedPreferencesUtil.saveGift(JSON.parseObject(gifts(5, 1), GiftListResponse.class));
        StubBackend.serve(GIFTS, "{\"code\":200,\"data\":" + gifts(3, 2) + "}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The cache is read only after the server has received the gift list request.
        StubBackend.await(() -> server.lastRequest(GIFTS) != null);
        StubBackend.await(() -> true);
        assertEquals(5, SharedPreferencesUtil.getLocalGiftInfo().getVersion());
        assertEquals(1, SharedPreferencesUtil.getLocalGiftInfo().getList().size());
    }

    @Test
    public void roomGiftPanelPagesCachedGiftsChecksSelectionAndCoinsAndSendsAGiftMessage() throws Exception {
        // Five cached gifts with golds 10 to 50, with no gift response served, so the panel builds
        // from the cache.
        SharedPreferencesUtil.saveGift(JSON.parseObject(gifts(1, 5), GiftListResponse.class));
        LoginService.saveLoginStatus("13800000000", "tok");
        // A user gold of 25 lies between gift 2 (20) and gift 3 (30), so one selection below is
        // too costly and the other is affordable.
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":5,\"nickName\":\"我\",\"gold\":25}}");
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":7,\"roomNum\":\"1007\","
                + "\"nickName\":\"主播甲\",\"userId\":70,\"matchId\":0}}");
        StubBackend.serve("/api/chat/info", "{\"code\":200,\"data\":{\"token\":\"tk\",\"url\":\""
                + server.wsUrl() + "/chat/7\"}}");
        StubBackend.serve("/api/chat/msg", "{\"code\":200,\"data\":true}");
        // The room is opened with the same intent LiveRoomActivity.startActivity builds, taken
        // from LiveRoomTest.
        room = Robolectric.buildActivity(LiveRoomActivity.class, LiveRoomTest.roomIntent(7)).setup();
        // The chat fragment is created asynchronously; the await polls until it has a view.
        StubBackend.await(() -> chat(room.get()) != null);
        View chat = chat(room.get()).getView();
        chat.findViewById(R.id.btn_gift).performClick();
        GiftInputLayout panel = chat.findViewById(R.id.gift_input_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Five gifts at 4 columns by 1 row: two pages.
        ViewPager pager = panel.findViewById(R.id.vpGift);
        // 5 gifts at 4 columns by 1 row: two pages.
        assertEquals(2, pager.getAdapter().getCount());

        // Sending with no gift selected only shows a toast.
        panel.findViewById(R.id.tv_send).performClick();
        assertEquals(room.get().getString(R.string.select_gift_to_send), FragmentHost.toastText());

        // The first page holds gifts 1 to 4, so position n on it is gift n + 1.
        RecyclerView page = firstPage(pager);
        assertEquals(4, page.getAdapter().getItemCount());
        // Position 2 is gift 3, whose gold 30 is more than the user's 25.
        page.findViewHolderForAdapterPosition(2).itemView.performClick(); // gold 30 > 25
        panel.findViewById(R.id.tv_send).performClick();
        assertEquals(room.get().getString(R.string.coin_is_not_enough), FragmentHost.toastText());

        page.findViewHolderForAdapterPosition(2).itemView.performClick(); // unselect
        page.findViewHolderForAdapterPosition(1).itemView.performClick(); // gold 20
        // No message request exists before this send, so the request awaited next comes from it.
        assertNull(server.lastRequest("/api/chat/msg"));
        panel.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> server.lastRequest("/api/chat/msg") != null);
        JSONObject body = JSON.parseObject(server.lastRequest("/api/chat/msg").body);
        // G01 marks a gift message, and content carries the gift id 2 rather than its gold of 20.
        assertEquals("G01", body.getString("msgType"));
        assertEquals(2, body.getIntValue("content"));
        assertEquals(7L, body.getLongValue("roomId"));
    }

    /** The gift page on screen, with its gifts side by side, as the panel lays it out. */
    private static RecyclerView firstPage(ViewPager pager) {
        // Running pending main-looper work first lets the pager and its pages finish layout before
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the RecyclerView child whose left edge equals the pager's
            // scroll offset; at scroll 0 this is the first page.
            if (pager.getChildAt(i) instanceof RecyclerView && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                RecyclerView page = (RecyclerView) pager.getChildAt(i);
                // Item 1 starting at or after item 0's right edge shows the gifts are placed in a
                // row, not stacked.
                assertTrue(page.findViewHolderForAdapterPosition(1).itemView.getLeft()
                        >= page.findViewHolderForAdapterPosition(0).itemView.getRight());
                return page;
            }
        }
        // Reached only when no RecyclerView child lines up with the scroll offset.
        throw new AssertionError("no gift page laid out");
    }

    /**
     * Returns the first ChatFragment that already has a view, or null while none does; the test's
     * await polls on that null.
     */
    private static ChatFragment chat(LiveRoomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment && f.getView() != null) {
                return (ChatFragment) f;
            }
        }
        return null;
    }
}
