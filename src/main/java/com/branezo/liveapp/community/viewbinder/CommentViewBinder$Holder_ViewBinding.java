/*
 * Binds the views of one comment row to the fields of CommentViewBinder.Holder and later clears
 * them. The constructor looks up each view in the source row by its resource ID. unbind() nulls
 * every field, and it can run only once per binding object.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class CommentViewBinder$Holder_ViewBinding implements Unbinder {
    private CommentViewBinder.Holder target;

    @UiThread
    public CommentViewBinder$Holder_ViewBinding(CommentViewBinder.Holder target, View source) {
        this.target = target;

        // Each lookup fails if the ID is absent from the source view and casts the found view to
        // the field's type. The quoted field name appears only in that failure message.
        target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
        // The divider field is a plain View, so it needs the untyped lookup rather than a cast.
        target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a second unbind()
        // call hits the null check and throws instead of clearing twice.
        CommentViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder stops referencing the
        // row's child views.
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
