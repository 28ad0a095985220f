/*
 * Looks up the five text views of a schedule row (time, competition, home team, away team and
 * interval) and nulls all of them on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  private ScheduleViewBinder.Holder target;

  public ScheduleViewBinder$Holder_ViewBinding(ScheduleViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running again.
    this.target = null;

    target.tvTime = null;
    target.tvCompetition = null;
    target.tvHomeTeam = null;
    target.tvAwayTeam = null;
    target.tvInterval = null;
  }
}
