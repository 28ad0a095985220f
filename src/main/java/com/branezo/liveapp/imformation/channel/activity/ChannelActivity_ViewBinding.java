/*
 * Connects ChannelActivity's tv_btn_edit view to its tvBtnEdit field and sends the view's clicks
 * to onViewClicked. The parent binding is set up first, and unbind undoes the work in reverse.
 */
package com.branezo.liveapp.imformation.channel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

/**
 * 频道定制
 */
public class ChannelActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private ChannelActivity target;

    private View tvBtnEditView;

    @UiThread
    public ChannelActivity_ViewBinding(ChannelActivity target) {
        // With only an activity given, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws, naming the field and method, if the layout has no tv_btn_edit.
        View view = Utils.findRequiredView(source, R.id.tv_btn_edit, "field 'tvBtnEdit' and method 'onViewClicked'");
        target.tvBtnEdit = Utils.castView(view, R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
        tvBtnEditView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so the edit mode is not toggled twice
        // by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChannelActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBtnEdit = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbind.
        tvBtnEditView.setOnClickListener(null);
        tvBtnEditView = null;

        super.unbind();
    }
}
