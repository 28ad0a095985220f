/*
 * Connects SettingMineActivity to its layout. Each view is looked up by id in the given root,
 * cast, and stored in the activity's field, and the six clickable views get a listener that
 * forwards to clickView. The three switch items are only stored and get no click listener. unbind
 * reverses all of this, clearing every field and listener, and may run only once.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

public class SettingMineActivity_ViewBinding implements Unbinder {
    private SettingMineActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View llRootView;
    private View settingItemQuestionView;
    private View settingItemFeedBackView;
    private View settingItemClearCacheView;
    private View settingItemAboutUsView;
    private View loginOutView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups fail.
     */
    public SettingMineActivity_ViewBinding(SettingMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field and method when the id is missing
     * or has the wrong type. A layout change that drops one of these ids therefore breaks the
     * screen when binding runs.
     */
    public SettingMineActivity_ViewBinding(final SettingMineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'clickView'");
        target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        llRootView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the
        // view to clickView, which then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // These three items are bound by type only; their changes reach the activity through the
        // switch listeners set in initView.
        target.settingItemFloatingWindow = Utils.findRequiredViewAsType(source, R.id.setting_item_floating_window, "field 'settingItemFloatingWindow'", SettingItem.class);
        target.settingItemWifiAutoPlay = Utils.findRequiredViewAsType(source, R.id.setting_item_wifi_auto_play, "field 'settingItemWifiAutoPlay'", SettingItem.class);
        target.settingItemStartLivingTip = Utils.findRequiredViewAsType(source, R.id.setting_item_start_living_tip, "field 'settingItemStartLivingTip'", SettingItem.class);
        view = Utils.findRequiredView(source, R.id.setting_item_question, "field 'settingIteQuestion' and method 'clickView'");
        target.settingIteQuestion = Utils.castView(view, R.id.setting_item_question, "field 'settingIteQuestion'", SettingItem.class);
        settingItemQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_feedback, "field 'settingItemFeedBack' and method 'clickView'");
        target.settingItemFeedBack = Utils.castView(view, R.id.setting_item_feedback, "field 'settingItemFeedBack'", SettingItem.class);
        settingItemFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_clear_cache, "field 'settingItemClearCache' and method 'clickView'");
        target.settingItemClearCache = Utils.castView(view, R.id.setting_item_clear_cache, "field 'settingItemClearCache'", SettingItem.class);
        settingItemClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_about_us, "field 'settingItemAboutUs' and method 'clickView'");
        target.settingItemAboutUs = Utils.castView(view, R.id.setting_item_about_us, "field 'settingItemAboutUs'", SettingItem.class);
        settingItemAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_login_out, "field 'tvLoginOut' and method 'clickView'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_btn_login_out, "field 'tvLoginOut'", TextView.class);
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingMineActivity target = this.target;
        // The first call sets target to null, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.settingItemFloatingWindow = null;
        target.settingItemWifiAutoPlay = null;
        target.settingItemStartLivingTip = null;
        target.settingIteQuestion = null;
        target.settingItemFeedBack = null;
        target.settingItemClearCache = null;
        target.settingItemAboutUs = null;
        target.tvLoginOut = null;

        // Removing the listeners drops their hold on the activity, which each anonymous listener
        // keeps through the captured target.
        llRootView.setOnClickListener(null);
        llRootView = null;
        settingItemQuestionView.setOnClickListener(null);
        settingItemQuestionView = null;
        settingItemFeedBackView.setOnClickListener(null);
        settingItemFeedBackView = null;
        settingItemClearCacheView.setOnClickListener(null);
        settingItemClearCacheView = null;
        settingItemAboutUsView.setOnClickListener(null);
        settingItemAboutUsView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
    }
}
