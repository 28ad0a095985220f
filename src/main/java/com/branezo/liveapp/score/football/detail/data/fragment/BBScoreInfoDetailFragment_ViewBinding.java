/*
 * Binds three RecyclerView fields of BBScoreInfoDetailFragment to views looked up by id in the
 * given source view, and nulls them again in unbind. The constructor does the binding, and unbind
 * may run only once per binding object.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBScoreInfoDetailFragment_ViewBinding implements Unbinder {
  private BBScoreInfoDetailFragment target;

  @UiThread
  public BBScoreInfoDetailFragment_ViewBinding(BBScoreInfoDetailFragment target, View source) {
    this.target = target;

    target.recyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recycler_view_good, "field 'recyclerViewGood'", RecyclerView.class);
    target.recyclerViewBad = Utils.findRequiredViewAsType(source, R.id.recycler_view_bad, "field 'recyclerViewBad'", RecyclerView.class);
    target.recyclerViewNeutral = Utils.findRequiredViewAsType(source, R.id.recycler_view_neutral, "field 'recyclerViewNeutral'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBScoreInfoDetailFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind call sees null here and
    // throws rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGood = null;
    target.recyclerViewBad = null;
    target.recyclerViewNeutral = null;
  }
}
