/*
 * Settings screen for the signed-in area. It reads stored switch states into three SettingItem
 * toggles and writes each change back, shows the measured cache size, and shows the logout button
 * only while LoginService reports auto-login. Clicks from the view binding arrive in clickView,
 * which opens the FAQ, about and feedback screens, confirms logout or cache clearing, or, from the
 * root layout, opens a menu for switching the API host. Logout and host switching share loginOut,
 * which calls the server and on success drops the saved login and closes the screen. A host switch
 * stores the new host and then calls MyApp.exit().
 */
package com.branezo.liveapp.mine.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.CacheClear;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.pip.PIPManager;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.FastClick;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.OverlayRationale;
import com.branezo.liveapp.widget.SettingItem;
import com.branezo.liveapp.widget.SimpleEditDialog;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingMineActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.setting_item_wifi_auto_play)
    SettingItem settingItemWifiAutoPlay;
    @BindView(R.id.setting_item_floating_window)
    SettingItem settingItemFloatingWindow;
    @BindView(R.id.setting_item_start_living_tip)
    SettingItem settingItemStartLivingTip;
    @BindView(R.id.setting_item_question)
    SettingItem settingIteQuestion;
    @BindView(R.id.setting_item_feedback)
    SettingItem settingItemFeedBack;
    @BindView(R.id.setting_item_clear_cache)
    SettingItem settingItemClearCache;
    @BindView(R.id.setting_item_about_us)
    SettingItem settingItemAboutUs;
    @BindView(R.id.tv_btn_login_out)
    TextView tvLoginOut;

    /**
     * Last measured cache size, shown in the clear-cache confirmation. It is set in initView and
     * reset to "0KB" after clearing.
     */
    private String cacheSize = "0KB";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_mine;
    }


    /**
     * The floating window and the start-living tip default to on when no value is stored. The
     * cache size is measured once here and is not refreshed while the screen stays open.
     */
    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_setting_item_mine_settings);
        settingItemFloatingWindow.setSwitch(SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean(SharedPreferencesUtil.KEY_FLOAT_PLAYER, true));
        settingItemWifiAutoPlay.setSwitch(SettingsService.wifiAutoPlay());
        settingItemStartLivingTip.setSwitch(SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean(SharedPreferencesUtil.KEY_STARTLIVING_TIP, true));

        cacheSize = CacheClear.getDataSize(this);
        settingItemClearCache.setContent(cacheSize);
        tvLoginOut.setVisibility(LoginService.isAutoLogin() ? View.VISIBLE : View.GONE);
        // Turning the floating-window switch on first asks for the overlay permission, and stores
        // true only once it is granted. A denial shows a toast and turns the switch back off, so
        // the stored value stays as it was. Turning it off stops and resets the picture-in-picture
        // manager before storing false.
        settingItemFloatingWindow.setOnSwitchChangeListener(on -> {
            if (on) {
                AndPermission.with(this)
                        .overlay()
                        .rationale(new OverlayRationale())
                        .onGranted(data -> {
                            SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(SharedPreferencesUtil.KEY_FLOAT_PLAYER, on);
                        })
                        .onDenied(data -> {
                            ToastUtils.show(R.string.toast_no_permission_float_play);
                            settingItemFloatingWindow.setSwitch(false);
                        })
                        .start();

            } else {
                PIPManager.getInstance().stopFloatWindow();
                PIPManager.getInstance().reset();
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(SharedPreferencesUtil.KEY_FLOAT_PLAYER, on);
            }
        });
        // SettingsService keeps wifi auto-play, while the start-living tip is written straight to
        // shared preferences under its own key.
        settingItemWifiAutoPlay.setOnSwitchChangeListener(SettingsService::setWifiAutoPlay);
        settingItemStartLivingTip.setOnSwitchChangeListener(on -> SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean(SharedPreferencesUtil.KEY_STARTLIVING_TIP, on));
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves the six clickable views. The three switch items are not in this list,
     * because their changes go through the listeners set in initView.
     */
    @OnClick({R.id.ll_root, R.id.setting_item_about_us, R.id.setting_item_feedback, R.id.setting_item_question, R.id.tv_btn_login_out, R.id.setting_item_clear_cache})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_root:
                // The host menu opens only when FastClick.fastClick returns true for the root
                // layout; any other tap on the root does nothing.
                if (FastClick.fastClick(llRoot)) {
                    IOSBottomListPopupWindow windows=new IOSBottomListPopupWindow(this);
                    windows.show();
                    List<String> datas = new ArrayList<>(2);
                    datas.add("正式环境");
                    datas.add("手动输入");
                    IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
                    // Position 0 selects the fixed production host, and any other position opens
                    // manual entry in showHostEdit.
                    binder.setOnItemClickListener(position -> {
                        windows.dismiss();
                        if (position == 0) {
                            // The host check ignores case. If the current host already equals the
                            // production host, nothing changes and only the toast below is shown.
                            // Otherwise a signed-in user is logged out, the host is stored under
                            // KEY_ZHIBO_URL and the app exits, and the toast line still runs after
                            // the exit call returns.
                            if (!"https://api.sportlive.example".equalsIgnoreCase(Api.getHOST())) {
                                if (LoginService.isAutoLogin()) {
                                    ToastUtils.showCenter(R.string.toast_login_out_by_change_base_url);
                                    loginOut();
                                    LoginService.deleteAutoLogin();
                                }
                                SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(SharedPreferencesUtil.KEY_ZHIBO_URL, "https://api.sportlive.example");
                                MyApp.getContext().exit();
                            }
                            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_change_base_url, datas.get(position)));
                            return;
                        }
                        showHostEdit();
                    });
                    windows.register(String.class,binder);
                    windows.addAll(datas);
                    // Each time the menu opens, the device push token is copied to the clipboard,
                    // provided the clipboard service exists and the token is not empty. The
                    // confirming toast is shown either way.
                    ClipboardManager cmb = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (null != cmb && !TextUtils.isEmpty(AppUtil.getUmengDeviceToken())) {
                        cmb.setPrimaryClip(ClipData.newPlainText("copy", AppUtil.getUmengDeviceToken()));
                    }
                    ToastUtils.showCenter("设备推送Token已复制到系统粘贴板");
                }
                break;
            case R.id.setting_item_feedback:
                // Feedback needs a signed-in user; without auto-login the login screen opens
                // instead.
                if (LoginService.isAutoLogin()) {
                    startActivity(new Intent(this, SuggestionActivity.class));
                } else {
                    LoginActivity.enterLogin(this);
                }

                break;
            case R.id.setting_item_question:

                startActivity(new Intent(this, QuestionsActivity.class));

                break;
            case R.id.setting_item_about_us:

                startActivity(new Intent(this, AboutUsActivity.class));

                break;
            case R.id.tv_btn_login_out:
                // The server logout starts only after the user confirms; cancel just closes the
                // dialog.
                CustomDialog dialog = new CustomDialog(this);
                dialog.setMessage(ResourceUtils.getString(R.string.tip_login_out));
                dialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                dialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                    dialog1.dismiss();
                    loginOut();

                });
                dialog.show();
                break;
            case R.id.setting_item_clear_cache:
                String msg = ResourceUtils.getString(R.string.title_clear_cache);
                // The span runs from index 0 to the message length, so the whole title is drawn in
                // the accent color.
                SpannableString ss = new SpannableString(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#DFA868"));//设置字体颜色
                ss.setSpan(colorSpan, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CustomDialog clearCacheDialog = new CustomDialog(this);
                // The message shows the last known cache size.
                clearCacheDialog.setMessage(ResourceUtils.getString(R.string.tips_clear_cache, (cacheSize)));
                clearCacheDialog.setBtn_color_confirm(R.color.DFA868);
                clearCacheDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                clearCacheDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog1 -> {
                    dialog1.dismiss();
                    // The size is not measured again after clearing; the field and the item are
                    // set to "0KB" directly.
                    CacheClear.cleanApplicationData(this);
                    ToastUtils.showCenter(R.string.clear);
                    cacheSize = "0KB";
                    settingItemClearCache.setContent(cacheSize);
                });
                clearCacheDialog.show();
                // The colored title is applied after show() rather than before it.
                clearCacheDialog.setTitle(ss);
                break;
        }
    }

    /**
     * Sends the logout request. On success it does nothing if the activity is already destroyed.
     * Otherwise it removes the saved auto-login, then posts to the button's queue to hide the
     * button and finish the screen. Server failures toast the returned message, and other errors
     * show the generic error toast.
     */
    private void loginOut() {
        Api.logout(new RequestCallback<String>() {
            @Override
            public void onSucceed(String response) {
                if (isDestroyed) {
                    return;
                }
                LoginService.deleteAutoLogin();
                tvLoginOut.post(() -> {
                    tvLoginOut.setVisibility(View.GONE);
                    finish();
                });

            }

            @Override
            public void onFailed(int code, String message) {
                toast(message);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    @Override
    protected boolean darkFont() {

        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }


    /**
     * Only logs; the new intent is not read and the screen state stays as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG, "onNewIntent");
    }

    /**
     * Accepts only a full URL with an http or https scheme, as checked by URLUtil, and ignores
     * empty input. A bare host name with no scheme is rejected with the format toast.
     */
    private void showHostEdit() {
        SimpleEditDialog builder = new SimpleEditDialog(this);
        builder.show();
        builder.setTitle("手动输入Host");
        builder.setEditClickListener(new SimpleEditDialog.EditClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String input) {
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                if (!URLUtil.isHttpsUrl(input) && !URLUtil.isHttpUrl(input)) {
                    ToastUtils.showCenter("Host格式错误");
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_change_base_url, input));
                // Input equal to the current host, ignoring case, only shows the toast. A
                // different host logs out a signed-in user, stores the host, clears the saved gift
                // data and the gift files on external storage, and exits the app.
                if (!input.equalsIgnoreCase(Api.getHOST())) {
                    if (LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_out_by_change_base_url);
                        loginOut();
                        LoginService.deleteAutoLogin();
                    }
                    SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(SharedPreferencesUtil.KEY_ZHIBO_URL, input);
                    SharedPreferencesUtil.getInstance(MyApp.getContext());
                    SharedPreferencesUtil.saveGift(null);
                    deleteGift();
                    MyApp.getContext().exit();
                }
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * Deletes the direct entries of the external gift directory but leaves the directory itself.
     * It returns early when external storage gives no directory (null) or when the path is not a
     * directory.
     */
    private void deleteGift() {
        File file = MyApp.getContext().getExternalFilesDir(Const.GIFT_PATH);
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (!Utils.isEmpty(files)) {
                for (File f : files) {
                    if (f != null && f.exists()) {
                        f.delete();
                    }
                }
            }
        }
    }
}
