/*
 * Connects GroupAuditActivity's fields and click handler to views in its layout, and disconnects
 * them again on unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. It also routes clicks on submit and cancel to onViewClicked, which branches on
 * the view id. unbind reverses every step and may run only once.
 */
package com.branezo.liveapp.group.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateRelativeLayout;

public class GroupAuditActivity_ViewBinding implements Unbinder {
  private GroupAuditActivity target;

  private View view7f090630;

  private View view7f0906f2;

  public GroupAuditActivity_ViewBinding(GroupAuditActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAuditActivity_ViewBinding(final GroupAuditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field that needed it.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f090630 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a fast double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_group_audit, "field 'mStateLayout'", StateRelativeLayout.class);
    // Cancel is looked up only for its click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0906f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAuditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.tv_count = null;
    target.submit = null;
    target.mStateLayout = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // callbacks.
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
    view7f0906f2.setOnClickListener(null);
    view7f0906f2 = null;
  }
}
