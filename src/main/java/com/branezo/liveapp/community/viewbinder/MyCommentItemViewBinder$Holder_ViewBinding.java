/*
 * Wires each view field of a MyCommentItemViewBinder.Holder to its view in the inflated item
 * layout by id, and nulls those fields again on unbind. The title and content fields are typed as
 * GifTextView to match the holder's declarations.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MyCommentItemViewBinder$Holder_ViewBinding implements Unbinder {
    private MyCommentItemViewBinder.Holder target;

    public MyCommentItemViewBinder$Holder_ViewBinding(MyCommentItemViewBinder.Holder target,
                                                      View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the requested
        // class; the quoted field name identifies which one failed.
        target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", GifTextView.class);
    }

    @Override
    public void unbind() {
        MyCommentItemViewBinder.Holder target = this.target;
        // The target is cleared before the fields are nulled, so a repeated unbind fails here
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconUser = null;
        target.ivDelete = null;
        target.tvNickName = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
