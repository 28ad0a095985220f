/*
 * Attaches an OfflineRecommendLiveViewBinder.Holder to the six views of its row: thumbnail, title,
 * live-state tag, category, anchor name and audience count. The constructor looks each one up by
 * id in the item view and assigns the holder's field. unbind drops the holder reference first and
 * then nulls every field. It throws if the bindings were already cleared.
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
import com.branezo.liveapp.widget.LiveStateTag;

public class OfflineRecommendLiveViewBinder$Holder_ViewBinding implements Unbinder {
  private OfflineRecommendLiveViewBinder.Holder target;

  @UiThread
  public OfflineRecommendLiveViewBinder$Holder_ViewBinding(
      OfflineRecommendLiveViewBinder.Holder target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This lookup is typed to LiveStateTag. The ids and types here must agree with the row layout
    // and with the holder's @BindView annotations, or construction throws.
    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OfflineRecommendLiveViewBinder.Holder target = this.target;
    // Clearing target before the fields means a repeated unbind fails at this check rather than
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
    target.stateTag = null;
    target.tvCategory = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
  }
}
