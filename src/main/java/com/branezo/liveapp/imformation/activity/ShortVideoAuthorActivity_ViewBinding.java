/*
 * Connects the author screen's header views, tab-area views and the two follow buttons to their
 * layout views, using ButterKnife's helpers. Both follow buttons, the one in the collapsing header
 * and the one in the toolbar, send their clicks to onAttentionCLick. The constructor runs after
 * the base tab binding has set inherited views, and unbind clears every field it assigned,
 * detaches both click listeners and then lets the base binding clear its own. Calling unbind a
 * second time throws.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class ShortVideoAuthorActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private ShortVideoAuthorActivity target;

  /**
   * Holds the header follow button so unbind can detach its listener after target is cleared.
   */
  private View view7f0901c3;

  /**
   * Holds the toolbar follow button for the same reason.
   */
  private View view7f0901c2;

  public ShortVideoAuthorActivity_ViewBinding(ShortVideoAuthorActivity target) {
    // Uses the window's root view so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoAuthorActivity_ViewBinding(final ShortVideoAuthorActivity target, View source) {
    // The base binding runs first, so the inherited tab views are bound before these fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view is not of the given
    // class, naming the field in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name_header, "field 'tvHeaderName'", TextView.class);
    target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon_header, "field 'ivHeaderIcon'", ImageView.class);
    // This view is both stored in a field and given a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.fl_attention_btn_header, "field 'flHeaderAttention' and method 'onAttentionCLick'");
    target.flHeaderAttention = Utils.castView(view, R.id.fl_attention_btn_header, "field 'flHeaderAttention'", FrameLayout.class);
    view7f0901c3 = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttentionCLick(p0);
      }
    });
    target.tvHeaderAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_header, "field 'tvHeaderAttention'", TextView.class);
    target.rlAuthorInfo = Utils.findRequiredViewAsType(source, R.id.rl_author_info, "field 'rlAuthorInfo'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFans'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_attention_btn, "field 'flAttention' and method 'onAttentionCLick'");
    target.flAttention = Utils.castView(view, R.id.fl_attention_btn, "field 'flAttention'", FrameLayout.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttentionCLick(p0);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortVideoAuthorActivity target = this.target;
    // target is nulled on the first call, so this check makes any repeat call fail instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeaderName = null;
    target.ivHeaderIcon = null;
    target.flHeaderAttention = null;
    target.tvHeaderAttention = null;
    target.rlAuthorInfo = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.tvName = null;
    target.tvFans = null;
    target.ivIcon = null;
    target.flAttention = null;
    target.tvAttention = null;

    // Listeners are removed so the buttons no longer hold callbacks that point back at the
    // activity.
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
