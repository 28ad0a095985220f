/*
 * Explains a floating-playback permission request with a two-button dialog before the permission
 * library goes on. Cancel dismisses the dialog and calls executor.cancel to drop the request.
 * Confirm dismisses it and calls executor.execute to continue the request.
 */
package com.branezo.liveapp.widget;

import android.content.Context;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.utils.ResourceUtils;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class OverlayRationale implements Rationale<Void> {

    @Override
    public void showRationale(Context context, Void data, RequestExecutor executor) {
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setTitle("悬浮播放权限申请");
        customDialog.setTitleColor(R.color.colorPrimary);
        customDialog.setMessage(ResourceUtils.getString(R.string.tips_request_permission_float_play));
        customDialog.setBtn_color_confirm(R.color.colorPrimary);
        customDialog.setCancel("取消", dialog -> {
            dialog.dismiss();
            executor.cancel();
        });
        customDialog.setConfirm("开启", dialog -> {
            dialog.dismiss();
            executor.execute();
        });
        customDialog.show();
    }
}
