/*
 * Fills logo, tvName and tvStatus of BallFanMoreDetailViewBinder.Holder and nulls them in unbind.
 * A missing or wrongly typed view throws, and a second unbind throws IllegalStateException.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BallFanMoreDetailViewBinder$Holder_ViewBinding implements Unbinder {
    private BallFanMoreDetailViewBinder.Holder target;

    public BallFanMoreDetailViewBinder$Holder_ViewBinding(BallFanMoreDetailViewBinder.Holder target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        BallFanMoreDetailViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind detectable.
        this.target = null;

        target.logo = null;
        target.tvName = null;
        target.tvStatus = null;
    }
}
