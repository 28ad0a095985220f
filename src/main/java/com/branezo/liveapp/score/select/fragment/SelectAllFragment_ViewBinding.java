/*
 * Connects SelectAllFragment's fields and click handler to its inflated layout and undoes that
 * connection on unbind. The constructor looks up each required view by id, fills tvHideCount,
 * tvConfirm and indexableLayout, and routes clicks on the confirm, select-all and select-reverse
 * views to onViewClicked through ButterKnife's debouncing listener. It keeps the three clicked
 * views so unbind can remove their listeners.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAllFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * Holds the fragment between construction and unbind; it is null afterwards.
     */
    private SelectAllFragment target;

    private View tvConfirmView;
    private View tvSelectAllView;
    private View tvSelectReverseView;

    public SelectAllFragment_ViewBinding(final SelectAllFragment target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife's findRequired lookups throw, with the given description, if the id is
        // missing from the layout or the view has the wrong type.
        target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a fast double tap on confirm does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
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
     * Calling unbind a second time throws IllegalStateException, because target was cleared on the
     * first call.
     */
    @Override
    public void unbind() {
        SelectAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvHideCount = null;
        target.tvConfirm = null;
        target.indexableLayout = null;

        // The listeners are removed so the views no longer hold references to the fragment, and
        // then the base class clears its own bindings.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvSelectReverseView.setOnClickListener(null);
        tvSelectReverseView = null;

        super.unbind();
    }
}
