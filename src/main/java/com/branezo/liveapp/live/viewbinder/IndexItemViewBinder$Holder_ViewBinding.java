/*
 * Connects an index item holder to the nine views of its row: time, score, three "beginning"
 * cells, three "immediately" cells and a divider. The constructor finds each view by id under the
 * row root and stores it on the holder. unbind nulls all nine fields and the stored holder, so a
 * second unbind throws.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class IndexItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the only guard against unbinding
   * twice.
   */
  private IndexItemViewBinder.Holder target;

  @UiThread
  public IndexItemViewBinder$Holder_ViewBinding(IndexItemViewBinder.Holder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not a TextView, so a layout
    // mismatch fails when the holder is created rather than at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvIndexBeginningLeft = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_left, "field 'tvIndexBeginningLeft'", TextView.class);
    target.tvIndexBeginningMiddle = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_middle, "field 'tvIndexBeginningMiddle'", TextView.class);
    target.tvIndexBeginningRight = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_right, "field 'tvIndexBeginningRight'", TextView.class);
    target.tvIndexImmediatelyLeft = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_left, "field 'tvIndexImmediatelyLeft'", TextView.class);
    target.tvIndexImmediatelyMiddle = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_middle, "field 'tvIndexImmediatelyMiddle'", TextView.class);
    target.tvIndexImmediatelyRight = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_right, "field 'tvIndexImmediatelyRight'", TextView.class);
    // The divider is looked up without a type, so any View subclass is accepted.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvScore = null;
    target.tvIndexBeginningLeft = null;
    target.tvIndexBeginningMiddle = null;
    target.tvIndexBeginningRight = null;
    target.tvIndexImmediatelyLeft = null;
    target.tvIndexImmediatelyMiddle = null;
    target.tvIndexImmediatelyRight = null;
    target.cutLine = null;
  }
}
