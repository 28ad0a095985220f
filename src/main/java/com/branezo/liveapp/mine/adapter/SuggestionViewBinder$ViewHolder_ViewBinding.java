/*
 * Connects the preview and remove ImageViews of a SuggestionViewBinder.ViewHolder to views found
 * by id in the row, and releases them in unbind, which may be called only once.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SuggestionViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionViewBinder.ViewHolder target;

  @UiThread
  public SuggestionViewBinder$ViewHolder_ViewBinding(SuggestionViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.ivPreview = null;
    target.ivRemove = null;
  }
}
