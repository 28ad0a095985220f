/*
 * Screen for the push notification settings, which are loaded from and saved to the server.
 * onCreate binds the title and switches, then fetches the settings asynchronously while a loading
 * indicator shows. When the response arrives, initSettings sets each switch (1 is on, 0 is off)
 * and only then attaches listeners that write changes into the same DataBean. On every pause the
 * whole object is sent back as JSON, and the local copy in SocketSettingsService is written only
 * after the server accepts it.
 */
package com.branezo.liveapp.score.settings.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.vise.log.ViseLog;

public class SocketSettingsActivity extends BaseSupportActivity {
    /**
     * Null until the fetch succeeds; initSettings assigns it and the switch listeners change it in
     * place.
     */
    private SocketSettings.DataBean settings;
    private Switch btn_score, btn_finish, btn_tip_preComp, btn_tip_end, btn_sys_broadcast, btn_noTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_socket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.titleLayout);
        initTitle();
        initView();
        //监听事件改变数据
        getSettings();
    }

    private void initBtn() {
        initScore();
        initFinish();
        initTip_preComp();
        initTip_end();
        initSys_broadcast();
        initNoTip();
    }

    /**
     * Each callback returns early once the activity is destroyed, so a late response never touches
     * the views of a finished screen. On success, dismissing the indicator is left to
     * initSettings.
     */
    private void getSettings() {
        showLoading(this);
        Api.getSocketSettings(new RequestCallback<SocketSettings>() {
            @Override
            public void onSucceed(SocketSettings data) {
                if (isDestroyed()) return;
                initSettings(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed()) return;
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed()) return;
                dismissLoading();
                toastError();
            }
        });
    }

    /**
     * If the response has no data, the first getter call throws, and the catch shows the error
     * toast instead of letting the screen fail. By then the loading indicator has already been
     * dismissed.
     */
    private void initSettings(SocketSettings data) {
        try {
            dismissLoading();
            settings = data.getData();
            btn_score.setChecked(settings.getGoalBtn() == 1);
            btn_finish.setChecked(settings.getEndBtn() == 1);
            btn_tip_preComp.setChecked(settings.getBeforeBtn() == 1);
            btn_tip_end.setChecked(settings.getFinalBtn() == 1);
            btn_sys_broadcast.setChecked(settings.getSysBtn() == 1);
            btn_noTip.setChecked(settings.getQuietTimeBtn() == 1);
            // Listeners are attached only after the setChecked calls above, so restoring the
            // server values does not fire them. They are also attached only once settings is set,
            // because they write into it.
            initBtn();
        } catch (Exception e) {
            e.printStackTrace();
            toastError();
        }
    }

    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("推送设置");
        titleBar.setTitleColor(getResources().getColor(R.color.colorPrimaryTextDark));
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initView() {
        btn_score = findViewById(R.id.btn_score);
        btn_finish = findViewById(R.id.btn_finish);
        btn_tip_preComp = findViewById(R.id.btn_tip_preComp);
        btn_tip_end = findViewById(R.id.btn_tip_end);
        btn_sys_broadcast = findViewById(R.id.btn_sys_broadcast);
        btn_noTip = findViewById(R.id.btn_noTip);
    }

    private void initScore() {
        btn_score.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setGoalBtn(1);
            else settings.setGoalBtn(0);
        });
    }

    private void initFinish() {
        btn_finish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setEndBtn(1);
            else settings.setEndBtn(0);
        });
    }

    private void initTip_preComp() {
        btn_tip_preComp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setBeforeBtn(1);
            else settings.setBeforeBtn(0);
        });
    }

    private void initTip_end() {
        btn_tip_end.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setFinalBtn(1);
            else settings.setFinalBtn(0);
        });
    }

    private void initSys_broadcast() {
        btn_sys_broadcast.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setSysBtn(1);
            else settings.setSysBtn(0);
        });
    }

    private void initNoTip() {
        btn_noTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) settings.setQuietTimeBtn(1);
            else settings.setQuietTimeBtn(0);
        });
    }

    /**
     * Serialises the whole settings object with fastjson. SocketSettingsService.save stores the
     * same string, and only in the success callback, so a failed request leaves the stored copy as
     * it was and is only logged.
     */
    private void updateSettings() {
        final String params = JSON.toJSONString(settings);
        Api.updateSocketSettings(params, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                ViseLog.i("修改推送设置成功");
                SocketSettingsService.save(params);
            }

            @Override
            public void onFailed(int code, String msg) {
                ViseLog.e("修改推送设置失败");
            }

            @Override
            public void onError() {
                ViseLog.e("修改推送设置失败");
            }
        });
    }

    /**
     * Runs on every pause, so a request is sent each time the screen leaves the foreground, even
     * when no switch changed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //保存设置
        updateSettings();
    }
}
