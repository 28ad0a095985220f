/*
 * Fills the banned-user row holder's five view fields from its row view, and clears them again on
 * unbind. All binding happens in the constructor. unbind may run only once per instance: it nulls
 * target first, so a second call throws.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class BannedUserViewBinder$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is null after unbind.
     */
    private BannedUserViewBinder.Holder target;

    @UiThread
    public BannedUserViewBinder$Holder_ViewBinding(BannedUserViewBinder.Holder target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing from the row or the view has
        // another type.
        target.iconBannedUser = Utils.findRequiredViewAsType(source, R.id.icon_banned_user, "field 'iconBannedUser'", CircleImageView.class);
        target.tvLiftTheBan = Utils.findRequiredViewAsType(source, R.id.tv_lift_the_ban, "field 'tvLiftTheBan'", TextView.class);
        target.tvNameBannedUser = Utils.findRequiredViewAsType(source, R.id.tv_name_banned_user, "field 'tvNameBannedUser'", TextView.class);
        target.tvDateBanned = Utils.findRequiredViewAsType(source, R.id.tv_date_banned, "field 'tvDateBanned'", TextView.class);
        // Kept as a plain View, since the holder only toggles its visibility.
        target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BannedUserViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBannedUser = null;
        target.tvLiftTheBan = null;
        target.tvNameBannedUser = null;
        target.tvDateBanned = null;
        target.cutLine = null;
    }
}
