/*
 * Looks up the login form's views inside a given root view and stores them into a
 * LoginByPwdFragment. It then routes clicks on five views to the fragment's single onClick(View),
 * which must tell them apart by the view passed in. The constructor does all the lookup and
 * wiring, and unbind() undoes it. unbind() may be called just once, because a second call finds
 * target null and throws. Each clickable view is kept in its own field so that unbind() can later
 * detach its listener.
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

public class LoginByPwdFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). A null value afterwards is the signal that
     * the bindings are already gone.
     */
    private LoginByPwdFragment target;
    private View view7f0902fb;
    private View view7f0902be;
    private View view7f090732;
    private View view7f09079d;
    private View view7f09075f;

    public LoginByPwdFragment_ViewBinding(final LoginByPwdFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type, so the layout must contain every id used here with the matching widget
        // class.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPassword'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
        target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        this.view7f0902be = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on the clear icon reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onClick'");
        target.ivShowPassword = Utils.castView(view2, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        this.view7f0902fb = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view3, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.view7f09075f = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Forgot-password and register are wired for clicks only, and the fragment holds no field
        // for either view.
        View view4 = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        this.view7f090732 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        this.view7f09079d = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is reset, so the fragment's fields
        // can still be nulled below.
        LoginByPwdFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editPhone = null;
        target.editPassword = null;
        target.ivClearPhone = null;
        target.ivShowPassword = null;
        target.tvLogin = null;
        // Each listener is removed so the view stops holding the anonymous listener, which in turn
        // holds the fragment.
        this.view7f0902be.setOnClickListener(null);
        this.view7f0902be = null;
        this.view7f0902fb.setOnClickListener(null);
        this.view7f0902fb = null;
        this.view7f09075f.setOnClickListener(null);
        this.view7f09075f = null;
        this.view7f090732.setOnClickListener(null);
        this.view7f090732 = null;
        this.view7f09079d.setOnClickListener(null);
        this.view7f09079d = null;
    }
}
