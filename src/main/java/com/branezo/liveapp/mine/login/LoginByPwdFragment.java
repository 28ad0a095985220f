/*
 * Runs phone-and-password sign-in inside LoginActivity. Filters keep typed spaces out and cap the
 * phone at 11 characters and the password at 16. Text watchers keep the login button selected only
 * while both fields hold text, and copy the phone number to the activity, which onSecondResume
 * reads back. Logging in is two chained requests: a key and iv are fetched first, then the phone
 * and password are sent with them, and each failure path of either step hides the loading state
 * (shown at the click) when the activity is attached. A toggle switches the password field between
 * hidden and visible input.
 */
package com.branezo.liveapp.mine.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.ForgetPasswordActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.activity.RegisterActivity;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.entity.LoginRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class LoginByPwdFragment extends BaseFragment {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPassword;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_pwd;
    }


    @Override
    protected void initViews() {
        // emptyFilter is an instance field set at construction, so it is ready here even though it
        // is declared lower down.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), emptyFilter});

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the phone text. Login is selected only if the password is
                // also non-empty.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvLogin.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPassword));
                }
                // Shares the phone number with LoginActivity so switching to the code screen keeps
                // it. The cast assumes the host is LoginActivity.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).setPhone(editable == null ? "" : editable.toString());
                }
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The password side of the rule. This field has no clear icon.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    tvLogin.setSelected(false);
                } else {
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
            String phone = ((LoginActivity) getActivity()).getPhone();
            // A null stored value clears the field. Empty or different text is replaced and the
            // cursor moved to the end. An equal number (case ignored) is left alone, so the cursor
            // stays where it was.
            if (phone == null) {
                editPhone.setText("");
                editPhone.setSelection(0);
            } else if (Utils.isEditTextEmpty(editPhone) || !phone.equalsIgnoreCase(editPhone.getText().toString())) {
                editPhone.setText(phone);
                editPhone.setSelection(phone.length());
            }
        }
    }

    /**
     * Dispatches the five bound click views by id.
     */
    @OnClick({R.id.tv_login, R.id.tv_forget_password, R.id.iv_clear_phone, R.id.iv_show_password, R.id.tv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.iv_clear_phone:
                editPhone.setText("");
                editPhone.setSelection(0);
                break;
            case R.id.tv_register:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.iv_show_password:
                // Flips the eye icon's selected state first, then chooses the input type from it:
                // selected shows the password, unselected hides it.
                ivShowPassword.setSelected(!ivShowPassword.isSelected());
                if (ivShowPassword.isSelected()) {
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                editPassword.setSelection(editPassword.getText().toString().length());
                break;
            case R.id.tv_login:
                // The keyboard is hidden before validation, so it closes even when a check fails.
                KeyBoardUtils.hideKeyBoard(getContext(), v);
                // Checks run in order: phone empty, phone format, password empty. The first
                // failure toasts and returns before loading is shown. Unlike the code screen,
                // there is no length check on the password.
                if (Utils.isEditTextEmpty(editPhone)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }

                if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }

                if (Utils.isEditTextEmpty(editPassword)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
                    return;
                }

                // Loading stays up through both requests and is hidden by whichever callback ends
                // the chain.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).showLoading();
                }

                requestDynamicKey();

                break;
        }
    }


    /**
     * 请求密码传输key
     */
    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes res) {

                // A response with data moves on to requestLogin with its iv and key, leaving
                // loading up. Otherwise loading is hidden and the server message, or a generic
                // failure, is shown.
                if (res != null && res.getData() != null) {
                    requestLogin(res.getData().getIv(), res.getData().getKey());
                } else if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(res.getMessage());
                } else {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // In this step the toast appears only while the activity is attached, unlike in
                // the login step.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showCenter(R.string.toast_login_fail);
                    } else {
                        ToastUtils.showCenter(message);
                    }
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }
        });
    }


    /**
     * Sends the phone, the password text as typed, and the iv and key. On a success code it saves
     * the trimmed phone with the returned token and loads user info before checking the activity.
     * If the activity is attached, it then hides loading, toasts, and lets the activity set its
     * result.
     */
    private void requestLogin(String iv, String key) {
        Api.loginByPwd(editPhone.getText().toString(), editPassword.getText().toString(), iv, key, new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes res) {
                if (res != null && res.getCode() == HttpConst.RES_CODE_SUCCESS) {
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
                    // A password-error code has its own toast. Other codes prefer the server
                    // message and fall back to the generic text.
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
                    // A null response is treated as a plain failure.
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                    }
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Hides loading, then shows the given message, or the generic text if it is empty.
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
     * Replaces an insertion of exactly one space with nothing; returning null accepts anything
     * else unchanged.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

}
