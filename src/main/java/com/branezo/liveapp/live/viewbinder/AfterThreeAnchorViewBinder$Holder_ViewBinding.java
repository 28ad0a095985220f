/*
 * Fills the seven view fields of AfterThreeAnchorViewBinder.Holder from its item view and clears
 * them again in unbind. Every lookup is required, so a missing id or a wrong view type throws with
 * the field name in the message. unbind works once; a second call throws IllegalStateException
 * because the target is already null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.SpectrumView;

public class AfterThreeAnchorViewBinder$Holder_ViewBinding implements Unbinder {
    private AfterThreeAnchorViewBinder.Holder target;

    public AfterThreeAnchorViewBinder$Holder_ViewBinding(AfterThreeAnchorViewBinder.Holder target, View source) {
        this.target = target;

        // Each call finds the view by id under source and casts it to the given class; the quoted
        // text only names the field in an error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
        target.layoutAddAttention = Utils.findRequiredViewAsType(source, R.id.layout_add_attention, "field 'layoutAddAttention'", FrameLayout.class);
        target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
        target.ivStateReserved = Utils.findRequiredViewAsType(source, R.id.iv_state_reserved, "field 'ivStateReserved'", ImageView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterThreeAnchorViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, which is how a second unbind is
        // detected.
        this.target = null;

        target.icon = null;
        target.layoutAddAttention = null;
        target.tvBtnAddAttention = null;
        target.tvAnchorName = null;
        target.spectrum = null;
        target.ivStateReserved = null;
        target.tvAttentionNum = null;
    }
}
