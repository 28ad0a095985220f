/*
 * Asks the user to choose one of two silencing scopes, all groups or the current group, and hands
 * the choice to a confirm listener. onCreate inflates the layout, applies window settings through
 * initDialogParams, and routes both option rows and both buttons to onClick. Tapping a row calls
 * setSilent, which swaps the two selection images and records the choice in who. Confirm passes
 * who to its listener and cancel notifies the cancel listener. Neither button dismisses the
 * dialog, so listeners must close it.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;

public class GroupSilentDialog extends Dialog implements View.OnClickListener{
    private String title;
    private Context context;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private TextView title_tv;
    private ImageView img_silent_allGroup;
    private ImageView img_silent_currentGroup;
    private LinearLayout layout_silent_allGroup;
    private LinearLayout layout_silent_currentGroup;

    /**
     * Holds SILENT_ALL or SILENT_CURRENT once a row has been tapped. Before any tap it keeps its
     * default of 0, which matches neither constant and is what confirm then reports.
     */
    private int who;

    public static final int SILENT_ALL = 1;
    public static final int SILENT_CURRENT = 2;
    private Button bt_confirm;
    private Button bt_cancel;

    /**
     * Must be called before the dialog is first shown, because onCreate reads the title only once
     * when it builds the views.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancel(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupSilentDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GroupSilentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group_silent);
        initDialogParams();
        title_tv = (TextView) findViewById(R.id.title);
        img_silent_allGroup = (ImageView) findViewById(R.id.img_silent_allGroup);
        img_silent_currentGroup = (ImageView) findViewById(R.id.img_silent_currentGroup);
        layout_silent_allGroup = (LinearLayout) findViewById(R.id.layout_silent_allGroup);
        layout_silent_currentGroup = (LinearLayout) findViewById(R.id.layout_silent_currentGroup);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);

        layout_silent_allGroup.setOnClickListener(this);
        layout_silent_currentGroup.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

        // When StringUtils.isNotNull rejects the title, the title text defined in the layout stays
        // on screen.
        if(StringUtils.isNotNull(title))
            title_tv.setText(title);
    }

    private void initDialogParams() {
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        Point screenPoint = new Point();
        d.getSize(screenPoint);
        // Only the width is forced, to 270 dp in pixels, and the height keeps its current
        // attribute value. With both cancel flags off below, the dialog can be closed only from
        // code, typically from a listener.
        p.width = AppUtil.dp2px(context, 270);
        getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_silent_allGroup:
                setSilent(SILENT_ALL);
                break;
            case R.id.layout_silent_currentGroup:
                setSilent(SILENT_CURRENT);
                break;
            case R.id.confirm:
                if (null != confirmListener) {
                    confirmListener.onConfirm(GroupSilentDialog.this,who);
                }
                break;
            case R.id.cancel:
                if (null != cancelListener) {
                    cancelListener.onCancel(GroupSilentDialog.this);
                }
                break;
        }
    }

    private void setSilent(int who) {
        // Any value other than SILENT_ALL highlights the current-group row, so after a tap exactly
        // one image shows as selected. For example, setSilent(2) marks the all-groups image as
        // normal and the current-group image as selected, then stores 2 in who.
        if (who==SILENT_ALL){
            img_silent_allGroup.setImageResource(R.drawable.group_window_sel);
            img_silent_currentGroup.setImageResource(R.drawable.group_window_nor);
        }else {
            img_silent_allGroup.setImageResource(R.drawable.group_window_nor);
            img_silent_currentGroup.setImageResource(R.drawable.group_window_sel);
        }
        this.who = who;
    }

    public interface OnConfirmListener {
        void onConfirm(GroupSilentDialog dialog, int who);
    }

    public interface OnCancelListener {
        void onCancel(GroupSilentDialog dialog);
    }
}
