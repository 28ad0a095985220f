/*
 * Checks GuessingActivity, a WebView screen opened with an EXTRA_URL, and the live room's floating
 * entries that open it. The activity registers itself as the KQT JavaScript interface. Its
 * getAppInfo JSON holds the saved token only while the page that last started loading is on the
 * opening URL's origin. Another host, or the same host over plain http, sees an empty token. The
 * tests drive page loads by calling the WebViewClient's onPageStarted directly, and an intent
 * without a URL makes the activity finish at once.
 */
package com.branezo.liveapp.guessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.login.service.LoginService;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GuessingActivityTest {

    /**
     * URL each activity here is opened with; its https scheme and host are what the token checks
     * compare against.
     */
    private static final String PAGE = "https://act.example.com/guess/index.html";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        // Each test starts logged in with token tok-g, the value getAppInfo is expected to hand
        // out.
        LoginService.saveLoginStatus("13812345678", "tok-g");
    }

    private GuessingActivity open(String url) {
        // The URL travels in the EXTRA_URL extra; passing null leaves the extra empty, which is
        // the closing case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuessingActivity.class).putExtra("EXTRA_URL", url);
        return Robolectric.buildActivity(GuessingActivity.class, intent).setup().get();
    }

    /**
     * Reads the token field of the app info JSON as a page script would see it.
     */
    private static String token(GuessingActivity a) {
        return JSON.parseObject(a.getAppInfo()).getString("token");
    }

    @Test
    public void loadsTheUrlAndHandsTheTokenToItsOwnOriginOnly() {
        GuessingActivity a = open(PAGE);
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        // Identity check: the object exposed to page scripts under KQT is the activity itself.
        assertTrue(shadow.getJavascriptInterface("KQT") == a);

        // The same origin with a query string added still gets the token.
        shadow.getWebViewClient().onPageStarted(web, PAGE + "?step=2", null);
        assertEquals("tok-g", token(a));
        // The app info reports platform 3, the same value the config request below sends.
        assertEquals(3, JSON.parseObject(a.getAppInfo()).getIntValue("platform"));

        shadow.getWebViewClient().onPageStarted(web, "https://other.example.org/steal", null);
        assertEquals("", token(a));
        // Only the scheme differs from the opening URL, and the token is still withheld.
        shadow.getWebViewClient().onPageStarted(web, "http://act.example.com/guess/index.html", null);
        assertEquals("", token(a));
    }

    @Test
    public void loggedOutGetsAnEmptyTokenAndMissingUrlCloses() {
        // Without a saved login, even the opening origin gets an empty token.
        LoginService.deleteAutoLogin();
        GuessingActivity a = open(PAGE);
        WebView web = a.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertEquals("", token(a));

        assertTrue(open(null).isFinishing());
    }

    @Test
    public void configEntriesFloatOverTheRoomAndOpenTheGuessingPage() throws Exception {
        // Two entries are served, type 1 with the guessing page URL and type 3 with none; the room
        // shows both.
        StubBackend.serve("/tj/operate/config", "{\"code\":200,\"data\":[{\"logo\":\"\",\"type\":1,\"url\":\"" + PAGE + "\"},"
                + "{\"logo\":\"\",\"type\":3}]}");
        StubBackend.serve("/api/room/detail", "{\"code\":200,\"data\":{\"roomId\":7,\"userId\":70,\"matchId\":0}}");
        // startActivity only records the room intent on the application; building the activity
        // from that intent opens room 7 the way the app would.
        LiveRoomActivity.startActivity(RuntimeEnvironment.getApplication(), 7);
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        LiveRoomActivity host = room.get();
        // Waits until the floating container holds its single row of entries.
        StubBackend.await(() -> host.findViewById(R.id.rl_floating) != null
                && ((ViewGroup) host.findViewById(R.id.rl_floating)).getChildCount() == 1);
        RelativeLayout parent = host.findViewById(R.id.rl_floating);
        LinearLayout entries = (LinearLayout) parent.getChildAt(0);
        assertEquals(2, entries.getChildCount());
        assertEquals("3", server.lastRequest("/tj/operate/config").queryParameter("platform"));

        ((ViewGroup) entries.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first entry's first child starts GuessingActivity and passes the served URL
        // through EXTRA_URL.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GuessingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAGE, next.getStringExtra("EXTRA_URL"));
        // Takes the room through pause, stop and destroy.
        room.pause().stop().destroy();
    }
}
