/*
 * Fills the status icon, team name, medal background and logo fields of a BallFanViewBinder.Holder
 * from the row's views, and nulls them in unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BallFanViewBinder$Holder_ViewBinding implements Unbinder {
    private BallFanViewBinder.Holder target;

    public BallFanViewBinder$Holder_ViewBinding(BallFanViewBinder.Holder target, View source) {
        this.target = target;

        // A missing id, or a view that is not the declared ImageView or TextView, makes the lookup
        // throw an exception that names the field.
        target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.imageLogoBg = Utils.findRequiredViewAsType(source, R.id.image_logo_bg, "field 'imageLogoBg'", ImageView.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        BallFanViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageStatus = null;
        target.tvTeamName = null;
        target.imageLogoBg = null;
        target.imageLogo = null;
    }
}
