/*
 * Binds the layout views of PostingActivity into its fields and sends clicks on the post button,
 * topic selector, add-image button and back icon to the single handler target.onViewClicked. The
 * constructor looks up and casts each view, and unbind clears both the fields and the listeners.
 * Each bound view is required, so a layout that lacks any of these ids fails at bind time rather
 * than later.
 */
package com.branezo.liveapp.community.subActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengrendan.xrich.RichTextEditor;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateRelativeLayout;

public class PostingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it empty and throws.
   */
  private PostingActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners, including the back icon,
   * which has no field on the target.
   */
  private View viewTvPost;

  private View viewTvSelectTopic;

  private View viewBtnAddImage;

  private View viewIvBack;

  public PostingActivity_ViewBinding(PostingActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PostingActivity_ViewBinding(final PostingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    viewTvPost = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    target.stateLayoutPosting = Utils.findRequiredViewAsType(source, R.id.state_layout_posting, "field 'stateLayoutPosting'", StateRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_topic, "field 'tv_select_topic' and method 'onViewClicked'");
    target.tv_select_topic = Utils.castView(view, R.id.tv_select_topic, "field 'tv_select_topic'", TextView.class);
    viewTvSelectTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnExpression = Utils.findRequiredViewAsType(source, R.id.btn_expression, "field 'btnExpression'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    viewBtnAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    // The back icon is bound only for its click handler, with no field assigned on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the target's fields can still be cleared after this.target is set
    // to null.
    PostingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.editTitle = null;
    target.etNewContent = null;
    target.stateLayoutPosting = null;
    target.tv_select_topic = null;
    target.btnExpression = null;
    target.btnAddImage = null;
    target.tvCountNum = null;
    target.elEmotion = null;
    target.inputLayout = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
    viewTvSelectTopic.setOnClickListener(null);
    viewTvSelectTopic = null;
    viewBtnAddImage.setOnClickListener(null);
    viewBtnAddImage = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
