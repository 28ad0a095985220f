/*
 * Looks up the name label, selection marker and parent layout in an inflated row and stores them
 * into a BallFanMoreMainViewBinder.Holder, then clears them again on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BallFanMoreMainViewBinder$Holder_ViewBinding implements Unbinder {
    private BallFanMoreMainViewBinder.Holder target;

    public BallFanMoreMainViewBinder$Holder_ViewBinding(BallFanMoreMainViewBinder.Holder target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or, for typed lookups, the view has the wrong class.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BallFanMoreMainViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.status = null;
        target.layoutParent = null;
    }
}
