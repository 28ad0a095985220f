/*
 * Connects PersonInfoActivity's four SettingItem fields to their views and routes a click on each
 * view to the activity's onClick; unbind undoes all of it. Each view is looked up once and stored
 * both in the target's field and in one of the view fields here. unbind can then clear the
 * listener on the same view object after the target's fields are nulled.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    private View view7f0905c5;
    private View view7f0905c9;
    private View view7f0905cc;
    private View view7f0905c4;

    /**
     * Binds against the activity's window decor view, so the layout must already be set when this
     * runs, or the view lookups below fail.
     */
    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // fails when the view is not a SettingItem.
        view = Utils.findRequiredView(source, R.id.setting_item_change_user_icon, "field 'settingItemIcon' and method 'onClick'");
        target.settingItemIcon = Utils.castView(view, R.id.setting_item_change_user_icon, "field 'settingItemIcon'", SettingItem.class);
        view7f0905c5 = view;
        // DebouncingOnClickListener ignores a click that arrives before the reset posted by the
        // previous click has run, so two very quick taps call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_nick_name, "field 'settingItemNick' and method 'onClick'");
        target.settingItemNick = Utils.castView(view, R.id.setting_item_nick_name, "field 'settingItemNick'", SettingItem.class);
        view7f0905c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_real_name_auth, "field 'settingItemRealName' and method 'onClick'");
        target.settingItemRealName = Utils.castView(view, R.id.setting_item_real_name_auth, "field 'settingItemRealName'", SettingItem.class);
        view7f0905cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_change_password, "field 'settingItemChangePwd' and method 'onClick'");
        target.settingItemChangePwd = Utils.castView(view, R.id.setting_item_change_password, "field 'settingItemChangePwd'", SettingItem.class);
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingItemIcon = null;
        target.settingItemNick = null;
        target.settingItemRealName = null;
        target.settingItemChangePwd = null;

        // The listeners are removed so that the views no longer hold a reference to the activity
        // through their click handlers.
        view7f0905c5.setOnClickListener(null);
        view7f0905c5 = null;
        view7f0905c9.setOnClickListener(null);
        view7f0905c9 = null;
        view7f0905cc.setOnClickListener(null);
        view7f0905cc = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
