/*
 * Robolectric tests of the account-edit screens: nickname, password, phone, sex and signature.
 * setUp resets UiTestSupport's click state and the stub backend, then saves a login with a phone
 * number and token through LoginService so each screen starts logged in. In a success test, the
 * test fills fields, clicks the action, then polls until the activity finishes and checks the
 * recorded request, the result code or a toast. In a refusal test, it idles the main looper
 * instead and checks the toast, and in some tests also that no request was recorded.
 */
package com.branezo.liveapp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.commom.util.AesUtil;
import com.branezo.liveapp.mine.activity.SexActivity;
import com.branezo.liveapp.mine.activity.SigntureActivity;
import com.branezo.liveapp.mine.activity.UpdateNickNameActivity;
import com.branezo.liveapp.mine.activity.UpdatePhoneActivity;
import com.branezo.liveapp.mine.activity.UpdatePwdActivity;
import com.branezo.liveapp.mine.fragment.FirstStepResetPhoneFragment;
import com.branezo.liveapp.mine.login.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UiTestSupport.resetClicks();
        server = StubBackend.reset();
        LoginService.saveLoginStatus("13812345678", "tok");
    }

    @Test
    public void nickNameSaveSendsTheNameAndReturnsIt() throws Exception {
        StubBackend.serve("/user/center/updateNickName", "{\"code\":200,\"data\":true}");
        UpdateNickNameActivity a = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_nick)).setText("新名字");
        // The save button shows as selected once a name has been typed.
        assertTrue(a.findViewById(R.id.tv_btn_save_nick_name).isSelected());
        a.findViewById(R.id.tv_btn_save_nick_name).performClick();
        // Saving runs through the stub backend, so the test polls until the activity finishes
        // before reading the request and the returned result.
        StubBackend.await(a::isFinishing);
        assertEquals("新名字", server.lastRequest("/user/center/updateNickName").queryParameter("nickName"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新名字", shadowOf(a).getResultIntent().getStringExtra(UpdateNickNameActivity.EXTRA_NICK_NAME));
    }

    @Test
    public void nickNameWithSymbolsIsRejectedLocally() {
        UpdateNickNameActivity a = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_nick)).setText("a!");
        a.findViewById(R.id.tv_btn_save_nick_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.nick_is_unregex)));
        // Validation fails before any call is made; a null last request shows nothing was sent.
        assertNull(server.lastRequest("/user/center/updateNickName"));
    }

    @Test
    public void changePasswordEncryptsAllThreeWithTheServedKey() throws Exception {
        // The password change first fetches a key and iv. It encrypts the old and new passwords
        // with them and sends the iv in the body unencrypted. The expected values are computed
        // with the same AesUtil call.
        StubBackend.serve("/user/key/getDynamicKey", "{\"code\":200,\"data\":{\"key\":\"0123456789abcdef\",\"iv\":\"fedcba9876543210\"}}");
        StubBackend.serve("/user/center/updatePassword", "{\"code\":200,\"data\":\"ok\"}");
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_old_pwd)).setText("old123");
        ((EditText) a.findViewById(R.id.edit_new_pwd)).setText("new456");
        ((EditText) a.findViewById(R.id.edit_confirm_new_pwd)).setText("new456");
        a.findViewById(R.id.tv_btn_confirm_change_pwd).performClick();
        StubBackend.await(a::isFinishing);
        JSONObject body = JSON.parseObject(server.lastRequest("/user/center/updatePassword").body);
        assertEquals(AesUtil.encrypt("old123", "0123456789abcdef", "fedcba9876543210"), body.getString("password"));
        assertEquals(AesUtil.encrypt("new456", "0123456789abcdef", "fedcba9876543210"), body.getString("newPassword"));
        assertEquals("fedcba9876543210", body.getString("iv"));
        assertTrue(UiTestSupport.toasted(a.getString(R.string.change_success)));
    }

    @Test
    public void changePasswordWithDifferentConfirmationIsRefused() {
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_old_pwd)).setText("old123");
        ((EditText) a.findViewById(R.id.edit_new_pwd)).setText("new456");
        ((EditText) a.findViewById(R.id.edit_confirm_new_pwd)).setText("new789");
        a.findViewById(R.id.tv_btn_confirm_change_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.toast_password_is_different)));
        // The mismatch is caught before the key fetch, so not even the key endpoint is called.
        assertNull(server.lastRequest("/user/key/getDynamicKey"));
    }

    @Test
    public void updatePhoneOpensOnStepOneAndChecksTheNumber() {
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View first = null;
        // Finds the step-one fragment among those the activity attached. If it is missing, first
        // stays null and the following lookup fails.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstStepResetPhoneFragment) {
                first = f.getView();
            }
        }
        assertEquals(a.getString(R.string.btn_first_step_change_phone),
                ((TextView) first.findViewById(R.id.tv_btn)).getText().toString());
        ((EditText) first.findViewById(R.id.edit_phone)).setText("1381234");
        ((EditText) first.findViewById(R.id.edit_code)).setText("123456");
        first.findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted(a.getString(R.string.toast_invalid_phone)));
    }

    @Test
    public void sexPickedAndConfirmedReturnsOk() {
        SexActivity a = Robolectric.buildActivity(SexActivity.class).setup().get();
        a.findViewById(R.id.sex_women).performClick();
        // Picking women shows that option's mark and hides the man's.
        assertTrue(a.findViewById(R.id.select_women).isShown());
        assertFalse(a.findViewById(R.id.select_man).isShown());
        a.findViewById(R.id.saveBtn).performClick();
        // Save opens a confirmation dialog; confirming it finishes the screen with RESULT_OK and a
        // success toast.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(UiTestSupport.toasted("保存成功"));
    }

    @Test
    public void signatureCountsTrimmedCharactersAndRefusesMoreThan20() {
        SigntureActivity a = Robolectric.buildActivity(SigntureActivity.class).setup().get();
        EditText content = a.findViewById(R.id.content);
        // Surrounding spaces are not counted: "  abc  " counts as 3 of 20.
        content.setText("  abc  ");
        assertEquals("(3/20字)", ((TextView) a.findViewById(R.id.count)).getText().toString());
        // Twenty-one characters is one over the limit, so submit is refused with a toast.
        content.setText("123456789012345678901");
        a.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTestSupport.toasted("请将字数控制在20字以内"));
    }
}
