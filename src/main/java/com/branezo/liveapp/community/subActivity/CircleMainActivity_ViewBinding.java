/*
 * Connects CircleMainActivity's annotated fields and click methods to the views of its layout, and
 * later undoes that connection. The constructor lets the superclass bind first, then looks up each
 * view by id under the root view, casts it to the field's type and stores it on the activity.
 * Three clickable views are also kept here so unbind can remove their listeners. unbind can run
 * only once: it clears the activity's fields, then the listeners, then leaves the rest to the
 * superclass.
 */
package com.branezo.liveapp.community.subActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class CircleMainActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private CircleMainActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the next two
   * fields.
   */
  private View view7f0906e8;

  private View view7f0906e7;

  private View view7f0901cd;

  public CircleMainActivity_ViewBinding(CircleMainActivity target) {
    // Binds against the window's decor view, so any view inside the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CircleMainActivity_ViewBinding(final CircleMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must stay in step.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.iconCircleHeader = Utils.findRequiredViewAsType(source, R.id.icon_circle_header, "field 'iconCircleHeader'", CircleImageView.class);
    // Both follow buttons call onViewClicked(View), which tells them apart by id.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // send two follow requests.
    view = Utils.findRequiredView(source, R.id.tv_btn_add_attention_header, "field 'tvBtnAddAttentionHeader' and method 'onViewClicked'");
    target.tvBtnAddAttentionHeader = Utils.castView(view, R.id.tv_btn_add_attention_header, "field 'tvBtnAddAttentionHeader'", TextView.class);
    view7f0906e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogoCircle = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogoCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention' and method 'onViewClicked'");
    target.tvBtnAddAttention = Utils.castView(view, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    view7f0906e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvDesc'", TextView.class);
    target.layoutCircleInfo = Utils.findRequiredViewAsType(source, R.id.layout_circle_info, "field 'layoutCircleInfo'", ConstraintLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The posting button has no field; it only gets a listener, which calls the no-argument
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CircleMainActivity target = this.target;
    // A second call throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBg = null;
    target.iconCircleHeader = null;
    target.tvBtnAddAttentionHeader = null;
    target.ivLogoCircle = null;
    target.tvBtnAddAttention = null;
    target.tvCircleName = null;
    target.tvDiscussCount = null;
    target.tvAttentionCount = null;
    target.tvDesc = null;
    target.layoutCircleInfo = null;
    target.appBarLayout = null;

    // The listeners are cleared so these views no longer reference the activity through their
    // callbacks.
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
    view7f0906e7.setOnClickListener(null);
    view7f0906e7 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
