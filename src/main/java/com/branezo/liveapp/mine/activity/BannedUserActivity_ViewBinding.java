/*
 * Binds BannedUserActivity's search field and clear button by view id, on top of the base class
 * bindings, and routes clear-button clicks to onViewClicked through a debouncing listener. unbind
 * undoes this in reverse order: it detaches the listener, nulls the fields and then calls the base
 * unbind. A second unbind throws because target is already null.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class BannedUserActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private BannedUserActivity target;

    private View ivClearView;

    public BannedUserActivity_ViewBinding(BannedUserActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BannedUserActivity_ViewBinding(final BannedUserActivity target, View source) {
        super(target, source);
        this.target = target;

        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        // The clicked view is kept so that unbind can remove its listener.
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BannedUserActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.ivClear = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;

        super.unbind();
    }
}
