/*
 * Robolectric tests that open the football match detail for match 123 against the stub backend,
 * switch to its chat tab and drive the chat room fragment. setUp resets the stub server and saves
 * a login status before each test, and tearDown destroys whatever activity openChat built and then
 * removes that login. openChat serves the header, room token, notice and history, and returns once
 * the chat fragment has a view. One test sends a message and checks the recorded request and the
 * socket echo. The other reports a message's author through the popup and the report screen, then
 * checks that the row is gone.
 */
package com.branezo.liveapp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.mine.activity.ReportDetailActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.socket.util.ChatSocketUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The match detail's chat room: sending as a logged-in user, and reporting a message's author. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * Fresh for each test; it records every request, and its port goes into the token response so
     * the chat socket connects back to it.
     */
    private StubServer server;
    private ActivityController<FootballMatchDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // Logs in before the detail opens; tearDown calls deleteAutoLogin so the next test class
        // starts logged out.
        LoginService.saveLoginStatus("13800000000", "token");
    }

    @After
    public void tearDown() {
        // controller stays null when a test fails before openChat builds the activity, and the
        // destroyed check keeps an already destroyed activity from being torn down a second time.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        LoginService.deleteAutoLogin();
    }

    /** Opens the football detail on its chat tab, with the room token and socket served. */
    private ChatRoomFragment openChat(String history) throws Exception {
        StubBackend.serve("/live/fb/match/live/navigation/123", "{\"code\":200,\"data\":{\"id\":123,"
                + "\"leagueName\":\"英超\",\"matchTime\":\"2026-12-16 20:00\",\"openTime\":0,\"state\":4,"
                + "\"homeName\":\"阿森纳\",\"awayName\":\"切尔西\",\"hasLineup\":0,\"hasInfo\":0}}");
        StubBackend.serve("/chat/getToken", "{\"code\":200,\"data\":{\"token\":\"T1\",\"lotteryAddress\":"
                + "[{\"protocol\":\"ws\",\"host\":\"127.0.0.1\",\"port\":" + server.port() + "}]}}");
        StubBackend.serve("/chat/notice", "{\"code\":200,\"data\":{\"sysRemindMsg\":\"文明聊天\",\"allowTalk\":1}}");
        StubBackend.serve("/chat/page", history);
        // The starter only starts an intent on the application, so the intent is taken from the
        // application shadow and then built with setup, which runs the activity up to resumed.
        MatchDetailActivity.enterMatchDetailActivity(RuntimeEnvironment.getApplication(), 123, 1, null);
        controller = Robolectric.buildActivity(FootballMatchDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        FragmentActivity activity = controller.get();
        android.view.ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // The bottom bar fills in only after the header answers. The default menu has two tabs,
        // and index 1 is the chat tab.
        StubBackend.await(() -> bar.getChildCount() == 2);
        bar.getChildAt(1).performClick();
        // The fragment is added and inflated after the click, so both the instance and its view
        // must be present before it is returned.
        StubBackend.await(() -> chat(activity) != null && chat(activity).getView() != null);
        return chat(activity);
    }

    /**
     * Searches only the activity's top-level fragments and returns the first ChatRoomFragment
     * found, or null while none has been added yet.
     */
    private static ChatRoomFragment chat(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) {
                return (ChatRoomFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView list(ChatRoomFragment chat) {
        return chat.getView().findViewById(R.id.msg_recycle_view);
    }

    @Test
    public void sentMessageGoesWithTheRoomTokenAndShowsWhenTheRoomEchoesIt() throws Exception {
        ChatRoomFragment chat = openChat("{\"code\":200,\"data\":[]}");
        StubBackend.serve("/chat/msg", "{\"code\":200,\"message\":\"ok\"}");
        // Sending before the socket has the room token and a connection would send the message
        // without T1, which the assertion below checks for.
        StubBackend.await(() -> "T1".equals(ChatSocketUtil.getCurToken()) && server.clients("/") > 0);
        EditText input = chat.getView().findViewById(R.id.input_text);
        input.setText("好球");
        chat.getView().findViewById(R.id.send_emoji_icon).performClick();
        StubBackend.await(() -> server.lastRequest("/chat/msg") != null);
        String body = server.lastRequest("/chat/msg").body;
        assertTrue(body, body.contains("\"token\":\"T1\"") && body.contains("\"content\":\"好球\"")
                && body.contains("\"matchId\":123") && body.contains("fb_chat_room"));
        // A successful send empties the input box.
        assertEquals("", input.getText().toString());
        // The room hands the message back to everyone in it, the sender included.
        server.push("/", "{\"data\":\"{\\\"sysType\\\":2,\\\"content\\\":\\\"好球\\\","
                + "\\\"user\\\":{\\\"nickName\\\":\\\"13800000000\\\",\\\"level\\\":1}}\"}");
        // With an empty history the list holds only the room notice row, so the echoed message
        // makes two items.
        StubBackend.await(() -> list(chat).getAdapter().getItemCount() == 2);
    }

    @Test
    public void reportedAuthorsRowIsRemoved() throws Exception {
        ChatRoomFragment chat = openChat("{\"code\":200,\"data\":[{\"id\":41,\"userName\":\"13800001111\","
                + "\"statementLater\":\"加油\",\"level\":1}]}");
        RecyclerView rv = list(chat);
        // Two items means the notice row plus the single history message, so row 1 is message 41.
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 2);
        TextView message = Scores.row(rv, 1).findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        // The first ClickableSpan of the message text is invoked directly with the TextView, and
        // this is expected to open a popup that offers the report action.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_report).performClick();
        ShadowActivity shadow = shadowOf(controller.get());
        // The report screen is started for a result, so the intent is peeked from the detail's
        // shadow without being consumed.
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(ReportDetailActivity.class.getName(), started.getComponent().getClassName());

        ReportDetailActivity report = Robolectric.buildActivity(ReportDetailActivity.class, started).setup().get();
        RadioGroup reasons = report.findViewById(R.id.rg_reason);
        // Picks the first reason, then submits; the report screen is expected to finish with
        // RESULT_OK.
        reasons.check(reasons.getChildAt(0).getId());
        report.findViewById(R.id.tv_btn_report).performClick();
        assertTrue(report.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // The two activities are built separately, so the result is handed to the detail by hand.
        // Once the detail has it, the reported author's row leaves and only the notice row
        // remains, taking the count from 2 to 1.
        shadow.receiveResult(started, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 1);
    }
}
