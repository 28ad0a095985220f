/*
 * Robolectric tests for the info detail activity, built directly from its getIntent intent. They
 * check that the id selects the detail path and goes into the recommendation request, and that
 * follow selects the button only after the server accepts it. They also check that an invalid id
 * closes the screen with a toast. Each test resets the stub server, re-enables clicks and starts
 * logged out.
 */
package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.activity.InfoDetialActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InfoDetialActivityTest {

    /**
     * Records backend requests so tests can inspect the last body sent to a path.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    /**
     * Built with buildActivity from getIntent instead of the app's own start call, so no queued
     * started intent is consumed.
     */
    private InfoDetialActivity open(int id) {
        return Robolectric.buildActivity(InfoDetialActivity.class,
                InfoDetialActivity.getIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    /**
     * Served before the activity opens so the loads it starts during setup find their replies.
     * Detail id 5 is part of the path.
     */
    private void serveDetail() throws Exception {
        StubBackend.serve("/inform/info/detail/5", "{\"code\":200,\"data\":{\"id\":5,\"title\":\"T\","
                + "\"author\":\"A\",\"columnNo\":\"c1\",\"columnName\":\"Col\",\"follow\":0}}");
        StubBackend.serve("/inform/info/recommend",
                "{\"code\":200,\"data\":{\"list\":[{\"id\":8,\"title\":\"R0\"},{\"id\":9,\"title\":\"R1\"}]}}");
    }

    @Test
    public void showsTheDetailByIdAndItsRecommendations() throws Exception {
        serveDetail();
        InfoDetialActivity a = open(5);
        RecyclerView list = a.findViewById(R.id.recycler_view_recommend);
        // detail, header, two recommendations
        StubBackend.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Col", ((TextView) a.findViewById(R.id.tagName)).getText().toString());
        // The recommendation request sends the current detail id in its JSON body, not as a query
        // parameter.
        assertTrue(server.lastRequest("/inform/info/recommend").body.contains("\"currentId\":5"));
        FragmentHost.rowsShown(list);
    }

    @Test
    public void followSwitchesTheButtonAfterTheServerAccepts() throws Exception {
        serveDetail();
        StubBackend.serve("/inform/info/author/follow", "{\"code\":200,\"data\":true}");
        LoginService.saveLoginStatus("13800000000", "token");
        InfoDetialActivity a = open(5);
        // The click waits until the recommendation request has gone out, which shows the
        // activity's opening loads have run.
        StubBackend.await(() -> server.lastRequest("/inform/info/recommend") != null);
        TextView btn = a.findViewById(R.id.attentionBtn);
        btn.performClick();
        StubBackend.await(() -> btn.isSelected());
        assertEquals(a.getString(R.string.added_attention), btn.getText().toString());
        // The follow request carries follow 1 in its JSON body.
        assertTrue(server.lastRequest("/inform/info/author/follow").body.contains("\"follow\":1"));
    }

    @Test
    public void missingIdShowsTheParamsError() {
        // An id of -1 fails the parameter check during setup.
        InfoDetialActivity a = open(-1);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.info_params_error), FragmentHost.toastText());
    }
}
