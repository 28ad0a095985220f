/*
 * Confirmation dialog for starting a group. onCreate inflates the layout, sizes the window and
 * routes both button taps to this class's onClick, which dispatches by view id. The caller
 * registers an OnCreateListener through the setter, before or after showing. The create branch
 * reads that field only at tap time, so the latest listener set is the one called.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Explains how to become a group owner. The create button calls the listener (which goes on with
 * the owner application) and closes the dialog; the cancel button only closes it.
 */
public class CreateGroupDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional. When it is null, the create button still closes the dialog but notifies nobody.
     */
    private OnCreateListener onCreateListener;

    public CreateGroupDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_create_group);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Fixed width of 270dp, converted to pixels. The height is left to the layout.
        p.width = ResourceUtils.dp2px(270);
        getWindow().setAttributes(p);
        TextView bt_create = (TextView) findViewById(R.id.tv_create);
        TextView bt_cancel = (TextView) findViewById(R.id.cancel);
        bt_create.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create:
                if (null != onCreateListener) {
                    // The listener runs before dismiss, so it gets the dialog while it is still
                    // showing. Nothing it does can keep the dialog open.
                    onCreateListener.onCreateGroup(CreateGroupDialog.this);
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface OnCreateListener {
        void onCreateGroup(CreateGroupDialog dialog);
    }
}
