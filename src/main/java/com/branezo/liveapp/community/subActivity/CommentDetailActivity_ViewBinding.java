/*
 * Wires CommentDetailActivity's views after the base class has done its own binding. It looks up
 * each required view in the source view and stores the like, share and comment buttons, the title
 * image and the comment-count text on the activity. Clicks on the three buttons and on the
 * chat-info edit box are routed to the activity's single onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.branezo.liveapp.community.subActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class CommentDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private CommentDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewBtnLike;

  private View viewBtnShare;

  private View viewBtnComment;

  /**
   * The chat-info box is bound for clicks only and has no field on the activity, so this is the
   * only reference unbind has to it.
   */
  private View viewEditChatCommunityInfo;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    // The base class binds its views first, then this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
    viewBtnLike = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", ImageView.class);
    viewBtnComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so findRequiredViewAsType finds and casts them in one step.
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvDotCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_dot_comment_count, "field 'tvDotCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
    viewEditChatCommunityInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLike = null;
    target.btnShare = null;
    target.btnComment = null;
    target.imgTitle = null;
    target.tvDotCommentCount = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes.
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    viewEditChatCommunityInfo.setOnClickListener(null);
    viewEditChatCommunityInfo = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
