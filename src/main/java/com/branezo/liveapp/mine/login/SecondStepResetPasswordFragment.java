/*
 * Runs the second step of a password reset: it collects a new password twice, checks it, then
 * resets it on the server through two chained requests. initViews() limits both fields and keeps
 * the next-step button's selected state in step with whether both fields hold text. onNextStep()
 * validates the input and starts the chain. requestDynamicKey() fetches an iv and key, and its
 * success passes them to resetPassword(), which sends them with the phone, the code and the typed
 * password. The host activity is cast to ForgetPasswordActivity to show and hide loading, and
 * setPhoneAndCode() must run first, otherwise null phone and code are sent.
 */
package com.branezo.liveapp.mine.login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.mine.login.entity.ForgetPwdRes;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class SecondStepResetPasswordFragment extends BaseFragment {
    /**
     * Verification code carried over from the earlier step; it is set only through
     * setPhoneAndCode().
     */
    private String code;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.edit_new_password)
    EditText editPassword;
    @BindView(R.id.iv_show_confirm_password)
    ImageView ivShowConfirmPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    /**
     * Notified once the server accepts the new password. It may be left null, in which case
     * success only hides the loading view.
     */
    private ResetPasswordListener mListener;
    private String phone;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Shared by both password fields, so a typed space is refused in either one.
     */
    private InputFilter emptyFilter = new InputFilter() {
        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return SecondStepResetPasswordFragment.rejectSpace(source, start, end, dest, dstart, dend);
        }
    };

    /**
     * Implemented by whoever hosts the steps, to move on after a successful reset.
     */
    public interface ResetPasswordListener {
        void onSecondFinish();
    }

    // Drops an inserted single space, keeps any other input
    private static CharSequence rejectSpace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning an empty string replaces the inserted text with nothing, while returning null
        // tells the framework to accept the input as it is. Only input equal to exactly one space
        // is caught, so pasting "a b" keeps its space.
        if (source.equals(" ")) {
            return "";
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_step_reset_password;
    }

    @Override
    protected void initViews() {
        // Caps each password at 16 characters and refuses spaces, with the length filter applied
        // first.
        this.editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), this.emptyFilter});
        this.editConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), this.emptyFilter});
        this.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The button is selected only when both fields hold text. Clearing this field
                // unselects it at once; otherwise the other field decides. For example, typing "a"
                // here while the confirm field is still empty leaves the button unselected.
                if (text == null || TextUtils.isEmpty(text.toString())) {
                    SecondStepResetPasswordFragment.this.tvNextStep.setSelected(false);
                } else {
                    SecondStepResetPasswordFragment.this.tvNextStep.setSelected(!Utils.isEditTextEmpty(SecondStepResetPasswordFragment.this.editConfirmPassword));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.editConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (text == null || TextUtils.isEmpty(text.toString())) {
                    SecondStepResetPasswordFragment.this.tvNextStep.setSelected(false);
                } else {
                    SecondStepResetPasswordFragment.this.tvNextStep.setSelected(!Utils.isEditTextEmpty(SecondStepResetPasswordFragment.this.editPassword));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Toggles the confirm field between shown and masked text. The icon's selected state records
     * which mode is active, so each tap flips both together.
     */
    @OnClick({2131297015})
    public void showConfirmPassword() {
        this.ivShowConfirmPassword.setSelected(!this.ivShowConfirmPassword.isSelected());
        if (this.ivShowConfirmPassword.isSelected()) {
            this.editConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Same toggle as above, applied to the new-password field and its own icon.
     */
    @OnClick({2131297019})
    public void showPassword() {
        this.ivShowPassword.setSelected(!this.ivShowPassword.isSelected());
        if (this.ivShowPassword.isSelected()) {
            this.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({2131298175})
    void onNextStep() {
        // Hides the keyboard first, whatever the outcome of the checks below.
        KeyBoardUtils.hideKeyBoard(getActivity(), this.editConfirmPassword);
        // The checks run in order and stop at the first failure: empty password, the password
        // rule, empty confirmation, mismatch, then a missing activity. A password that fails
        // PasswordUtils.checkPassword ends the method without sending any request.
        if (Utils.isEditTextEmpty(this.editPassword)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
        } else if (!PasswordUtils.checkPassword(this.editPassword.getText().toString())) {
        } else {
            if (Utils.isEditTextEmpty(this.editConfirmPassword)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            } else if (!this.editConfirmPassword.getText().toString().equals(this.editPassword.getText().toString())) {
                ToastUtils.showCenter(R.string.toast_password_is_different);
            } else if (getActivity() == null) {
            } else {
                ((ForgetPasswordActivity) getActivity()).showLoading();
                // Loading stays visible across both requests and is hidden by whichever callback
                // ends the chain.
                requestDynamicKey();
            }
        }
    }

    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes param) {
                // A reply without data is treated as failure. Loading is hidden, and the server's
                // message is shown if it has one; otherwise a generic failure toast appears.
                if (param == null || param.getData() == null) {
                    if (SecondStepResetPasswordFragment.this.getActivity() != null) {
                        ((ForgetPasswordActivity) SecondStepResetPasswordFragment.this.getActivity()).hideLoading();
                    }
                    if (param == null || TextUtils.isEmpty(param.getMessage())) {
                        ToastUtils.showCenter(R.string.toast_reset_password_fail);
                    } else {
                        ToastUtils.showCenter(param.getMessage());
                    }
                } else {
                    // Only the iv and key from this reply reach resetPassword(); the password
                    // itself is read again from the field at that point.
                    SecondStepResetPasswordFragment.this.resetPassword(param.getData().getIv(), param.getData().getKey());
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                // When the fragment has no activity, the callback returns without a toast, because
                // the cast host is needed to hide loading.
                if (SecondStepResetPasswordFragment.this.getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) SecondStepResetPasswordFragment.this.getActivity()).hideLoading();
                if (TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                } else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (SecondStepResetPasswordFragment.this.getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) SecondStepResetPasswordFragment.this.getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_reset_password_fail);
            }
        });
    }

    private void resetPassword(String newIv, String key) {
        // Sends the phone, code, iv, key and typed password in one call. The field is read when
        // this line runs, not when the user tapped next.
        Api.resetPassword(this.phone, this.code, newIv, key, this.editPassword.getText().toString(), new RequestCallback<ForgetPwdRes>() {
            @Override
            public void onSucceed(ForgetPwdRes param) {
                // Without an activity the listener is not called either, so the flow does not
                // advance.
                if (SecondStepResetPasswordFragment.this.getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) SecondStepResetPasswordFragment.this.getActivity()).hideLoading();
                if (SecondStepResetPasswordFragment.this.mListener != null) {
                    SecondStepResetPasswordFragment.this.mListener.onSecondFinish();
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (SecondStepResetPasswordFragment.this.getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) SecondStepResetPasswordFragment.this.getActivity()).hideLoading();
                if (TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                } else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (SecondStepResetPasswordFragment.this.getActivity() == null) {
                    return;
                }
                ((ForgetPasswordActivity) SecondStepResetPasswordFragment.this.getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_reset_password_fail);
            }
        });
    }

    /**
     * Replaces any previous listener; passing null turns off the finish notification.
     */
    public void setListener(ResetPasswordListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the values that resetPassword() later sends; nothing here checks them.
     */
    public void setPhoneAndCode(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    /**
     * Both lifecycle hooks from BaseFragment are left empty, so this step does no work on resume
     * or on lazy load.
     */
    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void onLazyLoad() {
    }
}
