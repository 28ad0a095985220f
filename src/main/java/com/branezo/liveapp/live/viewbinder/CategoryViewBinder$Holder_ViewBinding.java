/*
 * Binds the title, see-more label, parent layout and underline views of a category header row into
 * a CategoryViewBinder.Holder, and releases them in unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CategoryViewBinder$Holder_ViewBinding implements Unbinder {
    private CategoryViewBinder.Holder target;

    public CategoryViewBinder$Holder_ViewBinding(CategoryViewBinder.Holder target, View source) {
        this.target = target;

        // Typed lookups throw when the id is missing from the inflated layout or the view is not
        // of the declared class; underLine is taken as a plain View.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", RelativeLayout.class);
        target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
    }

    @Override
    public void unbind() {
        CategoryViewBinder.Holder target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSeeMore = null;
        target.layout_parent = null;
        target.underLine = null;
    }
}
