/*
 * Fills the @BindView fields of ReplayDetailActivity by finding each id in a root view and
 * checking its type. unbind nulls them all and can run only once.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateLinearLayout;

public class ReplayDetailActivity_ViewBinding implements Unbinder {
  private ReplayDetailActivity target;

  /**
   * Without an explicit root, views are looked up from the window's decor view.
   */
  public ReplayDetailActivity_ViewBinding(ReplayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplayDetailActivity_ViewBinding(ReplayDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if an id is missing or has the wrong type; the
    // quoted field name appears in that error.
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.leftTeamName, "field 'leftTeamName'", TextView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.rightTeamName, "field 'rightTeamName'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.stateLinearLayout, "field 'stateLinearLayout'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplayDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.leftTeamName = null;
    target.rightTeamName = null;
    target.leagueName = null;
    target.score = null;
    target.dateTime = null;
    target.recyclerView = null;
    target.recyclerViewRecommend = null;
    target.stateLinearLayout = null;
  }
}
