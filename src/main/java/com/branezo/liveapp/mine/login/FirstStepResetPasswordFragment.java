/*
 * First step of resetting a forgotten password: the user enters a phone number and an SMS code,
 * and the server checks them before both are handed to a listener. Getting a code takes a slider
 * check, then a verification token request, then the SMS request carrying that token. Only a
 * successful send locks the send button and starts a 60-second countdown. The next-step button
 * validates the fields, shows the host activity's loading state, and calls onFirstStepFinish when
 * the server accepts the code. The host must be a ForgetPasswordActivity, because loading is shown
 * and hidden through a cast to it.
 */
package com.branezo.liveapp.mine.login;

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
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SliderVerifyDialog;

/**
 * 忘记登陆密码第一步界面
 */
public class FirstStepResetPasswordFragment extends BaseFragment {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.edit_sms_code)
    EditText editCode;
    @BindView(R.id.tv_sms_code)
    TextView sendSmsCode;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Drops an insertion that is exactly one space, such as typing a single space; returning null
     * keeps any other input unchanged, so pasted text with spaces inside it passes through.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    private CountDownTimer timer;
    private static final int TIME_COUNT = 60;

    /**
     * Receives the phone and code once the server accepts them; if it is unset, a successful check
     * only hides the loading state.
     */
    private ResetPasswordListener mListener;

    public interface ResetPasswordListener {
        /**
         * 第一步结束，可进行第二部了
         *
         * @param phone 用户手机号码
         * @param code  验证码
         */
        void onFirstStepFinish(String phone, String code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_step_reset_password;
    }

    @Override
    protected void initViews() {
        // Phone input is capped at 11 characters and code input at 6, and both also pass through
        // the space filter.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvNextStep.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editCode));
                }
            }
        });
        // The code field has no clear icon, so this watcher only updates the next-step button's
        // selected state from both fields.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvNextStep.setSelected(false);
                } else {
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editPhone));
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @OnClick(R.id.tv_next_step)
    void onNextStep() {
        // The checks run in the same order as on the phone-change screen, each stopping with one
        // toast: empty phone, invalid phone, empty code, short code.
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
        // The length filter caps the code at 6 characters, so this check rejects only codes of 1
        // to 5 characters.
        if (editCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            return;
        }
        // With no attached activity the click does nothing, because the loading state lives on the
        // activity.
        if (getActivity() == null) return;
        ((ForgetPasswordActivity) getActivity()).showLoading();
        verifySMSCode();

    }

    /**
     * 校验验证码
     */
    private void verifySMSCode() {
        // The fields are read again when the call succeeds, so the listener gets the text they
        // hold at that moment, not necessarily the text that was sent.
        Api.verifySMSCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer bean) {
                // Returning early when detached also skips hiding the loading state and skips the
                // listener call.
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (null != mListener) {
                    mListener.onFirstStepFinish(editPhone.getText().toString(), editCode.getText().toString());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                // Shows the server's message when there is one, otherwise a generic
                // verification-failure toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_verify_fail);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_sms_code_verify_fail);
            }
        });
    }

    public void setListener(ResetPasswordListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.iv_clear_phone)
    void clearPhone() {
        editPhone.setText("");
        editPhone.setSelection(0);
    }

    @OnClick(R.id.tv_sms_code)
    void sendSmsCode() {
        if (Utils.isEditTextEmpty(editPhone)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
            return;
        }
        if (!Utils.isMobileNumber(editPhone.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_invalid_phone);
            return;
        }
        if (getActivity() == null) return;

        SliderVerifyDialog dialog = new SliderVerifyDialog(getActivity());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Passing the slider leaves the send button active here; it is locked only after the SMS
        // request reports success.
        dialog.setOnVerifyListener(this::requestVerToken);
    }

    /**
     * 倒计时
     */
    private void cutDown() {
        if (null == timer) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String result = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    if (null != sendSmsCode) {
                        sendSmsCode.setText(result);
                    }
                }

                @Override
                public void onFinish() {
                    if (null != sendSmsCode) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                    }
                }
            };
        }
        // The timer is built once, so a later send restarts the same 60-second countdown; onFinish
        // restores only the label and clickability.
        timer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown when the views are torn down; the tick callbacks also check for a
        // cleared view field.
        if (null != timer) timer.cancel();
    }

    /**
     * 获取图片校验token
     */
    private void requestVerToken() {

        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes bean) {
                // A missing or empty token counts as a failure, so requestSmsCode is only called
                // with non-empty text.
                if ((bean == null) || (bean.getData() == null) || (TextUtils.isEmpty(bean.getData().getChet()))) {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                    return;
                }
                requestSmsCode(bean.getData().getChet());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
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
     * 获取短信验证码
     *
     * @param chet 图片校验token
     */
    private void requestSmsCode(String chet) {
        // The phone is read from the field now, after the token round trip, rather than when send
        // was tapped.
        Api.requestSmsCode(editPhone.getText().toString(), chet, 2, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean bean) {
                // Locks the button and starts the countdown only when bean is true, so the user
                // can retry after the failure toast shows.
                if (bean) {
                    sendSmsCode.setClickable(false);
                    cutDown();
                }
                ToastUtils.showCenter(bean ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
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
}
