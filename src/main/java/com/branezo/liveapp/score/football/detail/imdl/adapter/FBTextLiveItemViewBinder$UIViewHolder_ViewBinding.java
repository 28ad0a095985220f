/*
 * Generated ButterKnife binding that looks up the six views of a text-live item and assigns them
 * to the holder; unbind() nulls them all and fails if called twice.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBTextLiveItemViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private FBTextLiveItemViewBinder.UIViewHolder target;

  public FBTextLiveItemViewBinder$UIViewHolder_ViewBinding(FBTextLiveItemViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // teamColor and line are looked up as plain View with no cast, while the other four are cast
    // to their widget types; a missing id throws during construction.
    target.teamColor = Utils.findRequiredView(source, R.id.teamColor, "field 'teamColor'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FBTextLiveItemViewBinder.UIViewHolder target = this.target;
    // Throwing here stops a repeat unbind from running once the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamColor = null;
    target.time = null;
    target.img = null;
    target.text = null;
    target.line = null;
    target.layoutParent = null;
  }
}
