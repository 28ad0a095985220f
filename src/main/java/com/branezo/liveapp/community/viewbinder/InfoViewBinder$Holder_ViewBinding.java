/*
 * Wires each view field of an InfoViewBinder.Holder to its view in the inflated item layout, and
 * clears those fields again on unbind. The constructor must run on the item's root view before the
 * holder is bound.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.RichGifTextView;

public class InfoViewBinder$Holder_ViewBinding implements Unbinder {
    private InfoViewBinder.Holder target;

    public InfoViewBinder$Holder_ViewBinding(InfoViewBinder.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts it to the given class. It
        // throws if the view is missing or has another type, and the quoted field name appears in
        // that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
        target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichGifTextView.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'tagName'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoViewBinder.Holder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the view tree; reading any field
        // after this point gives null.
        target.tvTitle = null;
        target.iconUser = null;
        target.tvBtnAddAttention = null;
        target.tvNickName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tagName = null;
    }
}
