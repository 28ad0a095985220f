/*
 * Connects the four annotated TextView fields of LiveDetailChildFragment to views in the inflated
 * layout and clears them again. The constructor looks up each id as a required TextView. unbind
 * nulls the fields, and because target is nulled too, a second call throws IllegalStateException.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LiveDetailChildFragment_ViewBinding implements Unbinder {
    private LiveDetailChildFragment target;
    
    public LiveDetailChildFragment_ViewBinding(LiveDetailChildFragment target, View view) {
        this.target = target;
        
        // The quoted field name goes into the error raised when the id is missing or the view is
        // not a TextView.
        target.titleLeft = Utils.findRequiredViewAsType(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        target.titleMiddle = Utils.findRequiredViewAsType(view, R.id.title_middle, "field 'titleMiddle'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(view, R.id.title_right, "field 'titleRight'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(view, R.id.noData, "field 'noData'", TextView.class);
    }
    
    @Override
    public void unbind() {
        LiveDetailChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.titleLeft = null;
        target.titleMiddle = null;
        target.titleRight = null;
        target.noData = null;
    }
}
