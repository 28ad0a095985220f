/*
 * Lets the user pick male or female. Tapping either label shows its check icon, hides the other,
 * and updates the save button. Saving asks for confirmation in a dialog and, once confirmed, shows
 * a toast and returns RESULT_OK through setResults; the back button returns the same result. The
 * chosen value is not put into the result.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.mine.util.LoginConst;

public class SexActivity extends BaseSupportActivity {
    private Button saveBtn;
    private TextView sex_man;
    private TextView sex_women;
    private ImageView select_man;
    private ImageView select_women;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);

        // initView must run first, because the listener and visibility setup that follow use the
        // fields it fills.
        init();
    }

    private void init() {
        initTitle();
        initView();
        initListener();
        initSex();
    }

    private void initTitle() {
        findViewById(R.id.btn_back).setOnClickListener(view -> setResults(LoginConst.REQUEST_CODE_LOGIN));
    }

    private void initView() {
        saveBtn = findViewById(R.id.saveBtn);
        sex_man = findViewById(R.id.sex_man);
        sex_women = findViewById(R.id.sex_women);
        select_man = findViewById(R.id.select_man);
        select_women = findViewById(R.id.select_women);
    }

    /**
     * Starts with neither icon visible, so no choice appears to have been made.
     */
    private void initSex() {
        select_man.setVisibility(View.GONE);
        select_women.setVisibility(View.GONE);
    }

    private void initListener() {
        //选择性别男
        sex_man.setOnClickListener(view -> setSex(true));
        //选择性别女
        sex_women.setOnClickListener(view -> setSex(false));
        //保存性别
        saveBtn.setOnClickListener(view -> {
            CustomDialog customDialog = new CustomDialog(SexActivity.this);
            customDialog.setMessage("确定性别后将不可更改");
            customDialog.setBtn_color_confirm(R.color.red_ml2);
            customDialog.setCancel("取消", new CustomDialog.OnCancelListener() {
                @Override
                public void onCancel(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            // The dialog warns that the choice cannot be changed later. Only confirm finishes the
            // screen; cancel just closes the dialog.
            customDialog.setConfirm("确定", dialog -> {
                dialog.dismiss();
                toastCenter("保存成功");
                setResults(LoginConst.REQUEST_CODE_LOGIN);
            });
            customDialog.show();
        });
    }

    private void setSex(boolean isMan) {
        if (isMan) {
            select_man.setVisibility(View.VISIBLE);
            select_women.setVisibility(View.GONE);
        } else {
            select_man.setVisibility(View.GONE);
            select_women.setVisibility(View.VISIBLE);
        }
        setBtnClickable();
    }

    /**
     * Enables the button at full alpha when either label view sex_man or sex_women is visible, and
     * disables it at half alpha otherwise.
     */
    private void setBtnClickable() {
        if (sex_man.getVisibility() == View.VISIBLE || sex_women.getVisibility() == View.VISIBLE) {
            saveBtn.setEnabled(true);
            saveBtn.setAlpha(1.0f);
        } else {
            saveBtn.setEnabled(false);
            saveBtn.setAlpha(0.5f);
        }
    }

    /**
     * The result code is always RESULT_OK. The given status travels in the "logoutStatus" extra,
     * and the screen finishes right after.
     */
    public void setResults(int status) {
        Intent mIntent = new Intent();
        mIntent.putExtra("logoutStatus", status);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }
}
