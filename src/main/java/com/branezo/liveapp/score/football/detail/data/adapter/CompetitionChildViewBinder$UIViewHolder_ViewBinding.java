/*
 * Looks up the six views of a recent-match row by id and stores them on the holder, failing if the
 * layout lacks any of them; unbind drops all six references and the target so the views can be
 * released.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CompetitionChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    private CompetitionChildViewBinder.UIViewHolder target;

    @UiThread
    public CompetitionChildViewBinder$UIViewHolder_ViewBinding(CompetitionChildViewBinder.UIViewHolder target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
        target.compLv = Utils.findRequiredViewAsType(source, R.id.comp_lv, "field 'compLv'", TextView.class);
        target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The row container is cast to TableRow, so the view with this id in the layout must be
        // one.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
    }

    @Override
    public void unbind() {
        CompetitionChildViewBinder.UIViewHolder target = this.target;
        // Unbinding twice is rejected: the first call nulls the target, so a second one throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.homeName = null;
        target.compLv = null;
        target.awayName = null;
        target.time = null;
        target.layoutParent = null;
    }
}
