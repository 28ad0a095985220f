/*
 * Looks up the TagFlowLayout with id flow_layout into
 * EventIconDescViewBinder.Holder.eventIconLayout and nulls it on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EventIconDescViewBinder$Holder_ViewBinding implements Unbinder {
    private EventIconDescViewBinder.Holder target;

    public EventIconDescViewBinder$Holder_ViewBinding(EventIconDescViewBinder.Holder target, View source) {
        this.target = target;

        // The field name and the view id differ: the description string names the field, and the
        // lookup throws if the view is missing or is not a TagFlowLayout.
        target.eventIconLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'eventIconLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        EventIconDescViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventIconLayout = null;
    }
}
