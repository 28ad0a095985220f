/*
 * Connects a BBStatisticsFragment to its views. The constructor looks up each view by id in
 * source, casts it to the type of its field and stores it on the fragment. It also gives the away
 * and home buttons debounced click handlers that forward to onViewClicked. unbind reverses all of
 * this: it clears every field it set, removes both click listeners and drops its reference to the
 * fragment, so the views can be released. The constructor must run after the layout is inflated,
 * and unbind may run at most once, because a second call throws.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Binds the views of BBStatisticsFragment; the away and home buttons both call onViewClicked.
 */
public class BBStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null is the marker unbind checks to tell that the bindings were already
   * cleared.
   */
  private BBStatisticsFragment target;

  /**
   * Kept only so that unbind can remove this button's listener after the fragment's own field has
   * been nulled.
   */
  private View viewAwayBtn;

  /**
   * Kept only for unbind, in the same way as viewAwayBtn.
   */
  private View viewHomeBtn;

  @UiThread
  public BBStatisticsFragment_ViewBinding(final BBStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id; the description string
    // goes into that exception's message and names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.away_btn, "field 'awayBtn' and method 'onViewClicked'");
    // castView throws when the view found is not a TextView, so a layout change of type fails here
    // at bind time.
    target.awayBtn = Utils.castView(view, R.id.away_btn, "field 'awayBtn'", TextView.class);
    viewAwayBtn = view;
    // The debouncing listener collapses rapid repeated taps so that a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so onViewClicked has to tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // The view local is reused for the home button; viewHomeBtn captures it before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onViewClicked'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", TextView.class);
    viewHomeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a missing id or a wrong
    // type throws here instead of failing later when the field is used.
    target.nameHomeTec = Utils.findRequiredViewAsType(source, R.id.name_home_tec, "field 'nameHomeTec'", TextView.class);
    target.nameAwayTec = Utils.findRequiredViewAsType(source, R.id.name_away_tec, "field 'nameAwayTec'", TextView.class);
    // Each statistic suffix (ZhuGong, LanBan, QiangDuan, GaiMao, FanGui, TotalLoss) gets an inner
    // row here, and below a parent row, a left and a right progress bar, and a left and a right
    // value text.
    target.layoutZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_zhuGong, "field 'layoutZhuGong'", LinearLayout.class);
    target.layoutLanBan = Utils.findRequiredViewAsType(source, R.id.layout_lanBan, "field 'layoutLanBan'", LinearLayout.class);
    target.layoutQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_qiangDuan, "field 'layoutQiangDuan'", LinearLayout.class);
    target.layoutGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_gaiMao, "field 'layoutGaiMao'", LinearLayout.class);
    target.layoutFanGui = Utils.findRequiredViewAsType(source, R.id.layout_fanGui, "field 'layoutFanGui'", LinearLayout.class);
    target.layoutTotalLoss = Utils.findRequiredViewAsType(source, R.id.layout_totalLoss, "field 'layoutTotalLoss'", LinearLayout.class);
    // The parent row of the sixth statistic is named ZongShiWu, while its inner row, bars and
    // values use TotalLoss, so renaming it means changing both names.
    target.layoutParentZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_parent_zhuGong, "field 'layoutParentZhuGong'", RelativeLayout.class);
    target.layoutParentLanBan = Utils.findRequiredViewAsType(source, R.id.layout_parent_lanBan, "field 'layoutParentLanBan'", RelativeLayout.class);
    target.layoutParentQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_parent_qiangDuan, "field 'layoutParentQiangDuan'", RelativeLayout.class);
    target.layoutParentGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_parent_gaiMao, "field 'layoutParentGaiMao'", RelativeLayout.class);
    target.layoutParentFanGui = Utils.findRequiredViewAsType(source, R.id.layout_parent_fanGui, "field 'layoutParentFanGui'", RelativeLayout.class);
    target.layoutParentZongShiWu = Utils.findRequiredViewAsType(source, R.id.layout_parent_zongShiWu, "field 'layoutParentZongShiWu'", RelativeLayout.class);
    target.layoutTecDetail = Utils.findRequiredViewAsType(source, R.id.layout_tec_detail, "field 'layoutTecDetail'", LinearLayout.class);
    // All six left bars are bound first, then all six right bars, each side following the same
    // suffix order.
    target.horizontalProgressBarLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_zhuGong, "field 'horizontalProgressBarLeftZhuGong'", ProgressBar.class);
    target.horizontalProgressBarLeftLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_lanBan, "field 'horizontalProgressBarLeftLanBan'", ProgressBar.class);
    target.horizontalProgressBarLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_qiangDuan, "field 'horizontalProgressBarLeftQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_gaiMao, "field 'horizontalProgressBarLeftGaiMao'", ProgressBar.class);
    target.horizontalProgressBarLeftFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_fanGui, "field 'horizontalProgressBarLeftFanGui'", ProgressBar.class);
    target.horizontalProgressBarLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_totalLoss, "field 'horizontalProgressBarLeftTotalLoss'", ProgressBar.class);
    target.horizontalProgressBarRightZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_zhuGong, "field 'horizontalProgressBarRightZhuGong'", ProgressBar.class);
    target.horizontalProgressBarRightLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_lanBan, "field 'horizontalProgressBarRightLanBan'", ProgressBar.class);
    target.horizontalProgressBarRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_qiangDuan, "field 'horizontalProgressBarRightQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarRightGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_gaiMao, "field 'horizontalProgressBarRightGaiMao'", ProgressBar.class);
    target.horizontalProgressBarRightFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_fanGui, "field 'horizontalProgressBarRightFanGui'", ProgressBar.class);
    target.horizontalProgressBarRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_totalLoss, "field 'horizontalProgressBarRightTotalLoss'", ProgressBar.class);
    // The value texts follow the same left-then-right order and suffixes as the progress bars.
    target.valLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.val_left_zhuGong, "field 'valLeftZhuGong'", TextView.class);
    target.valLeftLanBan = Utils.findRequiredViewAsType(source, R.id.val_left_lanBan, "field 'valLeftLanBan'", TextView.class);
    target.valLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_left_qiangDuan, "field 'valLeftQiangDuan'", TextView.class);
    target.valLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.val_left_gaiMao, "field 'valLeftGaiMao'", TextView.class);
    target.valLeftFanGui = Utils.findRequiredViewAsType(source, R.id.val_left_fanGui, "field 'valLeftFanGui'", TextView.class);
    target.valLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_left_totalLoss, "field 'valLeftTotalLoss'", TextView.class);
    target.valRightZhuGong = Utils.findRequiredViewAsType(source, R.id.val_right_zhuGong, "field 'valRightZhuGong'", TextView.class);
    target.valRightLanBan = Utils.findRequiredViewAsType(source, R.id.val_right_lanBan, "field 'valRightLanBan'", TextView.class);
    target.valRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_right_qiangDuan, "field 'valRightQiangDuan'", TextView.class);
    target.valRightGaiMao = Utils.findRequiredViewAsType(source, R.id.val_right_gaiMao, "field 'valRightGaiMao'", TextView.class);
    target.valRightFanGui = Utils.findRequiredViewAsType(source, R.id.val_right_fanGui, "field 'valRightFanGui'", TextView.class);
    target.valRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_right_totalLoss, "field 'valRightTotalLoss'", TextView.class);
    // The three lists and the two no-data texts are plain field bindings with no click handling.
    target.recyclerViewMvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_mvp, "field 'recyclerViewMvp'", RecyclerView.class);
    target.recyclerViewPlayer = Utils.findRequiredViewAsType(source, R.id.recycler_view_player, "field 'recyclerViewPlayer'", RecyclerView.class);
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.noDataProgress = Utils.findRequiredViewAsType(source, R.id.noData_progress, "field 'noDataProgress'", TextView.class);
    target.noDataPlayer = Utils.findRequiredViewAsType(source, R.id.noData_player, "field 'noDataPlayer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    BBStatisticsFragment target = this.target;
    // A second unbind throws instead of doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any other clearing, so from here on the bindings count as cleared.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line, or the fragment keeps holding that view.
    target.awayBtn = null;
    target.homeBtn = null;
    target.nameHomeTec = null;
    target.nameAwayTec = null;
    target.layoutZhuGong = null;
    target.layoutLanBan = null;
    target.layoutQiangDuan = null;
    target.layoutGaiMao = null;
    target.layoutFanGui = null;
    target.layoutTotalLoss = null;
    target.layoutParentZhuGong = null;
    target.layoutParentLanBan = null;
    target.layoutParentQiangDuan = null;
    target.layoutParentGaiMao = null;
    target.layoutParentFanGui = null;
    target.layoutParentZongShiWu = null;
    target.layoutTecDetail = null;
    target.horizontalProgressBarLeftZhuGong = null;
    target.horizontalProgressBarLeftLanBan = null;
    target.horizontalProgressBarLeftQiangDuan = null;
    target.horizontalProgressBarLeftGaiMao = null;
    target.horizontalProgressBarLeftFanGui = null;
    target.horizontalProgressBarLeftTotalLoss = null;
    target.horizontalProgressBarRightZhuGong = null;
    target.horizontalProgressBarRightLanBan = null;
    target.horizontalProgressBarRightQiangDuan = null;
    target.horizontalProgressBarRightGaiMao = null;
    target.horizontalProgressBarRightFanGui = null;
    target.horizontalProgressBarRightTotalLoss = null;
    target.valLeftZhuGong = null;
    target.valLeftLanBan = null;
    target.valLeftQiangDuan = null;
    target.valLeftGaiMao = null;
    target.valLeftFanGui = null;
    target.valLeftTotalLoss = null;
    target.valRightZhuGong = null;
    target.valRightLanBan = null;
    target.valRightQiangDuan = null;
    target.valRightGaiMao = null;
    target.valRightFanGui = null;
    target.valRightTotalLoss = null;
    target.recyclerViewMvp = null;
    target.recyclerViewPlayer = null;
    target.recyclerViewPlayerName = null;
    target.noDataProgress = null;
    target.noDataPlayer = null;

    // The listeners capture target, so removing them drops the views' path back to the fragment.
    // The view fields are always non-null here, because the constructor sets both before any
    // unbind.
    viewAwayBtn.setOnClickListener(null);
    viewAwayBtn = null;
    viewHomeBtn.setOnClickListener(null);
    viewHomeBtn = null;
  }
}
