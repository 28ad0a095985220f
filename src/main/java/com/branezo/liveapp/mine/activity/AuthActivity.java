/*
 * Collects a real name and an ID card number and submits them for verification. A button tap trims
 * both values and checks them in order (name present, ID present, ID format) before any request is
 * sent. A global loading indicator covers the request and is dismissed in each callback once the
 * screen is known to be alive. The caller is expected to start this screen for a result to receive
 * the submitted values.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 实名认证: takes the real name and the ID card number and sends them for verification. On success
 * the screen closes with RESULT_OK and hands both back as "extra_real_name" and "extra_id_card".
 */
public class AuthActivity extends BaseActivity {
    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X in either case; e.g. an
     * 18-character number ending in x matches, while 16 digits fail.
     */
    private static final String ID_CARD_PATTERN = "^(\\d{15}|\\d{17}[\\dXx])$";

    private EditText editRealName;
    private EditText editIdCard;
    private TextView tvBtnAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        editRealName = (EditText) findViewById(R.id.edit_real_name);
        editIdCard = (EditText) findViewById(R.id.edit_id_card);
        tvBtnAuth = (TextView) findViewById(R.id.tv_btn_auth);

        // One watcher is shared by both fields, since the button's look depends on both together.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button looks enabled only while both fields hold text.
                tvBtnAuth.setSelected(!Utils.isEditTextEmpty(editRealName) && !Utils.isEditTextEmpty(editIdCard));
            }
        };
        editRealName.addTextChangedListener(watcher);
        editIdCard.addTextChangedListener(watcher);
        tvBtnAuth.setOnClickListener(v -> auth());
    }

    @Override
    protected void initData() {
    }

    private void auth() {
        KeyBoardUtils.hideKeyBoard(this, editIdCard);
        // Trimmed values are both checked and sent, so spaces around the input never reach the
        // request or the result extras.
        final String name = editRealName.getText().toString().trim();
        final String idCard = editIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenter("请输入真实姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showCenter("请输入身份证号码");
        } else if (!idCard.matches(ID_CARD_PATTERN)) {
            ToastUtils.showCenter("身份证号码格式不正确");
        } else {
            // The loading indicator stays up until one of the three callbacks runs.
            showGlobalLoading();
            Api.auth(name, idCard, new RequestCallback<Integer>() {
                @Override
                public void onSucceed(Integer result) {
                    // A destroyed screen skips all UI work, including dismissing the indicator.
                    if (isDestroyed) {
                        return;
                    }
                    dismissGlobalLoading();
                    ToastUtils.showCenter("认证成功");
                    Intent intent = new Intent();
                    intent.putExtra("extra_real_name", name);
                    intent.putExtra("extra_id_card", idCard);
                    // The extras carry the same trimmed values that were sent, not a reply from
                    // the server; the Integer result is not read.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    if (isDestroyed) {
                        return;
                    }
                    dismissGlobalLoading();
                    ToastUtils.showCenter(TextUtils.isEmpty(errorMessage) ? "认证失败" : errorMessage);
                }

                @Override
                public void onError() {
                    if (isDestroyed) {
                        return;
                    }
                    dismissGlobalLoading();
                    ToastUtils.showCenter("认证失败");
                }
            });
        }
    }

    /**
     * Dark icons keep the status bar readable on white.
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
