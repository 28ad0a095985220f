/*
 * Assigns the title, icon, spectrum and layoutSpectrum views of VideoSelectViewBinder.UIViewHolder
 * from an inflated row, and nulls them on unbind. A missing id or wrong view type fails in the
 * constructor. A second unbind() throws because target is cleared on the first.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SpectrumView;

public class VideoSelectViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means the bindings are already
   * released.
   */
  private VideoSelectViewBinder.UIViewHolder target;

  public VideoSelectViewBinder$UIViewHolder_ViewBinding(VideoSelectViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // Expects the project's own SpectrumView type, so the view behind R.id.spectrum must be that
    // widget.
    target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
    target.layoutSpectrum = Utils.findRequiredViewAsType(source, R.id.layout_spectrum, "field 'layoutSpectrum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoSelectViewBinder.UIViewHolder target = this.target;
    // Guards against releasing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.spectrum = null;
    target.layoutSpectrum = null;
  }
}
