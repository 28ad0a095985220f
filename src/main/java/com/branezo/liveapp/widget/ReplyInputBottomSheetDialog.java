/*
 * Bottom sheet dialog whose window is full width and as tall as the screen minus the status bar,
 * with a translucent dark sheet behind its content. onCreate sizes the window, and each
 * setContentView variant reapplies the background once the content is in place.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class ReplyInputBottomSheetDialog extends BottomSheetDialog {
    public ReplyInputBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int height = ResourceUtils.getScreenHeight();
        int screenHeight = 0;
        if (getOwnerActivity() !=null){
            Log.w("BottomSheetDialog","statusBarHeight");
            // Uses the owner activity's status bar height; with no owner activity a fixed 75 px is
            // taken instead.
            screenHeight = ImmersionBar.getStatusBarHeight(getOwnerActivity());
        }else {
            screenHeight = 75;
        }
        // A 2340 px screen with an 80 px status bar gives 2260 px.
        int dialogHeight = height - screenHeight;
        if (getWindow() !=null){
            Log.w("BottomSheetDialog","getWindow()!=null dialogHeight:" + dialogHeight);
            // A zero result falls back to MATCH_PARENT.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,dialogHeight ==0? ViewGroup.LayoutParams.MATCH_PARENT :dialogHeight);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setBackground();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        setBackground();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setBackground();
    }

    private void setBackground() {
        if (getWindow() != null) {
            // The bottom sheet view is looked up only after super.setContentView has installed the
            // content, which is why every override calls this afterwards. The sheet gets
            // semi-transparent black and the window itself is made transparent.
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.parseColor("#66000000"));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
