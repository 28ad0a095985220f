/*
 * Connects ExpertSearchActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debouncing click listeners that forward
 * to clearSearchInput, onViewClicked and cancelSearch. Views that carry listeners are also kept
 * here so that unbind can detach them. unbind clears those fields and listeners and then calls the
 * parent unbind; a second call throws because the target is already null.
 */
package com.branezo.liveapp.recommend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExpertSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private ExpertSearchActivity target;

    private View viewIvClear;
    private View viewIvClearSearchHistory;
    private View viewTvCancelSearch;

    public ExpertSearchActivity_ViewBinding(ExpertSearchActivity target) {
        // Without a given root view, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ExpertSearchActivity_ViewBinding(ExpertSearchActivity target, View source) {
        // The parent binding runs first and sets up the fields declared in the base activity.
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
        // The clear icon is both a field and a click target, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        // DebouncingOnClickListener filters out repeated taps that come in quick succession before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearchInput(p0);
            }
        });
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);

        viewIvClearSearchHistory = Utils.findRequiredView(source, R.id.iv_clear_search_history, "method 'onViewClicked'");
        viewIvClearSearchHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        viewTvCancelSearch = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'cancelSearch'");
        viewTvCancelSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelSearch(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertSearchActivity target = this.target;
        // Bindings can be cleared only once; target is set to null before the fields are cleared,
        // so a repeat call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.layoutSearch = null;
        target.flowLayout = null;

        viewIvClear.setOnClickListener(null);
        viewIvClear = null;

        viewIvClearSearchHistory.setOnClickListener(null);
        viewIvClearSearchHistory = null;

        viewTvCancelSearch.setOnClickListener(null);
        viewTvCancelSearch = null;

        // The parent unbind runs last, after this class's own references are released.
        super.unbind();
    }
}
