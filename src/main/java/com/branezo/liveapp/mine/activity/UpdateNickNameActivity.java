/*
 * Screen for editing the user's nickname. A text watcher keeps the clear icon and the save
 * button's selected state in step with the field. Saving checks the text locally, then sends it
 * through Api.changeNickName. On success the activity returns the name to its caller in a result
 * Intent and finishes; any other outcome leaves the screen open and shows a toast.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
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
import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 描述：修改昵称
 */
public class UpdateNickNameActivity extends BaseActivity {
    /**
     * Key for the saved nickname in the RESULT_OK Intent, which callers starting this screen for a
     * result read back.
     */
    public static final String EXTRA_NICK_NAME = "extra_nick_name";
    @BindView(R.id.edit_nick)
    EditText editText;
    @BindView(R.id.iv_clear_nick)
    ImageView ivClear;
    @BindView(R.id.tv_btn_save_nick_name)
    TextView tvSave;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_nick);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Null or empty text hides the clear icon and deselects save. Typing "a" shows the
                // icon and selects save. The selected state only changes the look; saveNickName()
                // checks for emptiness again on its own.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvSave.setSelected(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSave.setSelected(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_clear_nick)
    public void clearNickName(View view) {
        // Setting empty text fires afterTextChanged, which hides the clear icon and deselects
        // save, so this method does not touch them itself.
        editText.setText("");
        editText.setSelection(0);
    }

    @OnClick(R.id.tv_btn_save_nick_name)
    public void saveNickName(View view) {
        // Checks run in order: empty first, then RegexUtils.checkNickName. Only text that passes
        // both reaches the network call.
        if (Utils.isEditTextEmpty(editText)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "昵称");
        } else if (!RegexUtils.checkNickName(editText.getText().toString())) {
            ToastUtils.showCenter(R.string.nick_is_unregex);
        } else {
            updateNickName();
        }
    }

    private void updateNickName() {
        final String nickName = editText.getText().toString();
        Api.changeNickName(nickName, new RequestCallback<NickNameRes>() {
            @Override
            public void onSucceed(NickNameRes response) {
                // A reply can arrive after the activity is gone. When isDestroyed is set, the
                // callback returns without showing a toast or finishing.
                if (isDestroyed) {
                    return;
                }
                // Success needs a non-null response whose isData() is true; a null response or
                // false data is treated as a failure.
                if (response != null && response.isData()) {
                    ToastUtils.showCenter(R.string.change_nick_success);
                    Intent intent = new Intent();
                    // The name sent in the request is returned, so later edits to the field do not
                    // change what the caller receives.
                    intent.putExtra(EXTRA_NICK_NAME, nickName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.change_nick_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // A server message is shown as is when there is one; an empty or null message
                // falls back to the generic failure text.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.change_nick_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.change_nick_fail);
            }
        });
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
