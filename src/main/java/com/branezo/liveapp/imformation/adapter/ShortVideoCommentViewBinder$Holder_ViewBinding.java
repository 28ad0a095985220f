/*
 * Wires the eight views of a short-video comment holder from the item view and nulls them on
 * unbind. Every lookup is required, so a missing id fails at construction. The target reference is
 * cleared on the first unbind, so a second unbind throws.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class ShortVideoCommentViewBinder$Holder_ViewBinding implements Unbinder {
    private ShortVideoCommentViewBinder.Holder target;

    /**
     * Every field except cutLine is fetched with a type check against its declared class.
     */
    public ShortVideoCommentViewBinder$Holder_ViewBinding(ShortVideoCommentViewBinder.Holder target, View source) {
        this.target = target;

        target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
        // cutLine is a plain View, so it needs no cast and no type check.
        target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    }

    /**
     * The holder is captured and this.target cleared before the fields are nulled, so a repeated
     * call hits the guard rather than nulling twice.
     */
    @Override
    public void unbind() {
        ShortVideoCommentViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconUser = null;
        target.tvNickName = null;
        target.tvComment = null;
        target.cutLine = null;
        target.tvTime = null;
        target.layoutReply = null;
        target.tvCommentCount = null;
        target.tvLike = null;
    }
}
