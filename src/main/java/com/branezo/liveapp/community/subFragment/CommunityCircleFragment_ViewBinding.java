/*
 * Finds the two lists and the state layout in the fragment's inflated view and stores them on the
 * fragment. unbind clears them once and throws if it is called again.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateLayout;

public class CommunityCircleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CommunityCircleFragment target;

  @UiThread
  public CommunityCircleFragment_ViewBinding(CommunityCircleFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_circle, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    CommunityCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.rvCircle = null;
    target.mStateLayout = null;
  }
}
