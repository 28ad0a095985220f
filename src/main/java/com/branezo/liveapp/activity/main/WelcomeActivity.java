/*
 * Splash screen that fetches startup data and then moves on after a delay. onCreate starts the
 * menu and share-URL requests once. Each onResume schedules navigation 2000 ms later and requests
 * the global config, and onPause cancels the pending navigation. Navigation goes to
 * GuideMainActivity on first install, otherwise to MainActivity, and then finishes the splash.
 */
package com.branezo.liveapp.activity.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ShareUtil;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Keeps the scheduled launch so onPause can remove exactly that runnable from the decor view.
     */
    private Runnable mLaunch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .navigationBarColor(R.color.white)
                .init();
        //获取菜单
        MenuUtil.getMenu();
        //获取分享的链接地址
        ShareUtil.getShareServerUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().getDecorView().removeCallbacks(mLaunch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaving the screen restarts the wait: resuming at 0 ms and pausing at 1500 ms cancels
        // the launch, and the next resume waits a full 2000 ms again.
        getWindow().getDecorView().postDelayed(mLaunch = () -> {
            if (AppUtil.isFirstInstall()) {
                startActivity(new Intent(this, GuideMainActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }, 2000);

        // Sent on every resume; a non-null result is saved as JSON under "key_global_config",
        // while an error or failure keeps whatever was stored before.
        Api.requestConfig(new RequestCallback<GlobalConfig>() {
            @Override
            public void onSucceed(GlobalConfig globalConfig) {
                if (globalConfig != null) {
                    SharedPreferencesUtil.putSP("key_global_config", JSON.toJSONString(globalConfig));
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
    }
}
