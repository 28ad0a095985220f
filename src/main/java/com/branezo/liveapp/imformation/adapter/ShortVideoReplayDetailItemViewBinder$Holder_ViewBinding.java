/*
 * Connects the five view fields of the reply-detail holder to the views of its inflated layout,
 * and disconnects them later. Each lookup under source must find a view of the named class, or it
 * fails with the field name in its message while the holder is being built. unbind drops its
 * target before clearing each field.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class ShortVideoReplayDetailItemViewBinder$Holder_ViewBinding implements Unbinder {

    private ShortVideoReplayDetailItemViewBinder.Holder target;

    public ShortVideoReplayDetailItemViewBinder$Holder_ViewBinding(ShortVideoReplayDetailItemViewBinder.Holder target, View source) {
        this.target = target;
        target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    }

    @Override
    public void unbind() {
        ShortVideoReplayDetailItemViewBinder.Holder target = this.target;
        // Guards against a double release: once the bindings are cleared, any further unbind
        // throws IllegalStateException rather than touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iconUser = null;
        target.tvLike = null;
        target.tvNickName = null;
        target.tvTime = null;
        target.tvComment = null;
    }
}
