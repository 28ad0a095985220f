/*
 * Exercises the login screen under Robolectric, with StubBackend answering the key, login and
 * user-info paths. The open helper builds the activity without resuming it, finds the password or
 * SMS page through page, and fills and submits the form. The password path fetches a dynamic key
 * and iv first, and the test recomputes the encrypted password with AesUtil to compare it with the
 * login body. Other tests check local phone validation, the phone shared between the two pages,
 * the agreement page's title and URL, and the full lifecycle that loads the raw login video.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.mine.login.LoginByPhoneFragment;
import com.branezo.liveapp.mine.login.LoginByPwdFragment;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import xyz.doikki.videoplayer.player.VideoView;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Canned answer for the dynamic-key request; its key and iv strings appear again in the
     * assertions on the login body.
     */
    private static final String KEY = "{\"code\":200,\"data\":{\"key\":\"0123456789abcdef\",\"iv\":\"fedcba9876543210\"}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        // Each test starts logged out, which the isAutoLogin assertions depend on.
        LoginService.deleteAutoLogin();
    }

    /**
     * Created, started and shown: the form is what these tests use; fullSetupResumesWithTheRawLoginVideo
     * covers the resume that starts the background video.
     */
    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the root view of the first fragment of the given page type, or fails with an
     * AssertionError naming the type.
     */
    private View page(LoginActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Opens the screen, types into the password page and taps login. It returns right after the
     * click, so callers wait for whatever result they expect.
     */
    private LoginActivity typePwdLogin(String phone, String pwd) {
        LoginActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(activity, LoginByPwdFragment.class);
        ((EditText) page.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.edit_pwd)).setText(pwd);
        page.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void passwordLoginSendsAesPasswordAndStoresTheUser() throws Exception {
        StubBackend.serve("/user/key/getDynamicKey", KEY);
        StubBackend.serve("/user/login", "{\"code\":200,\"data\":{\"token\":\"tok-1\"}}");
        StubBackend.serve("/user/center/info", "{\"code\":200,\"data\":{\"id\":42,\"nickName\":\"Ann\",\"mobile\":\"13812345678\"}}");
        LoginActivity activity = typePwdLogin("13812345678", "secret1");
        // Success is detected by the activity finishing; the request checks below run only after
        // that.
        StubBackend.await(activity::isFinishing);

        JSONObject body = JSON.parseObject(server.lastRequest("/user/login").body);
        assertEquals("13812345678", body.getString("mobile"));
        assertEquals(0, body.getIntValue("mode"));
        // The iv from the key answer is sent back as is, and the password must match
        // AesUtil.encrypt of the plain text with the served key and iv.
        assertEquals("fedcba9876543210", body.getString("iv"));
        assertEquals(AesUtil.encrypt("secret1", "0123456789abcdef", "fedcba9876543210"), body.getString("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(LoginService.isAutoLogin());
        assertEquals("tok-1", LoginService.getLogin().getToken());
        // The stored phone is masked: for 13812345678 the first three and last four digits stay,
        // giving 138****5678.
        assertEquals("138****5678", LoginService.getPhone());
        // The user-info request can still be running after finish, so the test waits for getUser
        // before reading the nickname.
        StubBackend.await(() -> LoginService.getUser() != null);
        assertEquals("Ann", LoginService.getUser().getData().getNickName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysLoggedOut() throws Exception {
        StubBackend.serve("/user/key/getDynamicKey", KEY);
        StubBackend.serve("/user/login", "{\"code\":10011,\"message\":\"密码错误\"}");
        LoginActivity activity = typePwdLogin("13812345678", "bad");
        // Code 10011 is not a success, and its message text must be toasted while the activity
        // stays open and no login is stored.
        StubBackend.await(() -> UiTestSupport.toasted("密码错误"));
        assertFalse(activity.isFinishing());
        assertFalse(LoginService.isAutoLogin());
    }

    @Test
    public void invalidPhoneIsRejectedBeforeAnyRequest() throws Exception {
        LoginActivity activity = typePwdLogin("12345", "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(activity.getString(R.string.toast_invalid_phone)));
        // A five-digit phone is refused before any request: lastRequest returns null because the
        // key path was never called.
        assertNull(server.lastRequest("/user/key/getDynamicKey"));
    }

    @Test
    public void phoneIsSharedBetweenTheTwoLoginPages() throws Exception {
        LoginActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page(activity, LoginByPhoneFragment.class).findViewById(R.id.edit_phone)).setText("13900001111");
        // Typing into the SMS page's phone field alone is enough for the activity's getPhone to
        // return that number.
        assertEquals("13900001111", activity.getPhone());
    }

    @Test
    public void smsLoginSendsTheCodeWithMode1() throws Exception {
        // No key answer is served for the SMS path: only the login request is answered.
        StubBackend.serve("/user/login", "{\"code\":200,\"data\":{\"token\":\"tok-2\"}}");
        LoginActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(activity, LoginByPhoneFragment.class);
        ((EditText) page.findViewById(R.id.edit_phone)).setText("13812345678");
        ((EditText) page.findViewById(R.id.edit_sms_code)).setText("123456");
        page.findViewById(R.id.tv_login).performClick();
        StubBackend.await(activity::isFinishing);
        JSONObject body = JSON.parseObject(server.lastRequest("/user/login").body);
        // The SMS login sends mode 1 with the typed code, where the password login sent mode 0.
        assertEquals(1, body.getIntValue("mode"));
        assertEquals("123456", body.getString("verifyCode"));
        assertEquals("tok-2", LoginService.getLogin().getToken());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        // Type 1 opens the privacy page; the started intent is captured and used to build that
        // page.
        AgreementPrivacyActivity.enter(open(), 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementPrivacyActivity page = Robolectric.buildActivity(AgreementPrivacyActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.privacy), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The web view must have loaded the privacy agreement URL.
        assertEquals("https://wap.liveapp.example/user/agreement/ys",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void fullSetupResumesWithTheRawLoginVideo() {
        // setup() goes on to resume, unlike open(), so this is the path that gives the video view
        // its source.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        VideoView video = activity.findViewById(R.id.video_login);
        // The video's private mUrl field is read by reflection and must be the raw resource URI of
        // R.raw.login.
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.login).toString(),
                ReflectionHelpers.getField(video, "mUrl"));
        // Pausing, stopping and destroying has to bring the lifecycle to DESTROYED.
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, activity.getLifecycle().getCurrentState());
    }
}
