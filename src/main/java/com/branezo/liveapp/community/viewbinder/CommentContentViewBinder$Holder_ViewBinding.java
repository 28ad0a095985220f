/*
 * Looks up every view field of a CommentContentViewBinder.Holder by resource id inside a root
 * view, and clears those fields again on unbind. All lookups happen together in the constructor
 * and each one is required, so a layout that lacks one of these ids, or holds a view of another
 * type under one, fails at construction. unbind nulls the same fields and can succeed only once
 * per instance.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.RichGifTextView;

public class CommentContentViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private CommentContentViewBinder.Holder target;

  public CommentContentViewBinder$Holder_ViewBinding(CommentContentViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. The quoted field name is used only to
    // describe the failure when the id is absent or the type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichGifTextView.class);
    // The two separator lines are plain View fields, so they are found without a cast.
    target.tvStatesCutLineTop = Utils.findRequiredView(source, R.id.tv_states_cut_line_top, "field 'tvStatesCutLineTop'");
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvStatesCutLineBottom = Utils.findRequiredView(source, R.id.tv_states_cut_line_bottom, "field 'tvStatesCutLineBottom'");
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", FrameLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", FrameLayout.class);
    target.tvFriendCircle = Utils.findRequiredViewAsType(source, R.id.tv_friend_circle, "field 'tvFriendCircle'", FrameLayout.class);
    target.flLike = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'flLike'", FrameLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentContentViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call throws
    // IllegalStateException and does not run again.
    this.target = null;

    target.tvTitle = null;
    target.iconUser = null;
    target.tvBtnAddAttention = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvStatesCutLineTop = null;
    target.tvStates = null;
    target.tvStatesCutLineBottom = null;
    target.tvReport = null;
    target.tvWechat = null;
    target.tvFriendCircle = null;
    target.flLike = null;
    target.tvLike = null;
  }
}
