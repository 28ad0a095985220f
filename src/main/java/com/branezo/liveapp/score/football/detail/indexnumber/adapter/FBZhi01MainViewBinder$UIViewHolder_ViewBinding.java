/*
 * Connects FBZhi01MainViewBinder.UIViewHolder to its layout. The constructor finds recycler_view
 * in the source view and stores it in the holder's recyclerView field, and unbind clears that
 * field again.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBZhi01MainViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    private FBZhi01MainViewBinder.UIViewHolder target;

    @UiThread
    public FBZhi01MainViewBinder$UIViewHolder_ViewBinding(FBZhi01MainViewBinder.UIViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FBZhi01MainViewBinder.UIViewHolder target = this.target;
        // Unbinding works once: target is nulled on the first call, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
