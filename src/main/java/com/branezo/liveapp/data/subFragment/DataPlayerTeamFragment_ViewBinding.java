/*
 * Attaches DataPlayerTeamFragment's category list and value title to views from the layout, after
 * the parent binding has done its own views. unbind clears both fields, then hands over to the
 * parent unbind.
 */
package com.branezo.liveapp.data.subFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

@SuppressWarnings("ALL")
public class DataPlayerTeamFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private DataPlayerTeamFragment target;

    @UiThread
    public DataPlayerTeamFragment_ViewBinding(DataPlayerTeamFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'rvCategory'", RecyclerView.class);
        target.mDiffTitle = Utils.findRequiredViewAsType(source, R.id.valueTitle, "field 'mDiffTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DataPlayerTeamFragment target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;
        target.mDiffTitle = null;

        // This class's fields are cleared before the parent releases its own bindings.
        super.unbind();

    }
}
