/*
 * Robolectric tests for LiveRoomActivity. They cover opening a room from the intent its
 * startActivity builds, loading the room detail and chat history, and sending chat over HTTP then
 * receiving it back on the server's socket. They also cover mutes, switching rooms with a new
 * intent, and closing when the id is missing or the detail request fails. serveRoom answers every
 * room path, frame wraps a chat text as the socket carries it, and chat and texts read the chat
 * fragment's list. Each test keeps its controller so tearDown can pause, stop and destroy the
 * activity; login is cleared before and after.
 */
package com.branezo.liveapp.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.live.LiveTab;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.live.liveroom.fragment.ChatFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private StubServer server;
    /**
     * Set by every test that builds the activity; tearDown uses it to run the activity through to
     * destroy.
     */
    private ActivityController<LiveRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        LoginService.deleteAutoLogin();
    }

    /** The intent LiveRoomActivity.startActivity(context, roomId) sends. */
    static Intent roomIntent(long roomId) {
        // Calls the activity's own launcher on the application context and takes the intent it
        // started, so tests use exactly the extras the app sends.
        LiveRoomActivity.startActivity(RuntimeEnvironment.getApplication(), roomId);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A chat text as the server passes it to the room's socket. */
    private static String frame(String content, long userId) {
        // data is serialized to a string before it goes into the frame, so the socket message
        // carries the type M01 plus JSON text under data.
        JSONObject data = new JSONObject();
        data.put("content", content);
        data.put("user", JSON.parseObject("{\"userId\":" + userId + ",\"nickName\":\"u\"}"));
        JSONObject frame = new JSONObject();
        frame.put("type", "M01");
        frame.put("data", data.toJSONString());
        return frame.toJSONString();
    }

    private void serveRoom() throws Exception {
        // attentionNum 12 is what the fans counter shows for room 7; the room-switch test waits on
        // it.
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":7,\"roomNum\":\"1007\","
                + "\"nickName\":\"主播甲\",\"userId\":70,\"attentionNum\":12,\"isAttention\":0,\"matchId\":0}}");
        StubBackend.serve("/api/chat/info", "{\"code\":200,\"data\":{\"token\":\"tk\",\"url\":\""
                + server.wsUrl() + "/chat/7\"}}");
        // One history message, from user 8, so the chat opens with exactly one text row.
        StubBackend.serve("/api/chat/page", "{\"code\":200,\"data\":{\"list\":["
                + "{\"userId\":8,\"nickName\":\"观众\",\"content\":\"早\",\"sendTime\":1}]}}");
        StubBackend.serve("/api/chat/welcome", "{\"code\":200,\"data\":true}");
        StubBackend.serve("/api/chat/msg", "{\"code\":200,\"data\":true}");
    }

    @Test
    public void roomOpensWithItsTabsAndChatSendComesBackOverTheSocket() throws Exception {
        LoginService.saveLoginStatus("13800000000", "tok");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":5,\"nickName\":\"我\"}}");
        serveRoom();
        Intent intent = roomIntent(7);
        controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        LiveRoomActivity activity = controller.get();
        // The detail request is asynchronous; its roomId query must equal the id in the intent, 7.
        StubBackend.await(() -> server.lastRequest("/api/room/detail") != null);
        assertEquals("7", server.lastRequest("/api/room/detail").queryParameter("roomId"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The room's pager has three pages.
        StubBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // Waits until a socket client has joined the room path and the history row is shown, so
        // frames pushed later reach an open socket.
        StubBackend.await(() -> server.clients("/chat/7") > 0 && chat(activity) != null
                && texts(chat(activity)).size() == 1);
        ChatFragment chat = chat(activity);
        assertEquals("早", texts(chat).get(0).getContent());

        EditText edit = chat.getView().findViewById(R.id.edit_chat_live_room);
        edit.setText("你好");
        // The send editor action on the chat input triggers the send, with no button click.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StubBackend.await(() -> server.lastRequest("/api/chat/msg") != null);
        JSONObject body = JSON.parseObject(server.lastRequest("/api/chat/msg").body);
        assertEquals("你好", body.getString("content"));
        assertEquals("M01", body.getString("msgType"));
        assertEquals(7L, body.getLongValue("roomId"));

        // The server passes the message to the room's socket; it shows as a chat row.
        server.push("/chat/7", frame("你好", 5));
        // The pushed frame comes from user 5, the logged-in user, and still appears as a second
        // row after the history row.
        StubBackend.await(() -> texts(chat).size() == 2);
        assertEquals("你好", texts(chat).get(1).getContent());
    }

    @Test
    public void viewerWhoIsNotLoggedInSeesEveryChatMessage() throws Exception {
        // No login is saved here, so the room runs for a viewer who is not logged in.
        serveRoom();
        controller = Robolectric.buildActivity(LiveRoomActivity.class, roomIntent(7)).setup();
        LiveRoomActivity activity = controller.get();
        StubBackend.await(() -> server.clients("/chat/7") > 0 && chat(activity) != null
                && texts(chat(activity)).size() == 1);
        ChatFragment chat = chat(activity);
        // Two frames from viewers 8 and 9 bring the list from 1 to 3 rows.
        server.push("/chat/7", frame("一", 8));
        server.push("/chat/7", frame("二", 9));
        StubBackend.await(() -> texts(chat).size() == 3);
        assertEquals("二", texts(chat).get(2).getContent());
        // Rows 1 and 2 must both have a height, and row 2 must sit below row 1.
        LiveTab.assertBelow(chat.getView().findViewById(R.id.recyclerView_chat), 1, 2);

        // A mute of viewer 8 (not this one) takes 8's messages away and the room goes on.
        server.push("/chat/7", "{\"type\":\"B01\",\"data\":\"{\\\"user\\\":{\\\"userId\\\":8,\\\"nickName\\\":\\\"观众\\\"}}\"}");
        // The B01 frame names user 8, which removes both the history row and the first pushed row,
        // since both came from 8. That takes the count from 3 to 1 and leaves only viewer 9's
        // text.
        StubBackend.await(() -> texts(chat).size() == 1);
        assertEquals("二", texts(chat).get(0).getContent());
    }

    @Test
    public void anotherRoomsIntentMovesTheScreenAndItsPlayerToThatRoom() throws Exception {
        serveRoom();
        controller = Robolectric.buildActivity(LiveRoomActivity.class, roomIntent(7)).setup();
        LiveRoomActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        android.widget.TextView fans = activity.findViewById(R.id.tv_attention_num);
        // The fans counter showing 12 means the first detail has been applied.
        StubBackend.await(() -> pager.getAdapter() != null && "12".equals(fans.getText().toString()));
        // The player is the one VideoViewManager keeps under the PIP tag; its listener count is
        // recorded so the switch can be compared against it.
        xyz.doikki.videoplayer.player.VideoView player = xyz.doikki.videoplayer.player.VideoViewManager.instance()
                .get(com.branezo.liveapp.live.pip.Tag.PIP);
        int listeners = stateListeners(player);

        // A second detail response for room 8, with attentionNum 30, replaces the first one before
        // the new intent arrives.
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":8,\"userId\":80,\"attentionNum\":30}}");
        // newIntent delivers room 8 to the same activity instead of starting another one.
        controller.newIntent(roomIntent(8));
        StubBackend.await(() -> "30".equals(fans.getText().toString()));
        assertEquals("8", server.lastRequest("/api/room/detail").queryParameter("roomId"));
        // The picture-in-picture bundle must now hold room id 8.
        assertEquals(8L, com.branezo.liveapp.live.pip.PIPManager.getInstance().getBundle().getLong(LiveRoomActivity.EXTRA_ROOM_ID));
        // An equal count shows that switching rooms adds no state listeners to the shared player.
        assertEquals(listeners, stateListeners(player));

        // Coming back to the screen refreshes the room but keeps its pages.
        StubBackend.await(() -> com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The adapter is captured only after no OkHttp calls are running, so the detail with 31 is
        // the only one in flight. The same adapter instance must still be there after resume.
        androidx.viewpager.widget.PagerAdapter pages = pager.getAdapter();
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":8,\"userId\":80,\"attentionNum\":31}}");
        // A pause and resume fetches the detail again, which moves the counter from 30 to 31.
        controller.pause().resume();
        StubBackend.await(() -> "31".equals(fans.getText().toString()));
        assertTrue(pages == pager.getAdapter());
    }

    /**
     * Reads the player's listener list by reflection; a null list counts as 0 listeners.
     */
    private static int stateListeners(xyz.doikki.videoplayer.player.BaseVideoView player) throws Exception {
        java.lang.reflect.Field f = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mOnStateChangeListeners");
        f.setAccessible(true);
        return f.get(player) == null ? 0 : ((List<?>) f.get(player)).size();
    }

    @Test
    public void roomWithoutIdClosesAtOnce() {
        // With room id 0 the activity is already finishing after setup, so no await is needed.
        controller = Robolectric.buildActivity(LiveRoomActivity.class, roomIntent(0)).setup();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void roomDetailErrorClosesTheRoom() throws Exception {
        // Nothing is served for room 9, so the detail request fails. Finishing happens only after
        // that response, which is why this test awaits it.
        controller = Robolectric.buildActivity(LiveRoomActivity.class, roomIntent(9)).setup();
        StubBackend.await(() -> controller.get().isFinishing());
        assertNotNull(server.lastRequest("/api/room/detail"));
    }

    /**
     * Returns the first ChatFragment that has a view, or null; the tests' awaits poll on it until
     * the fragment is ready.
     */
    private static ChatFragment chat(LiveRoomActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment && f.getView() != null) {
                return (ChatFragment) f;
            }
        }
        return null;
    }

    /**
     * Keeps only TextChatMessage items from the adapter, so other item types in the chat list do
     * not change the counts or indexes the tests check.
     */
    private static List<TextChatMessage> texts(ChatFragment chat) {
        RecyclerView rv = chat.getView().findViewById(R.id.recyclerView_chat);
        List<TextChatMessage> out = new java.util.ArrayList<>();
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) {
            if (o instanceof TextChatMessage) {
                out.add((TextChatMessage) o);
            }
        }
        return out;
    }
}
