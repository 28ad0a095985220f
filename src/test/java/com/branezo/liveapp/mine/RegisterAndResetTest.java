/*
 * Drives the registration screen and the three-page password reset flow under Robolectric against
 * a stubbed backend, then checks the JSON bodies and query parameters those screens sent. Each
 * test first serves canned replies for the paths it needs. One of them is a dynamic key reply, and
 * its key and iv go into AesUtil so the test can compute the expected encrypted password. setUp
 * resets click handling, the stub server and any saved login, so each test starts logged out and
 * does not depend on the others. The reset test walks the pager one page at a time and waits for
 * each step's request before it touches the next fragment's view.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.mine.login.FirstStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.SecondStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.ThirdStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.mine.login.activity.RegisterActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {

    /**
     * The assertions pass this reply's key and iv strings to AesUtil.encrypt, so the expected
     * ciphertext matches only if the app encrypts with the key and iv from this reply.
     */
    private static final String KEY = "{\"code\":200,\"data\":{\"key\":\"0123456789abcdef\",\"iv\":\"fedcba9876543210\"}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        // The returned server records requests, and the tests later read lastRequest from it, so
        // it must be the instance from this reset.
        server = StubBackend.reset();
        // Register and reset both run as a logged-out user.
        LoginService.deleteAutoLogin();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Builds and lays out a fresh RegisterActivity, fills all four fields with matching passwords,
     * sets the agreement box and taps register. The caller chooses what to wait for, because the
     * tap may start network work that has not finished when this returns.
     */
    private RegisterActivity fillRegister(boolean agree) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        type(root, R.id.edit_phone, "13812345678");
        type(root, R.id.edit_code, "654321");
        type(root, R.id.edit_pwd, "abc123");
        type(root, R.id.edit_confirm_pwd, "abc123");
        ((CheckBox) a.findViewById(R.id.check_box_agreement)).setChecked(agree);
        a.findViewById(R.id.tv_btn_register).performClick();
        return a;
    }

    @Test
    public void registerSendsTheEncryptedPassword() throws Exception {
        StubBackend.serve("/user/key/getDynamicKey", KEY);
        StubBackend.serve("/user/register", "{\"code\":200,\"data\":{}}");
        RegisterActivity a = fillRegister(true);
        // Registration has finished only when the activity is finishing, so waiting on isFinishing
        // makes sure the register request is recorded before it is read.
        StubBackend.await(a::isFinishing);
        JSONObject body = JSON.parseObject(server.lastRequest("/user/register").body);
        assertEquals("13812345678", body.getString("mobile"));
        assertEquals("654321", body.getString("verifyCode"));
        // The expected value is AES output for the plain password with the served key and iv, so
        // this checks the encryption step rather than a fixed ciphertext.
        assertEquals(AesUtil.encrypt("abc123", "0123456789abcdef", "fedcba9876543210"), body.getString("password"));
        assertTrue(UiTestSupport.toasted(a.getString(R.string.register_success)));
    }

    @Test
    public void registerWithoutAgreementIsRefused() {
        RegisterActivity a = fillRegister(false);
        // Runs pending main-looper work so the refusal toast is posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.toast_agreement_is_not_check)));
        // No key request was made, which shows the agreement check stops the flow before any
        // network call.
        assertNull(server.lastRequest("/user/key/getDynamicKey"));
    }

    /**
     * Returns the view of the first attached fragment of the given class, and throws an
     * AssertionError naming the class when none is attached, for example if the pager has not yet
     * created that page.
     */
    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void passwordResetRunsThroughItsThreeSteps() throws Exception {
        // Step one's verify-code check gets a success reply, and step two's submit needs both the
        // key reply and the retrieve-password reply.
        StubBackend.serve("/inform/verifyCode", "{\"code\":200,\"data\":1}");
        StubBackend.serve("/user/key/getDynamicKey", KEY);
        StubBackend.serve("/user/center/retrievePassword", "{\"code\":200,\"data\":{}}");
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Idling lets the ViewPager attach its page fragments before page() searches for them.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.view_pager_forget_password);

        View first = page(a, FirstStepResetPasswordFragment.class);
        type(first, R.id.edit_phone, "13812345678");
        type(first, R.id.edit_sms_code, "111222");
        first.findViewById(R.id.tv_next_step).performClick();
        // Page index 1 means the verify-code request succeeded and the pager moved on to step two.
        StubBackend.await(() -> pager.getCurrentItem() == 1);
        // The code travels in the query string here, not in a JSON body.
        assertEquals("111222", server.lastRequest("/inform/verifyCode").queryParameter("verifyCode"));

        View second = page(a, SecondStepResetPasswordFragment.class);
        type(second, R.id.edit_new_password, "new123");
        type(second, R.id.edit_confirm_password, "new123");
        second.findViewById(R.id.tv_next_step).performClick();
        StubBackend.await(() -> pager.getCurrentItem() == 2);
        // Mobile and verifyCode were typed on the first page, so these assertions show that step
        // one's input is carried into the second step's request.
        JSONObject body = JSON.parseObject(server.lastRequest("/user/center/retrievePassword").body);
        assertEquals("13812345678", body.getString("mobile"));
        assertEquals("111222", body.getString("verifyCode"));
        assertEquals(AesUtil.encrypt("new123", "0123456789abcdef", "fedcba9876543210"), body.getString("password"));

        // Idling lets the third page's view settle before go-to-login is tapped, which should
        // finish the activity.
        shadowOf(Looper.getMainLooper()).idle();
        page(a, ThirdStepResetPasswordFragment.class).findViewById(R.id.tv_go_login).performClick();
        assertTrue(a.isFinishing());
    }
}
