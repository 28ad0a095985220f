/*
 * Checks, with Robolectric and a stub HTTP backend, the confirm and cancel buttons of the
 * CustomDialog that the settings screen's logout control opens, and the empty and content states
 * of the anchor list screen. Every test starts from the server that setUp resets. The dialog tests
 * save a login first so that logout has something to clear, then reach the dialog through
 * openLogoutDialog. The list test builds the activity twice, each time after serving a different
 * list answer.
 */
package com.branezo.liveapp.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.live.subactivity.AnchorListActivity;
import com.branezo.liveapp.mine.activity.SettingMineActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.StubServer;

/**
 * Shared UI as the screens use it: CustomDialog's two buttons, and a list screen's state layout.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {

    /**
     * Request paths the stub answers, and under which it records the requests it received.
     */
    private static final String LOGOUT = "/user/logout";
    private static final String ANCHORS = "/api/user/pageList";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The returned server is the one whose recorded requests the assertions read.
        server = StubBackend.reset();
    }

    /**
     * Clicks the logout control and returns the dialog it showed. It fails at once if no
     * CustomDialog is showing, so a broken opener is reported here and not in a later button step.
     */
    private Dialog openLogoutDialog(SettingMineActivity settings) {
        settings.findViewById(R.id.tv_btn_login_out).performClick();
        // Runs the work the click posted to the main looper before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dialogCancelClosesWithoutTheAction() throws Exception {
        LoginService.saveLoginStatus("13812345678", "tok");
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        Dialog dialog = openLogoutDialog(settings);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Idles after the click so that any request the cancel might have queued has a chance to
        // run before the test asserts that none was recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest(LOGOUT));
        // The saved login survives a cancel.
        assertTrue(LoginService.isAutoLogin());
    }

    @Test
    public void dialogConfirmRunsTheAction() throws Exception {
        StubBackend.serve(LOGOUT, "{\"code\":200,\"data\":\"ok\"}");
        LoginService.saveLoginStatus("13812345678", "tok");
        // Sets the user id that the logout request must carry as its userId query parameter,
        // checked as the string "42" below.
        LoginService.updateAutoLogin(42);
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        Dialog dialog = openLogoutDialog(settings);
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirm is expected to send logout and then finish the settings screen, so finishing
        // marks the point where the request has been made.
        StubBackend.await(settings::isFinishing);
        assertEquals("42", server.lastRequest(LOGOUT).queryParameter("userId"));
        assertFalse(LoginService.isAutoLogin());
    }

    @Test
    public void emptyAnswerShowsTheEmptyViewAndRowsTheContent() throws Exception {
        StubBackend.serve(ANCHORS, "{\"code\":200,\"data\":{\"list\":[]}}");
        AnchorListActivity list = Robolectric.buildActivity(AnchorListActivity.class).setup().get();
        StateLayout state = list.findViewById(R.id.state_layout_base_recycler_view_activity);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);

        // A new activity is built because the first one has already loaded its empty answer; two
        // list entries must give two adapter items.
        StubBackend.serve(ANCHORS, "{\"code\":200,\"data\":{\"list\":[{\"id\":1},{\"id\":2}]}}");
        list = Robolectric.buildActivity(AnchorListActivity.class).setup().get();
        StateLayout rows = list.findViewById(R.id.state_layout_base_recycler_view_activity);
        StubBackend.await(() -> rows.getCurrentState() == StateLayout.STATE_CONTENT);
        RecyclerView rv = list.findViewById(R.id.recyclerView_base);
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
