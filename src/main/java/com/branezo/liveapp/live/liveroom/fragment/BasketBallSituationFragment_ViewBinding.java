/*
 * Looks up the four views of the basketball situation layout and stores them in the fragment's
 * bound fields; unbind sets those fields back to null.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BasketBallSituationFragment_ViewBinding implements Unbinder {
  private BasketBallSituationFragment target;

  public BasketBallSituationFragment_ViewBinding(BasketBallSituationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout change fails here rather than later with a null field.
    target.recyclerViewSituation = Utils.findRequiredViewAsType(source, R.id.recycler_view_situation, "field 'recyclerViewSituation'", RecyclerView.class);
    target.recyclerViewBtn = Utils.findRequiredViewAsType(source, R.id.recycler_view_btn, "field 'recyclerViewBtn'", RecyclerView.class);
    target.recyclerViewTextLive = Utils.findRequiredViewAsType(source, R.id.recycler_view_text_live, "field 'recyclerViewTextLive'", RecyclerView.class);
    target.tvNoTextLive = Utils.findRequiredViewAsType(source, R.id.tv_no_text_live, "field 'tvNoTextLive'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketBallSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail fast with the exception above.
    this.target = null;

    target.recyclerViewSituation = null;
    target.recyclerViewBtn = null;
    target.recyclerViewTextLive = null;
    target.tvNoTextLive = null;
  }
}
