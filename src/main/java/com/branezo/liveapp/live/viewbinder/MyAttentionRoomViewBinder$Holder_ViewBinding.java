/*
 * Fills the live-state tag, thumbnail, anchor-name and audience-count views of a
 * MyAttentionRoomViewBinder.Holder from its item view, and nulls them on unbind. The stored target
 * is the only state: the constructor sets it and unbind clears it. Calling unbind a second time
 * throws.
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

public class MyAttentionRoomViewBinder$Holder_ViewBinding implements Unbinder {
  private MyAttentionRoomViewBinder.Holder target;

  @UiThread
  public MyAttentionRoomViewBinder$Holder_ViewBinding(MyAttentionRoomViewBinder.Holder target,
      View source) {
    this.target = target;

    // The tag is looked up as the app's LiveStateTag widget, so the view with this id must be of
    // that type or the lookup throws.
    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAttentionRoomViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTag = null;
    target.ivThumb = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
  }
}
