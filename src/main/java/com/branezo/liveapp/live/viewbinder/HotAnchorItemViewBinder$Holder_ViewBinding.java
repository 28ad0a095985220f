/*
 * Connects a hot-anchor item holder to the four views of its row layout, and later disconnects
 * them. The constructor finds each view by id under the given root and stores it in the holder's
 * field. Each typed lookup throws if the id is missing or the view has another type. unbind nulls
 * all four fields.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class HotAnchorItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here makes a second unbind call throw.
   */
  private HotAnchorItemViewBinder.Holder target;

  @UiThread
  public HotAnchorItemViewBinder$Holder_ViewBinding(HotAnchorItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_hot_anchor, "field 'icon'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.ivAddAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAnchorItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvAnchorName = null;
    target.tvAttentionNum = null;
    target.ivAddAttention = null;
  }
}
