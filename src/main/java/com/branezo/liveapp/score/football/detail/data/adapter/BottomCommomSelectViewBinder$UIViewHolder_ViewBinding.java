/*
 * Wires the title TextView of a bottom-select row holder to its layout view by id, and clears that
 * reference again on unbind so the holder no longer points at the view.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BottomCommomSelectViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    private BottomCommomSelectViewBinder.UIViewHolder target;

    @UiThread
    public BottomCommomSelectViewBinder$UIViewHolder_ViewBinding(BottomCommomSelectViewBinder.UIViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomCommomSelectViewBinder.UIViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
