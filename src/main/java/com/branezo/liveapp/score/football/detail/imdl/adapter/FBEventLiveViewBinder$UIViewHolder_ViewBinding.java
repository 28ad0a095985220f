/*
 * Generated ButterKnife binding that finds the required RecyclerView in the row view and stores it
 * on the holder; unbind() clears the field and may be called only once.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBEventLiveViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private FBEventLiveViewBinder.UIViewHolder target;

  public FBEventLiveViewBinder$UIViewHolder_ViewBinding(FBEventLiveViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FBEventLiveViewBinder.UIViewHolder target = this.target;
    // A second unbind() finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
