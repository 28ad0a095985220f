/*
 * Connects RecommendPlanFragment to its inflated layout by looking up three views by id, casting
 * each one to its declared type, and storing it in the fragment's fields. If an id is missing or
 * its view has the wrong type, the lookup throws. unbind sets the fields back to null.
 */
package com.branezo.liveapp.score.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateLinearLayout;

public class RecommendPlanFragment_ViewBinding implements Unbinder {
  private RecommendPlanFragment target;

  public RecommendPlanFragment_ViewBinding(RecommendPlanFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendPlanFragment target = this.target;
    // Clearing target on the first call makes any later unbind fail here instead of writing to the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
