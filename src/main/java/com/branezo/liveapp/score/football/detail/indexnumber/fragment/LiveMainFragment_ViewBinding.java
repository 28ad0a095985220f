/*
 * Connects LiveMainFragment's annotated fields to views in its inflated layout, and routes
 * tv_company clicks to its onViewClicked method. The constructor looks up every id in the source
 * view, and each lookup fails at once if the view is missing or has another type. unbind reverses
 * this: it clears every field, detaches the click listener, and may run only once for each
 * binding.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;
import com.branezo.liveapp.score.football.detail.imdl.view.HorizontalProgressBar;

public class LiveMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private LiveMainFragment target;

  /**
   * Holds the tv_company view so unbind can remove its click listener after the fragment's field
   * is cleared.
   */
  private View viewTvCompany;

  public LiveMainFragment_ViewBinding(final LiveMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is not of
    // the given class; the quoted text names the field in that message.
    target.numLeftClpb1 = Utils.findRequiredViewAsType(source, R.id.num_left_clpb1, "field 'numLeftClpb1'", TextView.class);
    target.circleProgressBar1 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar1, "field 'circleProgressBar1'", CircleProgressBar.class);
    target.numRightClpb1 = Utils.findRequiredViewAsType(source, R.id.num_right_clpb1, "field 'numRightClpb1'", TextView.class);
    target.numLeftClpb2 = Utils.findRequiredViewAsType(source, R.id.num_left_clpb2, "field 'numLeftClpb2'", TextView.class);
    target.circleProgressBar2 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar2, "field 'circleProgressBar2'", CircleProgressBar.class);
    target.numRightClpb2 = Utils.findRequiredViewAsType(source, R.id.num_right_clpb2, "field 'numRightClpb2'", TextView.class);
    target.numLeftClpb3 = Utils.findRequiredViewAsType(source, R.id.num_left_clpb3, "field 'numLeftClpb3'", TextView.class);
    target.circleProgressBar3 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar3, "field 'circleProgressBar3'", CircleProgressBar.class);
    target.numRightClpb3 = Utils.findRequiredViewAsType(source, R.id.num_right_clpb3, "field 'numRightClpb3'", TextView.class);
    target.numLeftHoripb1 = Utils.findRequiredViewAsType(source, R.id.num_left_horipb1, "field 'numLeftHoripb1'", TextView.class);
    // Normal and full-width bars are bound separately; the fragment toggles which one is visible
    // for each statistic.
    target.horizontalProgressBar1 = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar1, "field 'horizontalProgressBar1'", HorizontalProgressBar.class);
    target.horizontalProgressBar1Full = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar1_full, "field 'horizontalProgressBar1Full'", HorizontalProgressBar.class);
    target.numRightHoripb1 = Utils.findRequiredViewAsType(source, R.id.num_right_horipb1, "field 'numRightHoripb1'", TextView.class);
    target.numLeftHoripb3 = Utils.findRequiredViewAsType(source, R.id.num_left_horipb3, "field 'numLeftHoripb3'", TextView.class);
    target.numLeftHoripb4 = Utils.findRequiredViewAsType(source, R.id.num_left_horipb4, "field 'numLeftHoripb4'", TextView.class);
    target.numLeftHoripb5 = Utils.findRequiredViewAsType(source, R.id.num_left_horipb5, "field 'numLeftHoripb5'", TextView.class);
    target.numLeftHoripb2 = Utils.findRequiredViewAsType(source, R.id.num_left_horipb2, "field 'numLeftHoripb2'", TextView.class);
    target.horizontalProgressBar2 = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar2, "field 'horizontalProgressBar2'", HorizontalProgressBar.class);
    target.horizontalProgressBar2Full = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar2_full, "field 'horizontalProgressBar2Full'", HorizontalProgressBar.class);
    target.numRightHoripb2 = Utils.findRequiredViewAsType(source, R.id.num_right_horipb2, "field 'numRightHoripb2'", TextView.class);
    target.numRightHoripb5 = Utils.findRequiredViewAsType(source, R.id.num_right_horipb5, "field 'numRightHoripb5'", TextView.class);
    target.numRightHoripb4 = Utils.findRequiredViewAsType(source, R.id.num_right_horipb4, "field 'numRightHoripb4'", TextView.class);
    target.numRightHoripb3 = Utils.findRequiredViewAsType(source, R.id.num_right_horipb3, "field 'numRightHoripb3'", TextView.class);
    target.layoutDataParent = Utils.findRequiredViewAsType(source, R.id.layout_data_parent, "field 'layoutDataParent'", LinearLayout.class);
    // The tab layout bound here is the same view that init finds again by id.
    target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
    // tv_company is looked up once and serves as both a field and a click target, so its error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewTvCompany = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container into which init loads the child pages.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveMainFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so later calls see the binding as already cleared.
    this.target = null;

    // Every field is nulled so the fragment keeps no references to the views after the binding is
    // released.
    target.numLeftClpb1 = null;
    target.circleProgressBar1 = null;
    target.numRightClpb1 = null;
    target.numLeftClpb2 = null;
    target.circleProgressBar2 = null;
    target.numRightClpb2 = null;
    target.numLeftClpb3 = null;
    target.circleProgressBar3 = null;
    target.numRightClpb3 = null;
    target.numLeftHoripb1 = null;
    target.horizontalProgressBar1 = null;
    target.horizontalProgressBar1Full = null;
    target.numRightHoripb1 = null;
    target.numLeftHoripb3 = null;
    target.numLeftHoripb4 = null;
    target.numLeftHoripb5 = null;
    target.numLeftHoripb2 = null;
    target.horizontalProgressBar2 = null;
    target.horizontalProgressBar2Full = null;
    target.numRightHoripb2 = null;
    target.numRightHoripb5 = null;
    target.numRightHoripb4 = null;
    target.numRightHoripb3 = null;
    target.layoutDataParent = null;
    target.tlBallType = null;
    target.tvCompany = null;
    target.flContent = null;

    // Removes the listener so the tv_company view no longer calls back into the fragment.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
  }
}
