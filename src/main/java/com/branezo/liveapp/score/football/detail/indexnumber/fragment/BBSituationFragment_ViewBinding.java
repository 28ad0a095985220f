/*
 * Binds the recycler_view of a BBSituationFragment into its recyclerView field on construction and
 * clears it on unbind. findRequiredViewAsType fails when the view is absent, and a second unbind
 * throws because target is already null.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBSituationFragment_ViewBinding implements Unbinder {
  private BBSituationFragment target;

  @UiThread
  public BBSituationFragment_ViewBinding(BBSituationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
