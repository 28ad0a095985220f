/*
 * Robolectric tests for the chat screen of group 7, each logged in as user 42 with the member list
 * and history served. When a group token is served, its socket address is the stub server's own
 * host and port, so the screen's socket connects to the stub. Messages typed on the screen then
 * arrive there, and messages pushed by the stub arrive on the screen. The socket service is
 * stopped after each test.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.group.activity.GroupChatActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.socket.util.GroupChatSocketUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    @After
    public void tearDown() {
        // Stopping the socket service after every test keeps one test's connection from lasting
        // into the next.
        GroupChatSocketUtil.stopService();
    }

    private GroupChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class);
        // The group goes in as JSON with id 7, number G7 and topic 0; the title is expected to
        // show the number after a prefix.
        intent.putExtra("EXTRA_GROUP_BEAN", "{\"id\":7,\"groupNum\":\"G7\",\"topic\":0}");
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    /**
     * Builds one chat message for group 7 with sysType 2 and role type 3, using the id as both
     * message id and member id; for example, msg(1, ...) gives id 1 and groupMemberId 1.
     */
    private static String msg(int id, String user, String content) {
        return "{\"id\":" + id + ",\"sysType\":2,\"groupId\":7,\"groupMemberId\":" + id
                + ",\"roleType\":3,\"userName\":\"" + user + "\",\"content\":\"" + content + "\"}";
    }

    @Test
    public void historyShowsAndASentMessageComesBackOverTheSocket() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":42,\"mobile\":\"13800000000\"}}");
        StubBackend.serve("/chat/getGroupToken", "{\"code\":200,\"data\":{\"token\":\"GT\",\"lotteryAddress\":"
                + "[{\"protocol\":\"ws\",\"host\":\"127.0.0.1\",\"port\":" + server.port() + "}]}}");
        StubBackend.serve("/chat/group/member/list", "{\"code\":200,\"data\":["
                + "{\"id\":42,\"userName\":\"13800000000\",\"roleType\":3,\"silent\":0}]}");
        StubBackend.serve("/chat/group-msg/7", "{\"code\":200,\"data\":["
                + msg(1, "13911112222", "大家好") + "," + msg(2, "13933334444", "今晚看球") + "]}");
        StubBackend.serve("/chat/group/member/last-msg-id", "{\"code\":200,\"data\":true}");
        GroupChatActivity activity = open();
        assertEquals("群号:G7", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.msg_recycle_view);
        StubBackend.await(() -> Views.rows(list) == 2);
        // The first history page is requested with msgId 0.
        assertEquals("0", server.lastRequest("/chat/group-msg/7").queryParameter("msgId"));
        StubBackend.await(() -> Views.texts(list).toString().contains("今晚看球"));

        // Sending waits until a socket client is connected on "/" and the socket util holds a
        // token.
        StubBackend.await(() -> server.clients("/") > 0 && GroupChatSocketUtil.getCurToken() != null);
        EditText input = activity.findViewById(R.id.input_text);
        input.setText("开球了");
        activity.findViewById(R.id.send_emoji_icon).performClick();
        // The typed text reaches the stub as the last socket message on "/", with content and
        // groupId 7 in its body.
        StubBackend.await(() -> server.lastMessage("/") != null);
        assertTrue(server.lastMessage("/").body.contains("\"content\":\"开球了\""));
        assertTrue(server.lastMessage("/").body.contains("\"groupId\":7"));
        // The list grows from the two history rows to three, and the input is cleared after
        // sending.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 3);
        StubBackend.await(() -> Views.texts(list).toString().contains("开球了"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aSilencedMemberCannotSend() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":42,\"mobile\":\"13800000000\"}}");
        // Silent 1 on user 42's member entry is expected to disable the input and set the muted
        // hint. No group token is served in this test.
        StubBackend.serve("/chat/group/member/list", "{\"code\":200,\"data\":["
                + "{\"id\":42,\"userName\":\"13800000000\",\"roleType\":3,\"silent\":1}]}");
        StubBackend.serve("/chat/group-msg/7", "{\"code\":200,\"data\":[]}");
        GroupChatActivity activity = open();
        EditText input = activity.findViewById(R.id.input_text);
        StubBackend.await(() -> !input.isEnabled());
        assertEquals("禁言中......", input.getHint().toString());
    }

    @Test
    public void aMuteAllNoticeFromTheSocketShowsAndStopsPlainMembers() throws Exception {
        LoginService.saveLoginStatus("13800000000", "token");
        LoginService.saveUser("{\"code\":200,\"data\":{\"id\":42,\"mobile\":\"13800000000\"}}");
        StubBackend.serve("/chat/getGroupToken", "{\"code\":200,\"data\":{\"token\":\"GT\",\"lotteryAddress\":"
                + "[{\"protocol\":\"ws\",\"host\":\"127.0.0.1\",\"port\":" + server.port() + "}]}}");
        StubBackend.serve("/chat/group/member/list", "{\"code\":200,\"data\":["
                + "{\"id\":42,\"userName\":\"13800000000\",\"roleType\":3,\"silent\":0}]}");
        StubBackend.serve("/chat/group-msg/7", "{\"code\":200,\"data\":[]}");
        StubBackend.serve("/chat/group/member/last-msg-id", "{\"code\":200,\"data\":true}");
        GroupChatActivity activity = open();
        EditText input = activity.findViewById(R.id.input_text);
        RecyclerView list = activity.findViewById(R.id.msg_recycle_view);
        // Pushes wait for a connected socket client and the member list request.
        StubBackend.await(() -> server.clients("/") > 0 && server.lastRequest("/chat/group/member/list") != null);
        // Another group's message is not shown here.
        server.push("/", "{\"id\":9,\"sysType\":2,\"groupId\":8,\"content\":\"别的群\"}");
        // A sysType 3 action 3 notice for group 7 follows a message for group 8. Exactly one list
        // item, showing the notice text, means the other group's message was dropped.
        server.push("/", "{\"id\":10,\"sysType\":3,\"action\":3,\"groupId\":7}");
        StubBackend.await(() -> list.getAdapter().getItemCount() == 1 && !input.isEnabled());
        StubBackend.await(() -> Views.texts(list).contains("全体禁言"));
        // Plain members (roleType 3) get the same disabled input and hint as a silenced member.
        assertEquals("禁言中......", input.getHint().toString());
    }
}
