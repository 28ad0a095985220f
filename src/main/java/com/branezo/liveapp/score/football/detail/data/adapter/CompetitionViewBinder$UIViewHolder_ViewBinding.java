/*
 * Binds the nested RecyclerView of a competition row to the holder by id, failing if the layout
 * lacks it. On unbind it clears that field and the target, and it throws if called a second time.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CompetitionViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    private CompetitionViewBinder.UIViewHolder target;

    @UiThread
    public CompetitionViewBinder$UIViewHolder_ViewBinding(CompetitionViewBinder.UIViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompetitionViewBinder.UIViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
