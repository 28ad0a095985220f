/*
 * Attaches the six views of a task row to a TaskItemViewBinder.Holder by looking each one up by id
 * in the row view. unbind detaches them again, and it may run only once for each binding.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class TaskItemViewBinder$Holder_ViewBinding implements Unbinder {
  private TaskItemViewBinder.Holder target;

  /**
   * Looks up every view under source and stores it straight into the holder's fields. Each lookup
   * fails with an exception naming the field if the id is absent or the view has another type.
   */
  @UiThread
  public TaskItemViewBinder$Holder_ViewBinding(TaskItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_task, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_task, "field 'tvTaskDesc'", TextView.class);
    target.tvTaskAppendDesc = Utils.findRequiredViewAsType(source, R.id.tv_append_desc_task, "field 'tvTaskAppendDesc'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn_do_task, "field 'tvBtn'", TextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemViewBinder.Holder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what arms the check above for any later call.
    this.target = null;

    target.ivIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.tvTaskAppendDesc = null;
    target.tvBtn = null;
    target.tvFinishNum = null;
  }
}
