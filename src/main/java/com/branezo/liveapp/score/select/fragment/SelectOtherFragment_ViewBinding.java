/*
 * Connects SelectOtherFragment's two text fields and its click handler to the inflated layout, and
 * removes them on unbind. The constructor finds each required view by id, assigns tvHideCount and
 * tvConfirm, and sends clicks on the confirm, select-all and select-reverse views to onViewClicked
 * through debouncing listeners. It stores those three views so unbind can clear their listeners
 * before passing control to the base class.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class SelectOtherFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; the null check there relies on this.
     */
    private SelectOtherFragment target;

    private View tvConfirmView;
    private View tvSelectAllView;
    private View tvSelectReverseView;

    public SelectOtherFragment_ViewBinding(final SelectOtherFragment target, View source) {
        super(target, source);

        this.target = target;

        // The required lookups throw with the given field description when the layout lacks the id
        // or holds another view type.
        target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // All three listeners forward to the same onViewClicked, which tells the views apart by
        // their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_reverse, "method 'onViewClicked'");
        tvSelectReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException; otherwise the fields and listeners are cleared
     * before the base unbind runs.
     */
    @Override
    public void unbind() {
        SelectOtherFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHideCount = null;
        target.tvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvSelectReverseView.setOnClickListener(null);
        tvSelectReverseView = null;

        super.unbind();
    }
}
