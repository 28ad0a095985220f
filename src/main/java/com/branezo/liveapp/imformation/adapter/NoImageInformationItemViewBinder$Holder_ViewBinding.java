/*
 * Looks up the holder's reads and likes text views in the item view at construction and nulls them
 * on unbind. The target reference is cleared on the first unbind, so a second unbind throws
 * IllegalStateException instead of silently succeeding.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class NoImageInformationItemViewBinder$Holder_ViewBinding implements Unbinder {
    private NoImageInformationItemViewBinder.Holder target;

    public NoImageInformationItemViewBinder$Holder_ViewBinding(NoImageInformationItemViewBinder.Holder target, View source) {
        this.target = target;

        target.reads = Utils.findRequiredViewAsType(source, R.id.reads, "field 'reads'", TextView.class);
        target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    }

    @Override
    public void unbind() {
        NoImageInformationItemViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reads = null;
        target.likes = null;
    }
}
