/*
 * Binds the views of TaskActivity's layout to its fields and connects two of those views to its
 * click methods. The constructor looks up each view by id under a root view, stores it on the
 * activity, and for the two clickable views also keeps a private reference. unbind() must run at
 * most once: it nulls every field it set, removes both click listeners and marks the binding as
 * cleared.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateCoordinatorLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private TaskActivity target;

  /**
   * Kept only so unbind() can detach the listener set on this view.
   */
  private View tvRightView;

  /**
   * Same purpose as tvRightView, for the sign-in view.
   */
  private View tvSignInButtonView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout; the
    // activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_task_activity, "field 'mStateLayout'", StateCoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This view backs both a field and a click method, so it is found first and cast afterwards;
    // the description mentions both so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickDetailCoin'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap calls clickDetailCoin() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetailCoin();
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_task_activity, "field 'llHeader'", LinearLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_sign_in, "field 'cardView'", CardView.class);
    target.signDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'signDays'", TextView.class);
    target.tvAwardsShow = Utils.findRequiredViewAsType(source, R.id.tv_awards_show, "field 'tvAwardsShow'", TextView.class);
    target.signInView = Utils.findRequiredViewAsType(source, R.id.seven_day_sign_in_view, "field 'signInView'", RecyclerView.class);
    // Bound the same way as tvRight: one lookup feeds the field, the saved reference and the
    // clickSignIn() listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'clickSignIn'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    target.tvSignInRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_sign_in_rule, "field 'tvSignInRuleTitle'", TextView.class);
    target.tvSignInRule = Utils.findRequiredViewAsType(source, R.id.tv_desc_sign_in_rule, "field 'tvSignInRule'", TextView.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_task, "field 'taskRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind() ends here with an exception, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvRight = null;
    target.ivHeader = null;
    target.llHeader = null;
    target.tvCoin = null;
    target.cardView = null;
    target.signDays = null;
    target.tvAwardsShow = null;
    target.signInView = null;
    target.tvSignIn = null;
    target.tvSignInRuleTitle = null;
    target.tvSignInRule = null;
    target.taskRecyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSignInButtonView.setOnClickListener(null);
    tvSignInButtonView = null;
  }
}
