/*
 * Looks up six views of a CircleItemViewBinder.Holder by id and casts each to its field's type:
 * circle icon, name, follow button, follower count, check mark and parent layout. unbind sets them
 * all back to null.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CircleItemViewBinder$Holder_ViewBinding implements Unbinder {
  private CircleItemViewBinder.Holder target;

  public CircleItemViewBinder$Holder_ViewBinding(CircleItemViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", ImageView.class);
    target.tvNameCircle = Utils.findRequiredViewAsType(source, R.id.tv_name_circle, "field 'tvNameCircle'", TextView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.ivCheckCircle = Utils.findRequiredViewAsType(source, R.id.iv_check_circle, "field 'ivCheckCircle'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CircleItemViewBinder.Holder target = this.target;
    // Unbinding twice throws because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCircle = null;
    target.tvNameCircle = null;
    target.tvBtnAddAttention = null;
    target.tvAttentionNum = null;
    target.ivCheckCircle = null;
    target.layoutParent = null;
  }
}
