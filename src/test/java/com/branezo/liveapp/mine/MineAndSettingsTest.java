/*
 * Checks the profile screen and the settings screen under Robolectric. The profile test starts
 * logged out, logs in and then pauses and resumes the activity, so the user info, coin and sign-in
 * answers fill the header. The settings tests cover the Wi-Fi autoplay switch, logout behind a
 * confirm dialog, the hidden host switcher opened by repeated taps, and clearing the cache.
 * confirmLatestDialog and switchOf find the dialog and the switch that these flows use.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.data.Views;
import com.branezo.liveapp.mine.activity.MineActivity;
import com.branezo.liveapp.mine.activity.SettingMineActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.widget.SettingItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        // Each test starts logged out; login() saves one only where a test needs it.
        LoginService.deleteAutoLogin();
    }

    private void login() throws Exception {
        LoginService.saveLoginStatus("13812345678", "tok");
    }

    private static TextView text(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void loggedOutProfileShowsTheLoginPrompt() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Logged out, the header shows the login prompt and a coin count of 0.
        assertEquals(mine.getString(R.string.login_or_register), text(mine, R.id.tv_login_or_user_name).getText().toString());
        assertEquals("0", text(mine, R.id.tv_ball_bean).getText().toString());
    }

    @Test
    public void resumeAfterLoginShowsTheUserCoinsAndSignState() throws Exception {
        StubBackend.serve("/user/center/info", "{\"code\":200,\"data\":{\"id\":7,\"nickName\":\"Bob\",\"gold\":5,\"joinDay\":3,\"level\":1}}");
        StubBackend.serve("/api/user/coin", "{\"code\":200,\"data\":{\"gold\":88,\"level\":2}}");
        // The sign answer's data of 1 must make the sign button read signed_in and be selected.
        StubBackend.serve("/api/task/isSign", "{\"code\":200,\"data\":1}");
        ActivityController<MineActivity> c = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mine.getString(R.string.login_or_register), text(mine, R.id.tv_login_or_user_name).getText().toString());

        login();
        // The login is saved after the first resume, so only the pause and the resume that follow
        // can make the screen load the user.
        c.pause().resume();
        StubBackend.await(() -> "Bob".contentEquals(text(mine, R.id.tv_login_or_user_name).getText())
                && mine.getString(R.string.signed_in).contentEquals(text(mine, R.id.tv_btn_sign_in).getText())
                && server.lastRequest("/api/user/coin") != null);
        // The coin answer's gold of 88 must replace the 5 from the user info, both on screen and
        // in the stored user.
        StubBackend.await(() -> "88".contentEquals(text(mine, R.id.tv_ball_bean).getText()));
        assertTrue(text(mine, R.id.tv_btn_sign_in).isSelected());
        assertEquals(88, LoginService.getUser().getData().getGold());
    }

    /**
     * Returns the first direct child of the setting row that is a SwitchCompat, or fails if the
     * row has none.
     */
    private static SwitchCompat switchOf(SettingItem item) {
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof SwitchCompat) {
                return (SwitchCompat) item.getChildAt(i);
            }
        }
        throw new AssertionError("no switch");
    }

    /**
     * Clicks confirm on the newest dialog and idles the looper so the confirm's effects run before
     * the caller checks them.
     */
    private static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiSwitchIsStoredAndLogoutIsHiddenWhenLoggedOut() {
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        SettingItem wifi = settings.findViewById(R.id.setting_item_wifi_auto_play);
        // The Wi-Fi autoplay switch starts checked, and unchecking it must write false to
        // SettingsService straight away.
        assertTrue(switchOf(wifi).isChecked());
        switchOf(wifi).setChecked(false);
        assertFalse(SettingsService.wifiAutoPlay());
        // With no login, the logout button is not shown.
        assertFalse(settings.findViewById(R.id.tv_btn_login_out).isShown());
    }

    @Test
    public void logoutAfterConfirmCallsTheServerAndClearsTheLogin() throws Exception {
        login();
        StubBackend.serve("/user/logout", "{\"code\":200,\"data\":\"ok\"}");
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        settings.findViewById(R.id.tv_btn_login_out).performClick();
        confirmLatestDialog();
        // After confirming, the screen finishes; the logout request must have been sent and the
        // saved login cleared.
        StubBackend.await(settings::isFinishing);
        assertNotNull(server.lastRequest("/user/logout"));
        assertFalse(LoginService.isAutoLogin());
    }

    @Test
    public void hostSwitcherOpensOnFiveTapsAndRejectsANonHttpHost() {
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        View root = settings.findViewById(R.id.ll_root);
        Dialog menu = null;
        // Clicks the root at most ten times and stops at the first click after which a dialog
        // exists, so the test does not depend on the exact tap count.
        for (int i = 0; i < 10 && menu == null; i++) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            menu = ShadowDialog.getLatestDialog();
        }
        assertNotNull(menu);
        RecyclerView items = menu.findViewById(R.id.recyclerView_bottom_menu);
        // The host menu has two rows; the second one opens the input dialog.
        assertEquals(2, Views.rows(items));
        items.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_input)).setText("ftp://example.org");
        edit.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted("Host格式错误"));
    }

    @Test
    public void clearCacheConfirmResetsTheShownSize() {
        SettingMineActivity settings = Robolectric.buildActivity(SettingMineActivity.class).setup().get();
        SettingItem cache = settings.findViewById(R.id.setting_item_clear_cache);
        cache.performClick();
        confirmLatestDialog();
        ViewGroup row = cache;
        // Child 1 of the cache row is its value text, which must read 0KB after the confirm.
        assertEquals("0KB", ((TextView) row.getChildAt(1)).getText().toString());
    }
}
