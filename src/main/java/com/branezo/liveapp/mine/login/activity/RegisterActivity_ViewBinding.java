/*
 * Binds the registration form's views to the fields of a RegisterActivity and sends clicks on the
 * clear icons, the SMS code button and the register button to the activity's single onClick
 * handler, using Butterknife's lookup helpers. The constructor finds each view by resource id
 * under the source view and casts it to the expected widget type. Each clickable view is also kept
 * in a private field so that unbind can detach its listener later. unbind may run only once: it
 * sets the activity's bound fields and these references to null, and a second call throws.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private RegisterActivity target;

    /**
     * These eight references exist only so that unbind can remove the eight click listeners set in
     * the constructor.
     */
    private View view7f0902be;
    private View view7f0907cb;
    private View view7f0902ba;
    private View view7f0902bf;
    private View view7f0902bb;
    private View view7f0902bc;
    private View view7f0902bd;
    private View view7f0906ed;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set. Otherwise each required lookup below throws because its view cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or if the view is not an
        // EditText. The quoted text is used only in that error message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
        target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        view7f0902be = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, which
        // guards against double taps. Every listener passes its own View to the same onClick, so
        // onClick must tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etSmsCode'", EditText.class);
        // Unlike the other text views, the SMS code button is both stored in a field and wired to
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'onClick'");
        target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
        view7f0907cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onClick'");
        target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onClick'");
        target.ivClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'", ImageView.class);
        view7f0902bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd' and method 'onClick'");
        target.ivClearConfirmPwd = Utils.castView(view, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd'", ImageView.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'etInviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_invite_code, "field 'ivClearInviteCode' and method 'onClick'");
        target.ivClearInviteCode = Utils.castView(view, R.id.iv_clear_invite_code, "field 'ivClearInviteCode'", ImageView.class);
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'etNick'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'ivClearNick' and method 'onClick'");
        target.ivClearNick = Utils.castView(view, R.id.iv_clear_nick, "field 'ivClearNick'", ImageView.class);
        view7f0902bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The register button is the only submit trigger bound here. The checkbox below is not
        // checked at this point, so onClick has to read it.
        view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvRegister'", TextView.class);
        view7f0906ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The agreement checkbox is bound to a field only and gets no listener.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_agreement, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so the activity's fields can still be cleared
        // after this.target is reset.
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before the clearing work means any later unbind fails fast with
        // the exception above.
        this.target = null;

        target.etPhone = null;
        target.ivClearPhone = null;
        target.etSmsCode = null;
        target.sendSmsCode = null;
        target.ivClearCode = null;
        target.etPwd = null;
        target.ivClearPwd = null;
        target.etConfirmPwd = null;
        target.ivClearConfirmPwd = null;
        target.etInviteCode = null;
        target.ivClearInviteCode = null;
        target.etNick = null;
        target.ivClearNick = null;
        target.tvRegister = null;
        target.checkBox = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer hold the activity after unbind.
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        view7f0907cb.setOnClickListener(null);
        view7f0907cb = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902bd.setOnClickListener(null);
        view7f0902bd = null;
        view7f0906ed.setOnClickListener(null);
        view7f0906ed = null;
    }
}
