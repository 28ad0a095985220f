/*
 * Butter Knife binding for DataRootActivity. The constructor finds the required FrameLayout with
 * id content and assigns it to frameLayout. unbind clears that field again and throws on a second
 * call.
 */
package com.branezo.liveapp.data;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class DataRootActivity_ViewBinding implements Unbinder {
    private DataRootActivity target;

    public DataRootActivity_ViewBinding(DataRootActivity target) {
        // The one-argument form searches the whole window decor view for the bound view.
        this(target, target.getWindow().getDecorView());
    }

    public DataRootActivity_ViewBinding(DataRootActivity target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DataRootActivity target = this.target;
        // target is nulled before the field is cleared, so any repeated unbind fails here instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
    }
}
