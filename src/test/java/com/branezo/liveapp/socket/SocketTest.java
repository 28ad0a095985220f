/*
 * Checks that messages the StubServer pushes over a socket reach the app's broadcast receivers. It
 * covers the football socket on the /socket path and the chat socket, which first asks
 * /chat/getToken for a token and an address and then connects to "/" with that token. Each test
 * registers a receiver on the application, starts the socket service and waits for the connection.
 * It then pushes or sends, and stops the service at the end.
 */
package com.branezo.liveapp.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.IntentFilter;

import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.socket.util.ChatRoomSocketReceiver;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.StubServer;

/**
 * Messages pushed by the server stand-in reach the app's receivers through the socket clients and
 * ReceiverUtil's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void footballSocketMessageReachesTheReceiver() throws Exception {
        // A copy-on-write list, because receivers add to it while the await conditions read it.
        List<String> received = new CopyOnWriteArrayList<>();
        SocketReceiver receiver = new SocketReceiver();
        receiver.setMessage(received::add);
        app.registerReceiver(receiver, new IntentFilter(SocketConst.RECEIVER_ACTION));

        SocketUtil.startJWebSClientService(app);
        // A push made before any client has connected would reach nobody, so the test waits until
        // the server counts one on /socket.
        StubBackend.await(() -> server.clients("/socket") > 0);
        String event = "{\"type\":1,\"id\":77,\"home\":1,\"away\":0}";
        assertTrue(server.push("/socket", event) > 0);
        StubBackend.await(() -> received.contains(event));
        SocketUtil.stopJWebSClientService(app);
    }

    @Test
    public void chatSocketConnectsWithTheRoomTokenAndCarriesMessagesBothWays() throws Exception {
        // The address points back at the StubServer's own port, so the chat client connects to it
        // with the token T1.
        StubBackend.serve("/chat/getToken", "{\"code\":200,\"data\":{\"token\":\"T1\",\"lotteryAddress\":"
                + "[{\"protocol\":\"ws\",\"host\":\"127.0.0.1\",\"port\":" + server.port() + "}]}}");
        List<String> received = new CopyOnWriteArrayList<>();
        ChatRoomSocketReceiver receiver = new ChatRoomSocketReceiver();
        receiver.setMessage(received::add);
        app.registerReceiver(receiver, new IntentFilter(SocketConst.RECEIVER_ACTION_CHATROOM));

        ChatSocketUtil.startService("room-5");
        // The receiver gets SocketConst.CODE_CONNECTION_SUCCESS once the chat socket is open, so
        // the token and connect requests can be checked right after.
        StubBackend.await(() -> received.contains(SocketConst.CODE_CONNECTION_SUCCESS));
        assertEquals("room-5", server.lastRequest("/chat/getToken").fields.get("group"));
        assertEquals("T1", ChatSocketUtil.getCurToken());
        // The connect request to "/" carries the token as its query string.
        assertEquals("token=T1", server.lastRequest("/").query);

        server.push("/", "{\"msg\":\"hello\"}");
        StubBackend.await(() -> received.contains("{\"msg\":\"hello\"}"));
        ChatSocketUtil.send("hi");
        // lastMessage holds what clients sent on a path, so the app's send shows up as the body
        // "hi".
        StubBackend.await(() -> server.lastMessage("/") != null);
        assertEquals("hi", server.lastMessage("/").body);
        ChatSocketUtil.stopService();
    }
}
