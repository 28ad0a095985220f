/*
 * Connects BBLiveDetailFragment's four title text fields to views found under a given root, and
 * later clears them. The constructor requires each id to resolve to a TextView and fails
 * otherwise. unbind nulls the fields and drops its target, so a second unbind throws
 * IllegalStateException.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBLiveDetailFragment_ViewBinding implements Unbinder {
    private BBLiveDetailFragment target;

    public BBLiveDetailFragment_ViewBinding(BBLiveDetailFragment target, View source) {
        this.target = target;

        target.titleScore = Utils.findRequiredViewAsType(source, R.id.title_score, "field 'titleScore'", TextView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        BBLiveDetailFragment target = this.target;
        // Reading the target into a local first lets the fields be cleared after the binder has
        // given up its own reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleScore = null;
        target.titleLeft = null;
        target.titleCenter = null;
        target.titleRight = null;
    }
}
