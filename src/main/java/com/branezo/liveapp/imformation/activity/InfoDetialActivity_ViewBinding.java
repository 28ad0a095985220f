/*
 * Binds an InfoDetialActivity's view fields to views looked up by resource id inside a source
 * view, and routes taps on the attention button to the activity's onViewClicked. The lookups are
 * ButterKnife's required ones, which throw when a view is absent or has the wrong type. unbind
 * reverses the work: it nulls the fields, detaches the click listener and clears the target, so it
 * may run only once.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateFrameLayout;

public class InfoDetialActivity_ViewBinding implements Unbinder {
  private InfoDetialActivity target;

  /**
   * Holds the attention button so that unbind can detach its listener later.
   */
  private View view7f090062;

  public InfoDetialActivity_ViewBinding(InfoDetialActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDetialActivity_ViewBinding(final InfoDetialActivity target, View source) {
    this.target = target;

    View view;
    target.authorIcon = Utils.findRequiredViewAsType(source, R.id.authorIcon, "field 'authorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn' and method 'onViewClicked'");
    target.attentionBtn = Utils.castView(view, R.id.attentionBtn, "field 'attentionBtn'", TextView.class);
    view7f090062 = view;
    // The debouncing listener drops rapid repeat taps before it forwards one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.stateLinearLayout, "field 'stateLinearLayout'", StateFrameLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'tagName'", TextView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoDetialActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorIcon = null;
    target.attentionBtn = null;
    target.stateLinearLayout = null;
    target.tagName = null;
    target.recyclerViewRecommend = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
