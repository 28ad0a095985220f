/*
 * Binds three views of FootBallSituationFragment's layout into its fields by id when constructed,
 * and unbind() clears them again. The constructor resolves each view through ButterKnife's
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has the wrong type.
 * unbind() may run only once per binding.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.flyco.tablayout.SegmentTabLayout;

public class FootBallSituationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private FootBallSituationFragment target;

  public FootBallSituationFragment_ViewBinding(FootBallSituationFragment target, View source) {
    this.target = target;

    target.tlSituation = Utils.findRequiredViewAsType(source, R.id.tl_situation, "field 'tlSituation'", SegmentTabLayout.class);
    target.recyclerViewIndex = Utils.findRequiredViewAsType(source, R.id.recycler_view_index, "field 'recyclerViewIndex'", RecyclerView.class);
    target.recyclerViewEvent = Utils.findRequiredViewAsType(source, R.id.recycler_view_event, "field 'recyclerViewEvent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootBallSituationFragment target = this.target;
    // A second unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its view is gone.
    target.tlSituation = null;
    target.recyclerViewIndex = null;
    target.recyclerViewEvent = null;
  }
}
