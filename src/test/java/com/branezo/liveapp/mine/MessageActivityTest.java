/*
 * Checks the system-message screen under Robolectric: entry requires login, records arrive in
 * pages of ten, and an empty answer shows the empty-state text. messages builds the canned page
 * bodies, and showsText searches the window's view tree for a visible text. Each test that opens
 * the screen saves a login first, since setUp clears it.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.mine.activity.MessageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static final String PATH = "/push/record/getRecordByUser";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        LoginService.deleteAutoLogin();
    }

    /**
     * Builds a page body with size n and n records titled from the given start; for example
     * messages(11, 3) gives titles T11, T12 and T13 with size 3. A comma goes before every record
     * except the first.
     */
    static String messages(int from, int n) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"data\":{\"size\":").append(n).append(",\"records\":[");
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"title\":\"T").append(from + i).append("\",\"content\":\"c\"}");
        }
        return sb.append("]}}").toString();
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text equals the given string.
     * Hidden views do not count even when their text matches.
     */
    static boolean showsText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves a login before building, because setUp leaves the user logged out.
     */
    private MessageActivity open() {
        LoginService.saveLoginStatus("13812345678", "tok");
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    @Test
    public void entryNeedsLogin() {
        // With no saved login, enter starts LoginActivity instead of the message screen.
        MessageActivity.enter(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pagesAppendAndTheNextPageIsRequested() throws Exception {
        StubBackend.serve(PATH, messages(1, 10));
        MessageActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView_base);
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("1", server.lastRequest(PATH).queryParameter("page"));
        // The first request asks for page 1 with pageSize 10, and the ten served records fill it.
        assertEquals("10", server.lastRequest(PATH).queryParameter("pageSize"));

        StubBackend.serve(PATH, messages(11, 3));
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        StubBackend.await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastRequest(PATH).queryParameter("page"));
    }

    @Test
    public void emptyAnswerShowsNoMessages() throws Exception {
        StubBackend.serve(PATH, "{\"code\":200,\"data\":{\"size\":0,\"records\":[]}}");
        MessageActivity a = open();
        // An empty records array must leave the empty-state text visible, and the request must
        // still have been sent.
        StubBackend.await(() -> showsText(a.getWindow().getDecorView(), "暂无系统消息"));
        assertTrue(server.lastRequest(PATH) != null);
    }
}
