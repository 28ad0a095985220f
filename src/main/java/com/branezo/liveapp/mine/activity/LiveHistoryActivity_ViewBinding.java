/*
 * Binds three text views of a live-history screen to fields of the target activity and sends
 * clicks on all three to its single onViewClicked handler, on top of the bindings made by the base
 * recycler-view binding. The constructor finds each view in the source view, stores it in the
 * target and keeps its own reference so unbind can detach the click listener later. Unbind may run
 * only once, because a second call throws.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class LiveHistoryActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private LiveHistoryActivity target;

  private View tvQueryView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  public LiveHistoryActivity_ViewBinding(LiveHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveHistoryActivity_ViewBinding(final LiveHistoryActivity target, View source) {
    // The base bindings are made first, before this subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    tvQueryView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHistoryActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captures.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;

    // Base bindings are cleared last, after this subclass's.
    super.unbind();
  }
}
