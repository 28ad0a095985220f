/*
 * Butter Knife binding: after the base class binds its views, it looks up
 * state_layout_recycler_view and assigns it to mStateLayout, and on unbind it clears that field
 * and then the base bindings.
 */
package com.branezo.liveapp.imformation.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.youqiu.statelayout.StateRelativeLayout;

public class InformationChildFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private InformationChildFragment target;

    public InformationChildFragment_ViewBinding(InformationChildFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateRelativeLayout.class);
    }

    @Override
    public void unbind() {
        InformationChildFragment target = this.target;
        // target is cleared before the field, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;

        super.unbind();
    }
}
