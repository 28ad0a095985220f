/*
 * Looks up the password-change screen's three input fields, three reveal icons and confirm button
 * in a view tree, stores them in the activity's fields, and sends clicks on the four clickable
 * views to the activity's one onClick method. The constructor does all the binding at once. unbind
 * reverses it by nulling the activity's fields and removing the click listeners. unbind clears
 * target first, so calling it a second time throws instead of doing nothing.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private UpdatePwdActivity target;
    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to remove their listeners after it has nulled those fields.
     */
    private View showOldPwdView;
    private View showNewPwdView;
    private View showConfirmPwdView;
    private View confirmBtnView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // The window's decor view is the root of the whole window, so any id in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; each lookup throws an exception naming the quoted field if its
     * id is absent or the view has another type.
     */
    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View source) {
        this.target = target;

        target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
        // Found as a plain View first, so the same reference can be cast into the activity field
        // and also kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.iv_show_old_pwd, "field 'ivShowOldPwd' and method 'onClick'");
        target.ivShowOldPwd = Utils.castView(view, R.id.iv_show_old_pwd, "field 'ivShowOldPwd'", ImageView.class);
        showOldPwdView = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous
        // click's re-enable has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same handler, so the activity must tell them apart
                // by the clicked view's id.
                target.onClick(clicked);
            }
        });
        target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_new_pwd, "field 'ivShowNewPwd' and method 'onClick'");
        target.ivShowNewPwd = Utils.castView(view, R.id.iv_show_new_pwd, "field 'ivShowNewPwd'", ImageView.class);
        showNewPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_pwd, "field 'editConfirmNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_confirm_pwd, "field 'ivShowConfirmNewPwd' and method 'onClick'");
        target.ivShowConfirmNewPwd = Utils.castView(view, R.id.iv_show_confirm_pwd, "field 'ivShowConfirmNewPwd'", ImageView.class);
        showConfirmPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_confirm_change_pwd, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn_confirm_change_pwd, "field 'tvBtn'", TextView.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editOldPwd = null;
        target.ivShowOldPwd = null;
        target.editNewPwd = null;
        target.ivShowNewPwd = null;
        target.editConfirmNewPwd = null;
        target.ivShowConfirmNewPwd = null;
        target.tvBtn = null;

        // Removing the listeners drops the anonymous listeners that capture the activity, so these
        // views no longer keep it reachable.
        showOldPwdView.setOnClickListener(null);
        showOldPwdView = null;
        showNewPwdView.setOnClickListener(null);
        showNewPwdView = null;
        showConfirmPwdView.setOnClickListener(null);
        showConfirmPwdView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
