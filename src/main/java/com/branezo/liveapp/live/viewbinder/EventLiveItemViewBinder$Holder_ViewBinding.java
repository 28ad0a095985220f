/*
 * Fills EventLiveItemViewBinder.Holder with the event text view and the separator line from the
 * row, and nulls both in unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class EventLiveItemViewBinder$Holder_ViewBinding implements Unbinder {
    private EventLiveItemViewBinder.Holder target;

    public EventLiveItemViewBinder$Holder_ViewBinding(EventLiveItemViewBinder.Holder target, View source) {
        this.target = target;

        target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
        // The separator is looked up by the id line and stored as cutLine, typed only as View.
        target.cutLine = Utils.findRequiredView(source, R.id.line, "field 'cutLine'");
    }

    @Override
    public void unbind() {
        EventLiveItemViewBinder.Holder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEvent = null;
        target.cutLine = null;
    }
}
