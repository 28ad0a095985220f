/*
 * Runs phone-and-SMS-code sign-in inside LoginActivity. Input filters and two text watchers do
 * four things: they keep typed spaces out of both fields, toggle the clear icons, mark the login
 * button selected only while both fields hold text, and copy the phone number to the activity so
 * the password screen can pick it up in its onSecondResume. Sending a code runs in this order:
 * validate, slider check, 60-second countdown, token request, then SMS request. Logging in runs
 * validate, show loading, then the server call; every outcome of that call hides the loading state
 * when the activity is still attached and shows a toast.
 */
package com.branezo.liveapp.mine.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.activity.RegisterActivity;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SliderVerifyDialog;

public class LoginByPhoneFragment extends BaseFragment {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_sms_code)
    EditText editCode;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_request_sms_code)
    TextView sendSmsCode;

    /**
     * Created on the first send and reused after that. It is cancelled when the view or the
     * fragment is destroyed, so ticks stop writing to the text view.
     */
    private CountDownTimer timer;

    /**
     * Countdown length in seconds. cutDown multiplies it by 1000, giving 60000 ms.
     */
    private static final int TIME_COUNT = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_phone;
    }


    @Override
    protected void initViews() {
        // Length filters cap the phone at 11 characters and the code at 6. emptyFilter is an
        // instance field, set when the fragment is constructed, so it is already non-null here
        // even though it is declared further down.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Null or empty text hides the clear icon and unselects login. Otherwise login is
                // selected only if the code field also has text.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvLogin.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editCode));

                }
                // Mirrors every change, including clearing, into the activity so the other login
                // screen can restore it. The cast assumes the host is LoginActivity.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).setPhone(editable == null ? "" : editable.toString());
                }

            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same rule applied from the code side: login is selected only while the phone
                // field is also non-empty.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    tvLogin.setSelected(false);
                    ivClearCode.setVisibility(View.GONE);
                } else {
                    ivClearCode.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPhone));
                }

            }
        });

    }


    @Override
    protected void onLazyLoad() {


    }

    @Override
    protected void onSecondResume() {
        if (getActivity() != null) {
            // Reads the phone number kept by LoginActivity, which the password screen may have
            // changed while this one was hidden.
            String phone = ((LoginActivity) getActivity()).getPhone();
            // A null stored value clears the field. Otherwise the text is replaced only when the
            // field is empty or differs (case ignored), so an unchanged number keeps the user's
            // cursor. Setting the text fires the phone watcher, which writes the same value back
            // to the activity.
            if (phone == null) {
                editPhone.setText("");
                editPhone.setSelection(0);
            } else if (Utils.isEditTextEmpty(editPhone) || !phone.equalsIgnoreCase(editPhone.getText().toString())) {
                editPhone.setText(phone);
                // Puts the cursor after the last character, for example at index 11 for an
                // 11-digit number.
                editPhone.setSelection(phone.length());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks once the views are gone. onDestroy cancels the timer again.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * One handler serves the five bound click views and dispatches on the view id.
     */
    @OnClick({R.id.tv_login, R.id.iv_clear_phone, R.id.iv_clear_code, R.id.tv_register, R.id.tv_request_sms_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_code:
                editCode.setText("");
                editCode.setSelection(0);
                break;
            case R.id.iv_clear_phone:
                editPhone.setText("");
                editPhone.setSelection(0);
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            // Sending a code needs a non-empty, valid mobile number before the slider check
            // appears. Each failed check toasts and returns without opening the dialog.
            case R.id.tv_request_sms_code:
                //判断手机号格式合法性
                if (Utils.isEditTextEmpty(editPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }

                if (getActivity() == null) {
                    return;
                }
                // The slider dialog gates the request: its listener runs only after the dialog
                // reports a pass. Touches outside the dialog cannot dismiss it.
                SliderVerifyDialog dialog = new SliderVerifyDialog(getActivity());
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnVerifyListener(() -> {
                    // The button is disabled and the countdown started before the token request. A
                    // failed send therefore leaves the button disabled until the 60 seconds run
                    // out and onFinish re-enables it.
                    sendSmsCode.setClickable(false);
                    cutDown();
                    requestVerToken();
                });

                break;
            case R.id.tv_login:
                // Checks run in order: phone empty, phone format, code empty, code length. The
                // first failure toasts and stops. Because the filter caps the code at 6, passing
                // the length check means exactly 6 characters.
                if (Utils.isEditTextEmpty(editPhone)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }

                if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }

                if (Utils.isEditTextEmpty(editCode)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                    return;
                }

                if (editCode.getText().toString().length() < 6) {
                    ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                    return;
                }

                // Loading is shown only after every check passes, and requestLogin's callbacks
                // hide it.
                if (getActivity() == null) {
                    return;
                }

                ((LoginActivity) getActivity()).showLoading();
                requestLogin();
                break;
        }
    }

    /**
     * Builds the 60-second timer with 1-second ticks on first use, then starts it.
     */
    private void cutDown() {
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated: 59400 ms remaining displays 59.
                    String text = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    // Guards against the view bindings already being cleared when a tick arrives.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    if (sendSmsCode != null) {
                        // Restores the send label and makes the button clickable again, undoing
                        // the disable done in the verify listener.
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                    }

                }
            };
        }
        // Calling start on a reused timer begins a fresh 60-second run.
        timer.start();
    }


    /**
     * First step of sending a code: fetch a token and pass its getChet value to requestSmsCode. A
     * missing response, data or value, a failure, or an error all show the same send-failed toast.
     */
    private void requestVerToken() {
        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes res) {
                if (res != null && res.getData() != null && res.getData().getChet() != null) {
                    requestSmsCode(res.getData().getChet());

                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }


    private void requestSmsCode(String token) {
        // Sends the current phone text with the token and the fixed value 3. A true result toasts
        // success and moves focus to the code field; false toasts failure.
        Api.requestSmsCode(editPhone.getText().toString(), token, 3, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean res) {
                ToastUtils.showCenter(res ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (res) {
                    editCode.requestFocus();
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // Prefers the server's message and falls back to the generic send-failed text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * Posts the phone and code. On a success code it stores the trimmed phone with the returned
     * token and loads user info. If the activity is still attached, it then hides loading, toasts,
     * and lets the activity set its result.
     */
    private void requestLogin() {
        Api.loginByCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes res) {
                if (res != null && res.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    // Saving the login and loading user info happen before the attachment check,
                    // so they run even if the activity has gone.
                    LoginService.saveLoginStatus(editPhone.getText().toString().trim(), res.getData().getToken());
                    LoginService.initUserMsg();

                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                        ToastUtils.showCenter(R.string.toast_login_success);
                        ((LoginActivity) getActivity()).setResult();
                    }

                } else if (res != null) {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    // A password-error code gets its own toast. Other codes show the server
                    // message, or the generic failure text when that is empty.
                    if (res.getCode() == HttpConst.RES_CODE_PWD_ERROR) {
                        ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                    } else {
                        if (!TextUtils.isEmpty(res.getMessage())) {
                            ToastUtils.showCenter(res.getMessage());
                        } else {
                            ToastUtils.showCenter(R.string.toast_login_fail);
                        }
                    }
                } else {
                    // A null response counts as a plain failure.
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Request failure: hide loading, then show the given message, or the generic text
                // if it is empty.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                }
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                }
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });

    }

    /**
     * Drops an insertion that is exactly one space by returning an empty replacement; returning
     * null accepts any other input unchanged. For example, typing a space adds nothing, while
     * typing '5' keeps '5'.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };
}
