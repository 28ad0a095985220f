/*
 * Connects the eight TextView fields of a LiveHistoryViewBinder.Holder to the views with matching
 * ids inside an inflated row, and clears them again on unbind. The constructor looks up and casts
 * each view once. unbind nulls the same fields and works only once, because it clears the stored
 * target before releasing the fields.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LiveHistoryViewBinder$Holder_ViewBinding implements Unbinder {
  private LiveHistoryViewBinder.Holder target;

  @UiThread
  public LiveHistoryViewBinder$Holder_ViewBinding(LiveHistoryViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error text if the id is missing from source or the
    // view is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeAndAway = Utils.findRequiredViewAsType(source, R.id.tv_home_and_away, "field 'tvHomeAndAway'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHistoryViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are released makes any second unbind call hit the
    // exception above instead of running again.
    this.target = null;

    target.tvType = null;
    target.tvLeague = null;
    target.tvHomeAndAway = null;
    target.tvLiveTime = null;
    target.tvWatchCount = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
