/*
 * Screen for changing the account password. Three fields each get a toggle icon that shows or
 * hides the text, and a shared watcher sets the confirm button's selected state. Confirming runs
 * local checks, then requests a dynamic key (iv and key) through Api.requestDynamicKey. Only after
 * that key arrives does it call Api.resetPwd with the three passwords. A successful reset finishes
 * the activity, and every failure shows a toast and leaves the screen open.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.common.PasswordUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * * Describe: 修改密码
 */
public class UpdatePwdActivity extends BaseActivity {
    /**
     * Old, new and confirmation password fields, validated in this order by changePwd().
     */
    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_confirm_new_pwd)
    EditText editConfirmNewPwd;

    /**
     * Toggle icons, one for each field. An icon's selected state records whether its field
     * currently shows plain text.
     */
    @BindView(R.id.iv_show_old_pwd)
    ImageView ivShowOldPwd;
    @BindView(R.id.iv_show_new_pwd)
    ImageView ivShowNewPwd;
    @BindView(R.id.iv_show_confirm_pwd)
    ImageView ivShowConfirmNewPwd;

    /**
     * Confirm button. Its selected state is true only while all three fields hold text.
     */
    @BindView(R.id.tv_btn_confirm_change_pwd)
    TextView tvBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_password);

        addTextWatcher(editOldPwd, ivShowOldPwd);
        addTextWatcher(editNewPwd, ivShowNewPwd);
        addTextWatcher(editConfirmNewPwd, ivShowConfirmNewPwd);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_show_old_pwd, R.id.iv_show_new_pwd, R.id.iv_show_confirm_pwd, R.id.tv_btn_confirm_change_pwd})
    public void onClick(View view) {
        // One handler serves all four views: each icon toggles its own field, and the button
        // starts the change.
        switch (view.getId()) {
            case R.id.iv_show_old_pwd:
                showOrHidePwd(editOldPwd,ivShowOldPwd);
                break;
            case R.id.iv_show_new_pwd:
                showOrHidePwd(editNewPwd,ivShowNewPwd);
                break;
            case R.id.iv_show_confirm_pwd:
                showOrHidePwd(editConfirmNewPwd,ivShowConfirmNewPwd);
                break;
            case R.id.tv_btn_confirm_change_pwd:
                changePwd();
                break;
        }
    }

    private void changePwd() {
        // The keyboard is hidden before validation, so any toast that follows is not covered by
        // it.
        KeyBoardUtils.hideKeyBoard(this, editConfirmNewPwd);
        // The first failing check stops the chain. The order is: old empty, old format, new empty,
        // new format, confirm empty, confirm format, then a match between new and confirm. When
        // checkPassword fails, the branch only returns and shows no toast here.
        if (Utils.isEditTextEmpty(editOldPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "原密码"));
        } else if (!PasswordUtils.checkPassword(editOldPwd.getText().toString())) {
            return;
        } else if (Utils.isEditTextEmpty(editNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "当前密码"));
        } else if (!PasswordUtils.checkPassword(editNewPwd.getText().toString())) {
            return;
        } else if (Utils.isEditTextEmpty(editConfirmNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "确认密码"));
        } else if (!PasswordUtils.checkPassword(editConfirmNewPwd.getText().toString())) {
            return;
        } else if (!editConfirmNewPwd.getText().toString().equals(editNewPwd.getText().toString())) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_password_is_different));
        } else {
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
                // Response data present: its iv and key are passed to resetPwd. Otherwise a
                // non-empty server message is shown, and failing that a generic text.
                if (response != null && response.getData() != null) {
                    resetPwd(response.getData().getIv(), response.getData().getKey());
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showCenter(response.getMessage());
                } else {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The isDestroyed checks in these callbacks keep replies that arrive after the
                // activity is gone from showing toasts or starting the next request.
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    private void resetPwd(String iv, String key) {
        // The field texts are read when the key arrives, not when the checks ran, and are sent
        // along with the iv and key from the previous step.
        Api.resetPwd(editOldPwd.getText().toString(), editNewPwd.getText().toString(),
                editConfirmNewPwd.getText().toString(), iv, key, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString response) {
                        if (isDestroyed) {
                            return;
                        }
                        // Only a response code equal to HttpConst.RES_CODE_SUCCESS counts as
                        // success and closes the screen; any other code shows the failure toast.
                        if (response.getCode() == HttpConst.RES_CODE_SUCCESS) {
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
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(R.string.change_fail);
                        } else {
                            ToastUtils.showCenter(msg);
                        }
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

    private void showOrHidePwd(EditText editText, ImageView imageView) {
        // The icon's selection is flipped first, and the new state then picks the input type:
        // selected shows the text, unselected masks it.
        imageView.setSelected(!imageView.isSelected());
        if(imageView.isSelected()) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else {
            editText.setInputType((InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT));
        }
        // The cursor is moved to the end of the text after the input type changes, so further
        // typing appends.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * The second parameter is the field's show/hide icon, which this watcher hides while the field
     * is empty.
     */
    private void addTextWatcher(EditText editText, ImageView ivClear) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field always deselects the button. A non-empty one defers to
                // checkEnable(), which looks at all three fields. With old "a", new empty and
                // confirm "b", typing in confirm still leaves the button deselected.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvBtn.setSelected(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvBtn.setSelected(checkEnable());
                }
            }
        });
    }

    /**
     * True only when none of the three fields is empty. This affects only how the button looks;
     * changePwd() repeats its own checks.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(editOldPwd) && !Utils.isEditTextEmpty(editNewPwd)
                && !Utils.isEditTextEmpty(editConfirmNewPwd);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
