/*
 * Binds UpdateNickNameActivity's nickname field, clear icon and save button, and sends clicks on
 * the icon and the button to clearNickName and saveNickName. The two clickable views are kept
 * privately so that unbind(), which may run only once, can remove their listeners after clearing
 * the fields.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  private View ivClearView;

  private View tvSaveView;

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // The decor view serves as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'ivClear' and method 'clearNickName'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_nick, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because both target methods take a View parameter.
        target.clearNickName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_save_nick_name, "field 'tvSave' and method 'saveNickName'");
    target.tvSave = Utils.castView(view, R.id.tv_btn_save_nick_name, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNickName(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // Throws on a repeated unbind(), since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivClear = null;
    target.tvSave = null;

    // Clearing the listeners drops the references that the anonymous classes hold to the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
