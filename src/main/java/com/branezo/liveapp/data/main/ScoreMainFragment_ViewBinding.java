/*
 * Binds ScoreMainFragment's two icons: it finds the settings and selectBtn views, stores them in
 * ivSetting and ivSelect, and sends their clicks to onViewClicked. unbind undoes this before the
 * base class unbinds.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class ScoreMainFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ScoreMainFragment target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View settingsView;
    private View selectBtnView;

    public ScoreMainFragment_ViewBinding(ScoreMainFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the layout lacks the view, naming the field and method in the
        // message.
        View settingsClickView = Utils.findRequiredView(source, R.id.settings, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(settingsClickView, R.id.settings, "field 'ivSetting'", ImageView.class);
        settingsView = settingsClickView;
        // The debouncing listener drops clicks that arrive in quick succession after one has been
        // handled.
        settingsClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View selectClickView = Utils.findRequiredView(source, R.id.selectBtn, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(selectClickView, R.id.selectBtn, "field 'ivSelect'", ImageView.class);
        selectBtnView = selectClickView;
        selectClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreMainFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivSetting = null;
        target.ivSelect = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        // The base bindings are cleared last.
        super.unbind();
    }
}
