/*
 * Connects SearchFragment's view fields and clear-history click after the base class binding runs,
 * finding each view by id in the source view. A required view that is missing makes the lookup
 * throw, naming the quoted field or method. unbind clears the fields, removes the click listener
 * and then calls the base unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.branezo.liveapp.live.subfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private SearchFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewClearSearchHistory;


    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        target.cardViewHotSearch = Utils.findRequiredViewAsType(source, R.id.card_recycler_view_hot_search, "field 'cardViewHotSearch'", CardView.class);
        target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
        target.tvTitleHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_search, "field 'tvTitleHotSearch'", TextView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_search_history, "method 'onViewClicked'");

        viewClearSearchHistory = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clearing target first makes any later unbind call fail instead of nulling the fields twice.
     */
    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowLayout = null;
        target.cardViewHotSearch = null;
        target.recyclerViewHotSearch = null;
        target.tvTitleHotSearch = null;
        target.layoutSearch = null;

        viewClearSearchHistory.setOnClickListener(null);
        viewClearSearchHistory = null;

        super.unbind();
    }


}
