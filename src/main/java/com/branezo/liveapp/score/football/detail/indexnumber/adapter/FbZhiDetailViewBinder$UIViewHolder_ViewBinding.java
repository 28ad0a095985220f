/*
 * Connects FbZhiDetailViewBinder.UIViewHolder to its layout. The constructor finds the hide button
 * and the company and data recycler views by id in the source view and assigns them to the holder,
 * and unbind sets all three fields back to null.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FbZhiDetailViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    private FbZhiDetailViewBinder.UIViewHolder target;

    @UiThread
    public FbZhiDetailViewBinder$UIViewHolder_ViewBinding(FbZhiDetailViewBinder.UIViewHolder target, View source) {
        this.target = target;

        // The field name passed with each lookup is used to describe the view in the error raised
        // when that id is not in the layout.
        target.hideDetailBtn = Utils.findRequiredViewAsType(source, R.id.hideDetailBtn, "field 'hideDetailBtn'", ImageView.class);
        target.recyclerViewCompany = Utils.findRequiredViewAsType(source, R.id.recycler_view_company, "field 'recyclerViewCompany'", RecyclerView.class);
        target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbZhiDetailViewBinder.UIViewHolder target = this.target;
        // target is cleared before the fields are, so a repeated unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hideDetailBtn = null;
        target.recyclerViewCompany = null;
        target.recyclerViewData = null;
    }
}
