/*
 * Shows either a pending-review notice or a form where the user writes a reason to apply for
 * group-owner eligibility, depending on the status passed in the launching Intent. startActivity
 * puts the status under KEY_STATUS, and initData reads it back to choose between the empty state
 * and the form. A text watcher keeps the character counter and the submit button in step with the
 * input. Submitting checks the trimmed length, sends the reason through
 * Api.requestGroupCreateAuditApply, and closes the screen only when the server reports success.
 */
package com.branezo.liveapp.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youqiu.statelayout.StateRelativeLayout;

public class GroupAuditActivity extends BaseActivity {
    /**
     * Status read from the Intent. It is held in a static field, so every instance of this screen
     * shares it.
     */
    public static int mStatus;
    public static String KEY_STATUS = "KEY_STATUS";

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.count)
    TextView tv_count;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.state_layout_group_audit)
    StateRelativeLayout mStateLayout;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_audit;

    }


    @Override
    protected void initData() {
        // Defaults to 0 when the Intent has no extra, which leads to the form being shown.
        mStatus = getIntent().getIntExtra(KEY_STATUS, 0);
        // Status 1 means an application was already submitted, so the empty-state view with the
        // review notice replaces the form.
        if (mStatus == 1) {
            mStateLayout.showEmpty(R.drawable.group_review_lackof, "您已提交申请，平台将在48小时内完成审核");
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initView() {
        // Starts the counter at 0. The submit button's enabled state is not set here; it changes
        // only once the text changes.
        setCount(0);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while submitReq checks the trimmed text.
                // The counter can therefore read 12 for a reason that trims to 8 and is rejected.
                setCount(s.toString().length());
                submitBtnStatus(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setCount(int count) {
        tv_count.setText(ResourceUtils.getString(R.string.input_limit, count));
    }

    private void submitBtnStatus(int inputLength) {
        // An empty field disables submit and clears its selected look; any text enables it and
        // marks it selected.
        if (inputLength == 0) {
            submit.setEnabled(false);
            submit.setSelected(false);
        } else {
            submit.setEnabled(true);
            submit.setSelected(true);
        }

        // Only a length of exactly 200 turns the counter red. Any other length, shorter or longer,
        // shows it gray.
        if (inputLength == 200) {
            tv_count.setTextColor(ResourceUtils.getColorById(R.color.red));
        } else {
            tv_count.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views after the base
        // onCreate returns.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.submit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.submit:
                submitReq();
                break;
        }
    }

    private void submitReq() {
        String reason = editContent.getText().toString().trim();
        // Example: "  hello  " trims to 5 characters, so it is rejected with a toast and no
        // request is sent.
        if (reason.length() < 10) {
            toast("字数不少于10个字哦");
            return;
        }
        Api.requestGroupCreateAuditApply(reason, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                // A response whose data is false keeps the screen open, so the user can edit the
                // reason and resubmit.
                if (result.isData()) {
                    toast("群主资格申请提交成功");
                    finish();
                } else {
                    toast("群主资格申请提交失败");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Server-reported failures show the server's own message. Network errors fall back
                // to the base class's generic error toast.
                toast(msg);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    /**
     * Used by the group tab screens, which pass the permission status they received from the
     * server.
     */
    public static void startActivity(Activity activity, int status) {
        Intent intent = new Intent(activity, GroupAuditActivity.class);
        intent.putExtra(KEY_STATUS, status);
        activity.startActivity(intent);
    }
}
