/*
 * Drives the account registration screen: it collects a phone number, SMS code, password and its
 * confirmation, plus an optional nickname and invite code, and needs the agreement box to be
 * checked. The SMS path checks the phone number locally, then shows a slider puzzle. Once the
 * puzzle is solved it locks the send button, starts the countdown and requests a verification
 * token, which is then used to ask for the SMS code. The register path checks every field locally.
 * If a nickname is given it checks it first, then fetches an iv and key and sends them with the
 * form. The countdown timer and the register button's selected state are shared by these paths,
 * and every network callback first returns early if the screen is destroyed.
 */
package com.branezo.liveapp.mine.login.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.RegRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SliderVerifyDialog;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.edit_code)
    EditText etSmsCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_sms_code)
    TextView sendSmsCode;
    @BindView(R.id.edit_pwd)
    EditText etPwd;
    @BindView(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @BindView(R.id.edit_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.iv_clear_confirm_pwd)
    ImageView ivClearConfirmPwd;
    @BindView(R.id.edit_nick)
    EditText etNick;
    @BindView(R.id.iv_clear_nick)
    ImageView ivClearNick;
    @BindView(R.id.edit_invite_code)
    EditText etInviteCode;
    @BindView(R.id.iv_clear_invite_code)
    ImageView ivClearInviteCode;
    @BindView(R.id.check_box_agreement)
    CheckBox checkBox;
    @BindView(R.id.tv_btn_register)
    TextView tvRegister;

    /**
     * Created on the first cutDown call and reused after that; resetCutDown and onDestroy cancel
     * it.
     */
    private CountDownTimer timer;

    /**
     * Seconds, not milliseconds: cutDown multiplies by 1000, so 60 becomes a 60000 ms countdown.
     */
    private static final int TIME_COUNT = 60;//倒计时时长

    /**
     * Removes every space from an insertion. Returning the stripped text replaces it, and null
     * keeps the source unchanged.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Only insertions are filtered: typing "a b" ends up as "ab", while text already in the
        // field is untouched.
        if (source.toString().contains(" ")) { //处理空格
            return source.toString().replace(" ", "");
        }
        return null;
    };

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_register);
        // 1.过滤空格 2.过滤长度
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        // Filters run in array order, so the length cap is applied before spaces are stripped; for
        // example, pasting "12 34 56" into the 6-char code field is cut to "12 345" and then
        // becomes "12345".
        etSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        etInviteCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emptyFilter});
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), emptyFilter});
        etConfirmPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), emptyFilter});
        etNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        addClickAbleSlice();
        // Only the four required fields pass registerSwitch true, because checkEnable ignores
        // nickname and invite code.
        addTextWatcher(etPhone, ivClearPhone);
        addTextWatcher(etSmsCode, ivClearCode);
        addTextWatcher(etPwd, ivClearPwd);
        addTextWatcher(etConfirmPwd, ivClearConfirmPwd);
        addTextWatcher(etNick, ivClearNick, false);
        addTextWatcher(etInviteCode, ivClearInviteCode, false);
        // Each clear icon is shown only while its field has focus and holds text; the text
        // watchers also toggle it as the text changes.
        addFocusChangeListener(etPhone, ivClearPhone);
        addFocusChangeListener(etSmsCode, ivClearCode);
        addFocusChangeListener(etPwd, ivClearPwd);
        addFocusChangeListener(etConfirmPwd, ivClearConfirmPwd);
        addFocusChangeListener(etNick, ivClearNick);
        addFocusChangeListener(etInviteCode, ivClearInviteCode);
        // The checkbox is part of checkEnable, so toggling it must recompute the button state as
        // well as swap the label.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvRegister.setText(isChecked ? R.string.agree_and_register : R.string.register);
            tvRegister.setSelected(checkEnable());
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the button after the screen is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.tv_btn_register, R.id.tv_sms_code, R.id.iv_clear_phone, R.id.iv_clear_code,
            R.id.iv_clear_pwd, R.id.iv_clear_confirm_pwd, R.id.iv_clear_nick, R.id.iv_clear_invite_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Nothing is sent until the slider puzzle succeeds; an empty or malformed phone number
            // stops here with a toast.
            case R.id.tv_sms_code:
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                //显示拼图验证
                SliderVerifyDialog sliderVerifyDialog = new SliderVerifyDialog(this);
                sliderVerifyDialog.show();
                // Touching outside the dialog does not close it, so the puzzle can only be solved
                // or closed through the dialog itself.
                sliderVerifyDialog.setCanceledOnTouchOutside(false);
                // The button is disabled and the countdown started before the token request, so a
                // second tap cannot start a parallel request; every later failure calls
                // resetCutDown to unlock it.
                sliderVerifyDialog.setOnVerifyListener(() -> {
                    sendSmsCode.setClickable(false);
                    sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                    cutDown();
                    requestVerToken();
                });
                break;
            case R.id.tv_btn_register:
                register();
                break;
            case R.id.iv_clear_phone:
                clearEditTextView(etPhone);
                break;
            case R.id.iv_clear_code:
                clearEditTextView(etSmsCode);
                break;
            case R.id.iv_clear_pwd:
                clearEditTextView(etPwd);
                break;
            case R.id.iv_clear_confirm_pwd:
                clearEditTextView(etConfirmPwd);
                break;
            case R.id.iv_clear_nick:
                clearEditTextView(etNick);
                break;
            case R.id.iv_clear_invite_code:
                clearEditTextView(etInviteCode);
                break;
        }
    }

    //注册
    private void register() {
        // Checks run in form order and stop at the first failure, so the user sees one toast per
        // tap.
        if (Utils.isEditTextEmpty(etPhone)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
            return;
        }
        if (!Utils.isMobileNumber(etPhone.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_invalid_phone);
            return;
        }
        if (Utils.isEditTextEmpty(etSmsCode)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
            return;
        }
        // Together with the 6-char input filter, this means the code must be exactly six
        // characters; "12345" is rejected here.
        if (etSmsCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            return;
        }
        if (Utils.isEditTextEmpty(etPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }
        // A rejected password returns without a toast of its own here.
        if (!PasswordUtils.checkPassword(etPwd.getText().toString())) {
            return;
        }
        if (Utils.isEditTextEmpty(etConfirmPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            return;
        }
        if (!etConfirmPwd.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }
        // The invite code is optional, but if present it must be 6 to 10 characters, since the
        // filter caps it at 10.
        if (!Utils.isEditTextEmpty(etInviteCode)) {
            if (etInviteCode.getText().toString().length() < 6) {
                ToastUtils.showCenter(R.string.toast_invalid_invite_code);
                return;
            }
        }
        // onClick calls register whatever the button's selected state, so the agreement check is
        // repeated here.
        if (!checkBox.isChecked()) {
            ToastUtils.showCenter(R.string.toast_agreement_is_not_check);
            return;
        }
        showLoading();
        // A non-empty nickname goes through checkNickName, which calls requestDynamicKey only on
        // success; both branches end in requestRegister.
        if (!Utils.isEditTextEmpty(etNick)) {
            //1.先校验昵称是否可用
            checkNickName(etNick.getText().toString());
        } else {
            //2.直接获取 密钥
            requestDynamicKey();
        }

    }

    /*获取动态密钥*/
    private void requestDynamicKey() {
        // Loading stays shown when key data arrives, because requestRegister takes over and hides
        // it; only terminal outcomes hide it here.
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes keyRes) {
                if (isDestroyed) {
                    return;
                }
                // A response without data counts as failure, and its message is shown when the
                // server sent one.
                if (keyRes != null && keyRes.getData() != null) {
                    //请求注册接口
                    requestRegister(keyRes.getData().getIv(), keyRes.getData().getKey());
                } else if (keyRes != null && !TextUtils.isEmpty(keyRes.getMessage())) {
                    hideLoading();
                    ToastUtils.showCenter(keyRes.getMessage());
                } else {
                    hideLoading();
                    ToastUtils.showCenter(R.string.toast_register_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_register_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                ToastUtils.showCenter(R.string.toast_register_fail);
            }
        });
    }

    /*注册*/
    private void requestRegister(String iv, String key) {
        // Fields are read again at send time, so edits made while the nickname or key request is
        // in flight are what gets sent; an empty nickname or invite code goes as an empty string.
        Api.register(etPhone.getText().toString(), etSmsCode.getText().toString(),
                etPwd.getText().toString(), etNick.getText().toString(),
                etInviteCode.getText().toString(), iv, key, new RequestCallback<RegRes>() {
                    @Override
                    public void onSucceed(RegRes regRes) {
                        if (isDestroyed) {
                            return;
                        }
                        // After success the screen finishes, and onDestroy cancels any countdown
                        // still running.
                        hideLoading();
                        ToastUtils.showCenter(R.string.register_success);
                        //注册成功
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isDestroyed) {
                            return;
                        }
                        hideLoading();
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(R.string.toast_register_fail);
                        } else {
                            ToastUtils.showCenter(msg);
                        }
                        // A failed registration unlocks the SMS button, since the entered code may
                        // need to be requested again.
                        resetCutDown();
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        hideLoading();
                        ToastUtils.showCenter(R.string.toast_register_fail);
                        resetCutDown();
                    }
                });
    }

    /*校验昵称是否可用*/
    private void checkNickName(String nickName) {
        Api.checkNickName(nickName, new RequestCallback<NickNameRes>() {
            @Override
            public void onSucceed(NickNameRes nickNameRes) {
                if (isDestroyed) {
                    return;
                }
                //校验成功
                requestDynamicKey();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                // A 500 code from this check is reported as the nickname already being taken;
                // other failures show the server message or a generic "unavailable" toast.
                if (code == HttpConst.RES_CODE_ERROR_500) {
                    ToastUtils.showCenter(R.string.nick_already_exits);
                } else {
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showCenter(R.string.nick_is_unavailable);
                    } else {
                        ToastUtils.showCenter(msg);
                    }
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                ToastUtils.showCenter(R.string.nick_is_unavailable);
            }
        });
    }

    /*获取拼图验证的token*/
    private void requestVerToken() {
        // Loading is never shown on the SMS path, so these callbacks only toast and call
        // resetCutDown, with no hideLoading.
        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes verTokenRes) {
                if (isDestroyed) {
                    return;
                }
                // The token is taken from data.getChet(); a missing response, data or token is
                // treated as a send failure.
                if (verTokenRes != null && verTokenRes.getData() != null &&
                        verTokenRes.getData().getChet() != null) {
                    requestSmsCode(verTokenRes.getData().getChet());
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                    resetCutDown();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
                resetCutDown();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                resetCutDown();
            }
        });
    }

    /*获取短信验证码*/
    private void requestSmsCode(String chet) {
        // The token from requestVerToken goes along with the phone number as read at this moment.
        Api.requestSmsCode(etPhone.getText().toString(), chet, 1, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {
                if (isDestroyed) {
                    return;
                }
                // Boolean.TRUE.equals treats a null body as false, so null counts as a failed
                // send.
                boolean sent = Boolean.TRUE.equals(aBoolean);
                ToastUtils.showCenter(sent ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (sent) {
                    // On success the countdown keeps running and focus moves to the code field;
                    // only a failed send resets it.
                    etSmsCode.requestFocus();
                } else {
                    resetCutDown();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
                resetCutDown();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                resetCutDown();
            }
        });
    }

    private void cutDown() {
        if (timer == null) {
            // Ticks come every 1000 ms, and integer division floors the remaining time: 59600 ms
            // shows 59.
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String text = ResourceUtils.getString(R.string.cut_down_sms_code,
                            (int) (millisUntilFinished / 1000));
                    // The null check guards against a tick arriving when the button view is no
                    // longer set.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish restores the button only when the timer runs out; resetCutDown
                    // covers cancellation, where onFinish is not called.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                        sendSmsCode.setClickable(true);
                    }
                }
            };
        }
        // start() on the reused timer restarts it from the full 60 seconds.
        timer.start();
    }

    private void clearEditTextView(EditText editText) {
        editText.setText("");
        // Clearing the text triggers the field's text watcher, which hides the clear icon and, for
        // required fields, deselects the register button.
        editText.setSelection(0);
    }

    private void addFocusChangeListener(EditText editText, ImageView ivClear) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !Utils.isEditTextEmpty(editText)) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        });
    }

    private void addTextWatcher(EditText editText, ImageView ivClear) {
        addTextWatcher(editText, ivClear, true);
    }

    /**
     * registerSwitch decides whether edits in this field update the register button; nickname and
     * invite code pass false.
     */
    private void addTextWatcher(EditText editText, ImageView ivClear, boolean registerSwitch) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text always hides the icon and deselects the button without calling
                // checkEnable, since one empty required field is enough to fail it.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    if (registerSwitch) {
                        tvRegister.setSelected(false);
                    }
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (registerSwitch) {
                        // Non-empty text still needs the other required fields and the checkbox,
                        // so the full check runs.
                        tvRegister.setSelected(checkEnable());
                    }
                }
            }
        });
    }

    /*按钮是否可以点击*/
    private boolean checkEnable() {
        // Only emptiness is checked here; format, length and password match are left to register.
        // The selected state is purely visual.
        return !Utils.isEditTextEmpty(etPhone) &&
                !Utils.isEditTextEmpty(etSmsCode) &&
                !Utils.isEditTextEmpty(etPwd) &&
                !Utils.isEditTextEmpty(etConfirmPwd) &&
                checkBox.isChecked();
    }


    /*注册协议链接的点击事件*/
    private void addClickAbleSlice() {
        //取消CheckBox选中时的背景色
        checkBox.setHighlightColor(Color.TRANSPARENT);
        // The agreement sentence is built from a format string that takes the service and privacy
        // titles as its two arguments.
        String protocolTitle1 = ResourceUtils.getString(R.string.service_agreement);
        String protocolTitle2 = ResourceUtils.getString(R.string.privacy_agreement);
        String clickable = ResourceUtils.getString(R.string.user_login_agreement, protocolTitle1, protocolTitle2);
        SpannableStringBuilder builder = new SpannableStringBuilder(clickable);
        ClickableSpan secondClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到服务协议的页面
                AgreementPrivacyActivity.enter(RegisterActivity.this, 0);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(ResourceUtils.getColorById(R.color.color_agreement_register));
                // The transparent background and missing underline leave the link with only its
                // colour.
                paint.bgColor = Color.TRANSPARENT;
                paint.setUnderlineText(false);
            }
        };
        ClickableSpan firstClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到隐私协议的页面
                AgreementPrivacyActivity.enter(RegisterActivity.this, 1);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(ResourceUtils.getColorById(R.color.color_agreement_register));
                paint.bgColor = Color.TRANSPARENT;
                paint.setUnderlineText(false);
            }
        };

        // Each title is located by lastIndexOf in the formatted text, so both titles must occur in
        // it; a missing one gives -1, and setSpan rejects a negative start. For example, a 4-char
        // title at index 10 spans 10 to 14 exclusive.
        int firstLength = protocolTitle2.length();
        int firstStart = clickable.lastIndexOf(protocolTitle2);
        int firstEnd = firstLength + firstStart;

        int secondLength = protocolTitle1.length();
        int secondStart = clickable.lastIndexOf(protocolTitle1);
        int secondEnd = secondStart + secondLength;

        // firstClick covers the privacy title and opens page 1; secondClick covers the service
        // title and opens page 0.
        builder.setSpan(firstClick, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(secondClick, secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the checkbox text would not reach the
        // ClickableSpans.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setText(builder);
    }

    /**
     * Cancelling means onFinish will not run, so the button text, color and clickability are
     * restored here instead.
     */
    private void resetCutDown() {
        if (timer != null) {
            timer.cancel();
        }
        // Cancelling the timer comes first, so a pending tick cannot overwrite the restored label.
        if (sendSmsCode == null) {
            return;
        }
        sendSmsCode.setText(R.string.send_sms_code);
        sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        sendSmsCode.setClickable(true);
    }

    private void showLoading() {

    }

    private void hideLoading() {

    }

}
