/*
 * Sets the first password for a signed-in user who has none. A tap on the button validates both
 * fields and then makes two chained requests: first a dynamic key, then the password submission
 * built from that key and the two EditTexts. Each callback returns at once if the screen was
 * destroyed, so no toast or finish runs on a closed activity. Text watchers on the two fields
 * drive the eye icons and the button's selected look. The eye icons toggle between shown and
 * hidden input.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 设置密码: for a user who signed up by SMS and has no password yet. Takes the new password twice,
 * fetches an iv and key, and sends both encrypted. On success the stored user is marked as having
 * a password, so the settings entry opens the change form from then on.
 */
public class AddPwdActivity extends BaseActivity {
    private EditText editNewPwd;
    private EditText editConfirmPwd;
    private ImageView ivShowNewPwd;
    private ImageView ivShowConfirmPwd;
    private TextView tvBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置密码");
        editNewPwd = (EditText) findViewById(R.id.edit_new_pwd);
        editConfirmPwd = (EditText) findViewById(R.id.edit_confirm_new_pwd);
        ivShowNewPwd = (ImageView) findViewById(R.id.iv_show_new_pwd);
        ivShowConfirmPwd = (ImageView) findViewById(R.id.iv_show_confirm_pwd);
        tvBtn = (TextView) findViewById(R.id.tv_btn_confirm_add_pwd);

        // Each field gets its own watcher, so each field's eye icon shows only while that field
        // holds text.
        addTextWatcher(editNewPwd, ivShowNewPwd);
        addTextWatcher(editConfirmPwd, ivShowConfirmPwd);
        ivShowNewPwd.setOnClickListener(v -> showOrHidePwd(editNewPwd, ivShowNewPwd));
        ivShowConfirmPwd.setOnClickListener(v -> showOrHidePwd(editConfirmPwd, ivShowConfirmPwd));
        tvBtn.setOnClickListener(v -> addPwd());
    }

    @Override
    protected void initData() {
    }

    /**
     * The keyboard is hidden first so the toast is not covered.
     */
    private void addPwd() {
        KeyBoardUtils.hideKeyBoard(this, editConfirmPwd);
        // Same order of checks as the change form; checkPassword shows its own message.
        if (Utils.isEditTextEmpty(editNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
        } else if (!PasswordUtils.checkPassword(editNewPwd.getText().toString())) {
            // The branches stop at the first failing check, so only one message shows per tap.
            return;
        } else if (Utils.isEditTextEmpty(editConfirmPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "确认密码"));
        } else if (!editConfirmPwd.getText().toString().equals(editNewPwd.getText().toString())) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_password_is_different));
        } else {
            // The key is fetched only after every local check passes, and the submit request is
            // made only from this key's success callback.
            requestDynamicKey();
        }
    }

    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes response) {
                if (isDestroyed) {
                    return;
                }
                // Only a response with data continues; otherwise the server's message is shown, or
                // the generic failure text when there is none.
                if (response != null && response.getData() != null) {
                    requestAddPwd(response);
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showCenter(response.getMessage());
                } else {
                    ToastUtils.showCenter(R.string.change_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.change_fail) : msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.change_fail);
            }
        });
    }

    private void requestAddPwd(KeyRes keyRes) {
        // addUserPwd encrypts its third argument as the new password and its second as the
        // confirmation.
        Api.addUserPwd(keyRes, editConfirmPwd, editNewPwd, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                if (isDestroyed) {
                    return;
                }
                // Success is judged by the response code, not just by a non-null body; only then
                // is the stored user updated and the screen closed.
                if (response != null && response.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    LoginService.updateUserHasPwd();
                    ToastUtils.showCenter(R.string.change_success);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.change_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.change_fail) : msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.change_fail);
            }
        });
    }

    /**
     * Selected means the password is shown.
     */
    private void showOrHidePwd(EditText editText, ImageView imageView) {
        imageView.setSelected(!imageView.isSelected());
        if (imageView.isSelected()) {
            // Shown state uses the visible-password variation so the characters are displayed.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // Hidden state needs the text class combined with the password variation for the input
            // to be masked again.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        editText.setSelection(editText.getText().toString().length());
    }

    private void addTextWatcher(EditText editText, ImageView ivShow) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides its own eye icon and unselects the button; a non-empty one
                // shows the icon, and the button is selected only when both fields hold text, e.g.
                // "abc" with an empty confirmation stays unselected.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivShow.setVisibility(View.GONE);
                    tvBtn.setSelected(false);
                } else {
                    ivShow.setVisibility(View.VISIBLE);
                    tvBtn.setSelected(!Utils.isEditTextEmpty(editNewPwd) && !Utils.isEditTextEmpty(editConfirmPwd));
                }
            }
        });
    }

    /**
     * Dark icons match the white status bar returned below.
     */
    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
