/*
 * Binds AnchorSearchActivity's views with ButterKnife. The constructor looks up the cancel text,
 * clear icon and search box by id under the given root view and stores them in the activity's
 * fields. Clicks on the first two are routed to cancelSearch and clearSearchInput. unbind undoes
 * all of this and may run only once.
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

public class AnchorSearchActivity_ViewBinding implements Unbinder {
	private AnchorSearchActivity target;

	/**
	 * These two fields keep the clickable views so unbind can detach the listeners set on them.
	 */
	private View view7f0906f3;
	private View view7f0902b9;

	public AnchorSearchActivity_ViewBinding(AnchorSearchActivity target) {
		// Uses the window's decor view as the root, so the ids are searched across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public AnchorSearchActivity_ViewBinding(final AnchorSearchActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'cancelSearch'");
		target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
		view7f0906f3 = view;
		// A debouncing listener, so a quick second tap does not call cancelSearch again.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.cancelSearch(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
		target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
		view7f0902b9 = view;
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
		AnchorSearchActivity target = this.target;
		// target is set to null just below, so a second unbind call fails here instead of touching
		// cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCancelSearch = null;
		target.ivClear = null;
		target.editSearch = null;

		// Removing the listeners drops their references to the activity.
		view7f0906f3.setOnClickListener(null);
		view7f0906f3 = null;
		view7f0902b9.setOnClickListener(null);
		view7f0902b9 = null;
	}
}
