/*
 * Wires a SearchActivity to its views: it stores the cancel label, the clear icon and the search
 * box in the activity's fields, and routes taps on the first two to cancelSearch and
 * clearSearchInput. The two clickable views are also kept here so unbind can detach their
 * listeners. Unbind must follow the constructor and may run only once.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
	private SearchActivity target;

	private View viewCancelSearch;
	private View viewClear;

	public SearchActivity_ViewBinding(SearchActivity target) {
		// Binds against the whole window content, so the activity's layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public SearchActivity_ViewBinding(final SearchActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'cancelSearch'");
		target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
		viewCancelSearch = view;
		// The debouncing listener swallows a repeated click that comes right after another, so a
		// double tap does not run cancelSearch twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.cancelSearch(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
		target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
		viewClear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clearSearchInput(clicked);
			}
		});
		target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
	}

	@Override
	public void unbind() {
		SearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCancelSearch = null;
		target.ivClear = null;
		target.editSearch = null;

		// Listeners are cleared because they hold the activity.
		viewCancelSearch.setOnClickListener(null);
		viewCancelSearch = null;
		viewClear.setOnClickListener(null);
		viewClear = null;
	}
}
