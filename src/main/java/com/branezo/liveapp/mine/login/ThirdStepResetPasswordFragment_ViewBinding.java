/*
 * Links the tv_go_login view to the fragment's onGoLogin through a debouncing click listener and
 * keeps the view so unbind can remove the listener. Because unbind sets target to null, a second
 * call throws.
 */
package com.branezo.liveapp.mine.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ThirdStepResetPasswordFragment_ViewBinding implements Unbinder {
    private ThirdStepResetPasswordFragment target;
    private View viewGoLogin;

    public ThirdStepResetPasswordFragment_ViewBinding(final ThirdStepResetPasswordFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the layout has no tv_go_login; the text names the bound
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onGoLogin'");
        this.viewGoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoLogin();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.viewGoLogin.setOnClickListener(null);
        this.viewGoLogin = null;
    }
}
