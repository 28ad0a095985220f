/*
 * Looks up the schedule team header's three text views (team name and the left and right column
 * titles) and nulls them all on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ScheduleTeamHeader$Holder_ViewBinding implements Unbinder {
  private ScheduleTeamHeader.Holder target;

  public ScheduleTeamHeader$Holder_ViewBinding(ScheduleTeamHeader.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, naming the field in the message.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleTeamHeader.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.tvTeamName = null;
    target.titleLeft = null;
    target.titleRight = null;
  }
}
