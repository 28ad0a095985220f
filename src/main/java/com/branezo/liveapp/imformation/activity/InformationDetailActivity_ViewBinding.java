/*
 * Connects an activity's share, like and comment image buttons, a comment-count text view and one
 * more clickable view to their layout views using ButterKnife's helpers. Clicks on all four
 * clickable views go to the single onViewClicked method, which receives the clicked view. The
 * constructor binds everything after the base binding has run, and unbind undoes it in the reverse
 * spirit: fields cleared, listeners detached, then the base binding released. Each clickable view
 * is also kept in a field so unbind can reach it after the target is gone.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class InformationDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private InformationDetailActivity target;
    private View view7f0900c8;
    private View view7f0900b8;
    private View view7f0900ae;
    private View view7f090185;

    public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
        // The decor view is the window's root, so every id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
        // The base class binds its own fields first, so the target's inherited views are ready
        // before these are set.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails at once if the layout has no such id, and the description string
        // names which field or method needed it.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        view7f0900c8 = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // handled, so rapid taps don't call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
        target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", ImageView.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDotCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_dot_comment_count, "field 'tvDotCommentCount'", TextView.class);
        // Only a click handler is bound here, not a field, so this view is held only in
        // view7f090185 for unbind.
        view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        InformationDetailActivity target = this.target;
        // A second unbind call reaches this check and throws, because the first call nulled
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnShare = null;
        target.btnLike = null;
        target.btnComment = null;
        target.tvDotCommentCount = null;
        // Listeners are removed so the views stop holding click callbacks that point back at the
        // activity.
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        // The base binding is released last, after this class has cleared everything it set.
        super.unbind();
    }
}
