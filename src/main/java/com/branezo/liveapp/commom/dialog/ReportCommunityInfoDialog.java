/*
 * Builds a single-choice report dialog whose rows are created in code from REASONS, then turns a
 * confirm tap into a numeric type for the listener. onCreate fills the RadioGroup and wires both
 * buttons to onClick. onClick reads the checked row's tag, so the tags set in onCreate are what
 * the listener receives. The listener is read at click time and may stay null; the buttons then
 * only close the dialog, or for confirm with no choice, show the prompt.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Dialog listing the report reasons as single-choice rows. Confirm reports the chosen reason's
 * type (1 for the first reason, up to 6, the same numbers the community report picker sends) and
 * closes the dialog; with nothing chosen it only asks for a choice and stays open. Cancel tells
 * the listener and closes the dialog.
 */
public class ReportCommunityInfoDialog extends Dialog implements View.OnClickListener {
    /**
     * Reason i is reported as type i + 1.
     */
    private static final String[] REASONS = new String[]{
            "辱骂他人", "人身攻击", "地域歧视", "广告营销", "不良内容", "其它"
    };

    /**
     * Kept for creating the rows, reading the text colour and showing the prompt toast.
     */
    private Context context;
    private RadioGroup rg_reason;
    private OnReportClickListener onReportClickListener;

    public ReportCommunityInfoDialog(Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_report_community_info);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ResourceUtils.dp2px(270);
        getWindow().setAttributes(p);
        rg_reason = (RadioGroup) findViewById(R.id.rg_reason);
        TextView bt_cancel = (TextView) findViewById(R.id.cancel);
        TextView bt_confirm = (TextView) findViewById(R.id.confirm);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton rb = new RadioButton(context);
            // A generated id lets onClick look up the checked row through getCheckedRadioButtonId.
            rb.setId(View.generateViewId());
            // The tag carries the reported type: row 0 ("辱骂他人") gets 1 and row 5 ("其它") gets 6.
            // onClick casts it back to Integer.
            rb.setTag(i + 1);
            rb.setText(REASONS[i]);
            rb.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            rb.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10));
            rg_reason.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        bt_cancel.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // With no row checked, getCheckedRadioButtonId gives View.NO_ID (-1), findViewById
                // then returns null, and that is the "nothing chosen" case.
                View checked = rg_reason.findViewById(rg_reason.getCheckedRadioButtonId());
                if (checked == null) {
                    new ToastUtil(context, "请选择举报内容", Toast.LENGTH_SHORT).show();
                    // Returning here skips dismiss, so the dialog stays open until a reason is
                    // chosen.
                    return;
                }
                if (null != onReportClickListener) {
                    onReportClickListener.onConfirm((Integer) checked.getTag());
                }
                dismiss();
                break;
            case R.id.cancel:
                if (null != onReportClickListener) {
                    onReportClickListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * Both callbacks run inside the click, before dismiss closes the dialog.
     */
    public interface OnReportClickListener {
        void onConfirm(int type);

        void onCancel();
    }
}
