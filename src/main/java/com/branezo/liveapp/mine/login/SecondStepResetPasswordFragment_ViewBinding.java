/*
 * Binds the reset form's views into a SecondStepResetPasswordFragment and sends each of three
 * clickable views to its own fragment method. The eye icons go to showPassword() and
 * showConfirmPassword(), and the next-step text goes to onNextStep(). The constructor finds and
 * wires every view, and unbind() reverses this once, throwing if it is called again. The two text
 * fields get no listeners here, since the fragment adds its own text watchers in initViews().
 */
package com.branezo.liveapp.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SecondStepResetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a second unbind() sees null and throws.
     */
    private SecondStepResetPasswordFragment target;
    private View view7f0902f7;
    private View view7f09077f;
    private View view7f0902fb;

    public SecondStepResetPasswordFragment_ViewBinding(final SecondStepResetPasswordFragment target, View source) {
        this.target = target;
        // Each required lookup fails if the id, or the expected widget type, is absent from the
        // inflated layout.
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editPassword'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        this.view7f0902fb = view;
        // Debounced, so a rapid double tap toggles visibility once rather than twice and back to
        // where it started.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPassword();
            }
        });
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_show_confirm_password, "field 'ivShowConfirmPassword' and method 'showConfirmPassword'");
        target.ivShowConfirmPassword = Utils.castView(view2, R.id.iv_show_confirm_password, "field 'ivShowConfirmPassword'", ImageView.class);
        this.view7f0902f7 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showConfirmPassword();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStep'");
        target.tvNextStep = Utils.castView(view3, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        this.view7f09077f = view3;
        // Debounced like the icons, so a click arriving before the previous one has been handled
        // is dropped.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        SecondStepResetPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editPassword = null;
        target.ivShowPassword = null;
        target.editConfirmPassword = null;
        target.ivShowConfirmPassword = null;
        target.tvNextStep = null;
        // Detaching each listener releases the anonymous class that references the fragment.
        this.view7f0902fb.setOnClickListener(null);
        this.view7f0902fb = null;
        this.view7f0902f7.setOnClickListener(null);
        this.view7f0902f7 = null;
        this.view7f09077f.setOnClickListener(null);
        this.view7f09077f = null;
    }
}
