/*
 * Connects a FeedBackPreviewImageViewBinder.ViewHolder to its item view: the constructor finds the
 * preview and remove ImageViews by id in source and stores them on the holder, and unbind later
 * nulls those fields and drops the holder reference.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FeedBackPreviewImageViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackPreviewImageViewBinder.ViewHolder target;

  public FeedBackPreviewImageViewBinder$ViewHolder_ViewBinding(
      FeedBackPreviewImageViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackPreviewImageViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.ivRemove = null;
  }
}
