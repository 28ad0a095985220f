/*
 * Builds one radio button per entry of REASONS at runtime and waits for the report button.
 * submit() then checks that a reason is chosen, appends the trimmed description if there is one,
 * and passes the result to ReportService.addReport with the reported name. It finishes with the
 * extras the caller reads. name and position are read from the Intent once in initView and used
 * unchanged by submit.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.score.basketball.service.ReportService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * Report of a chat-room user, opened with the user's "name" and the row "position". The user picks
 * a reason (and may add a description); submitting records the report, so that user's messages are
 * hidden from then on, and returns RESULT_OK with "reportResult" 200 and the same "position" so the
 * caller removes the row.
 */
public class ReportDetailActivity extends BaseActivity {
    /**
     * The array order is the button order, and the chosen string itself is what ReportService
     * receives, so adding an entry here adds a selectable reason with no other change.
     */
    private static final String[] REASONS = new String[]{
            "辱骂他人", "人身攻击", "地域歧视", "广告营销", "不良内容", "其它"
    };

    private RadioGroup rgReason;
    private EditText editDescription;
    private String name;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("举报");
        name = getIntent().getStringExtra("name");
        // A missing extra gives 0; the value is only echoed back in the result, never used to look
        // anything up here.
        position = getIntent().getIntExtra("position", 0);

        TextView tvReportName = (TextView) findViewById(R.id.tv_report_name);
        // The check keeps a missing extra from showing as the text "null", which string
        // concatenation would produce.
        tvReportName.setText("举报用户：" + (name == null ? "" : name));
        rgReason = (RadioGroup) findViewById(R.id.rg_reason);
        editDescription = (EditText) findViewById(R.id.edit_report_description);
        for (String reason : REASONS) {
            RadioButton rb = new RadioButton(this);
            // RadioGroup keeps a single selection by view id, and submit finds the choice through
            // getCheckedRadioButtonId, so each button needs its own id.
            rb.setId(View.generateViewId());
            // submit reads the reason back from the tag, so the saved reason always equals the
            // label the user saw.
            rb.setTag(reason);
            rb.setText(reason);
            rb.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10));
            rgReason.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        findViewById(R.id.tv_btn_report).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        // With no choice the group returns View.NO_ID, and findViewById finds nothing for it, so
        // checked is null and the screen stays open with a prompt.
        View checked = rgReason.findViewById(rgReason.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtils.showCenter("请选择举报内容");
            return;
        }
        String reason = (String) checked.getTag();
        // Trimming drops a description that is only spaces; for example, reason "其它" with " spam "
        // becomes "其它：spam", and with "   " stays "其它".
        String description = editDescription.getText().toString().trim();
        if (!TextUtils.isEmpty(description)) {
            reason = reason + "：" + description;
        }
        // name goes in as read from the Intent and may be null here.
        ReportService.addReport(name, reason);
        ToastUtils.showCenter("举报成功");
        Intent intent = new Intent();
        intent.putExtra("reportResult", 200);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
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
