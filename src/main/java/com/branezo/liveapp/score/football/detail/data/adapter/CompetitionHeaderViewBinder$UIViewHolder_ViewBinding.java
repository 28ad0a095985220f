/*
 * Finds the team-name view and the two column-title views of a competition header row by id and
 * stores them on the holder, failing if any is missing. Unbind clears the three fields and then
 * the target, and a repeated unbind throws because the target is already null.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CompetitionHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    private CompetitionHeaderViewBinder.UIViewHolder target;

    @UiThread
    public CompetitionHeaderViewBinder$UIViewHolder_ViewBinding(CompetitionHeaderViewBinder.UIViewHolder target, View source) {
        this.target = target;

        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        CompetitionHeaderViewBinder.UIViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTeamName = null;
        target.titleLeft = null;
        target.titleRight = null;
    }
}
