package com.branezo.liveapp.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private static final String GIFTS = "/api/chat/gift/all";

    private StubServer server;
    private ActivityController<LiveRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
        LoginService.deleteAutoLogin();
    }

    private static String gifts(int version, int count) {
        StringBuilder sb = new StringBuilder("{\"version\":" + version + ",\"list\":[");
        for (int i = 1; i <= count; i++) {
            sb.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"giftName\":\"礼物")
                    .append(i).append("\",\"gold\":").append(i * 10).append("}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void mainActivityDownloadsTheGiftListIntoTheCache() throws Exception {
        StubBackend.serve(GIFTS, "{\"code\":200,\"data\":" + gifts(3, 2) + "}");
        Robolectric.buildActivity(MainActivity.class).setup();
        StubBackend.await(() -> SharedPreferencesUtil.getLocalGiftInfo() != null);
        assertEquals(3, SharedPreferencesUtil.getLocalGiftInfo().getVersion());
        assertEquals(2, SharedPreferencesUtil.getLocalGiftInfo().getList().size());
    }

    @Test
    public void olderServerGiftVersionKeepsTheCache() throws Exception {
        SharedPreferencesUtil.saveGift(JSON.parseObject(gifts(5, 1), GiftListResponse.class));
        StubBackend.serve(GIFTS, "{\"code\":200,\"data\":" + gifts(3, 2) + "}");
        Robolectric.buildActivity(MainActivity.class).setup();
        StubBackend.await(() -> server.lastRequest(GIFTS) != null);
        StubBackend.await(() -> true);
        assertEquals(5, SharedPreferencesUtil.getLocalGiftInfo().getVersion());
        assertEquals(1, SharedPreferencesUtil.getLocalGiftInfo().getList().size());
    }

    @Test
    public void giftPanelPagesCachedGiftsAndChecksSelectionAndCoins() throws Exception {
        SharedPreferencesUtil.saveGift(JSON.parseObject(gifts(1, 5), GiftListResponse.class));
        LoginService.saveLoginStatus("13800000000", "tok");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":5,\"gold\":25}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftInputLayout panel = new GiftInputLayout(host);
        host.setContentView(panel);
        ViewPager pager = panel.findViewById(R.id.vpGift);
        // 5 gifts at 4 columns by 1 row: two pages.
        assertEquals(2, pager.getAdapter().getCount());
        GiftHolder sent = new GiftHolder();
        panel.setOnSendListener(sent);

        panel.findViewById(R.id.tv_send).performClick();
        assertEquals(host.getString(R.string.select_gift_to_send), ShadowToast.getTextOfLatestToast());

        RecyclerView page = firstPage(pager);
        assertEquals(4, page.getAdapter().getItemCount());
        page.findViewHolderForAdapterPosition(2).itemView.performClick(); // gold 30 > 25
        panel.findViewById(R.id.tv_send).performClick();
        assertEquals(host.getString(R.string.coin_is_not_enough), ShadowToast.getTextOfLatestToast());
        assertNull(sent.gift);

        page.findViewHolderForAdapterPosition(2).itemView.performClick(); // unselect
        page.findViewHolderForAdapterPosition(1).itemView.performClick(); // gold 20
        panel.findViewById(R.id.tv_send).performClick();
        assertEquals(2, sent.gift.getId());
    }

    @Test
    public void giftSentFromTheRoomPanelPostsAGiftMessage() throws Exception {
        SharedPreferencesUtil.saveGift(JSON.parseObject(gifts(1, 2), GiftListResponse.class));
        LoginService.saveLoginStatus("13800000000", "tok");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":5,\"nickName\":\"我\",\"gold\":100}}");
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":7,\"roomNum\":\"1007\","
                + "\"nickName\":\"主播甲\",\"userId\":70,\"matchId\":0}}");
        StubBackend.serve("/api/chat/info", "{\"code\":200,\"data\":{\"token\":\"tk\",\"url\":\""
                + server.wsUrl() + "/chat/7\"}}");
        StubBackend.serve("/api/chat/msg", "{\"code\":200,\"data\":true}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveRoomActivity.startActivity(host, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        StubBackend.await(() -> chat(room.get()) != null);
        GiftInputLayout panel = chat(room.get()).getView().findViewById(R.id.gift_input_layout);
        ViewPager pager = panel.findViewById(R.id.vpGift);
        RecyclerView page = firstPage(pager);
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        panel.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> server.lastRequest("/api/chat/msg") != null);
        JSONObject body = JSON.parseObject(server.lastRequest("/api/chat/msg").body);
        assertEquals("G01", body.getString("msgType"));
        assertEquals(2, body.getIntValue("content"));
        assertEquals(7L, body.getLongValue("roomId"));
        assertNotNull(panel);
    }

    /** Lays the pager out so that it builds its pages, and returns the first one laid out. */
    private static RecyclerView firstPage(ViewPager pager) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        pager.measure(w, h);
        pager.layout(0, 0, 1080, 600);
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        page.measure(w, h);
        page.layout(0, 0, 1080, 600);
        return page;
    }

    private static ChatFragment chat(LiveRoomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment && f.getView() != null) {
                return (ChatFragment) f;
            }
        }
        return null;
    }

    private static class GiftHolder implements GiftInputLayout.OnSendListener {
        com.branezo.liveapp.live.entity.GiftBean gift;

        @Override
        public void onSendGift(com.branezo.liveapp.live.entity.GiftBean giftBean) {
            gift = giftBean;
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onDoTask() {
        }
    }
}
