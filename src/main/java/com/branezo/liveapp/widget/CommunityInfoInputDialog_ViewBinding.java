/*
 * Binds the dialog's six annotated view fields from its window and connects four of those views'
 * clicks to the dialog's handlers, then undoes all of it in unbind. The dialog reaches this
 * through ButterKnife.bind and keeps the returned object as its unbinder.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;

public class CommunityInfoInputDialog_ViewBinding implements Unbinder {
    private CommunityInfoInputDialog target;

    private View view7f090567;
    private View view7f0900b0;
    private View view7f090190;
    private View view7f0907c2;

    public CommunityInfoInputDialog_ViewBinding(CommunityInfoInputDialog target) {
        // A dialog's views live in its window, so the decor view is the search root and binding
        // has to follow setContentView, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityInfoInputDialog_ViewBinding(final CommunityInfoInputDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is absent from the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.rl_root_comment_dialog, "field 'mRoot' and method 'OnClickOutSize'");
        target.mRoot = Utils.castView(view, R.id.rl_root_comment_dialog, "field 'mRoot'", RelativeLayout.class);
        // Each clicked view is kept in a field so unbind can remove its listener.
        view7f090567 = view;
        // DebouncingOnClickListener drops repeated clicks arriving before the first is handled, so
        // a double tap cannot send or dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickOutSize();
            }
        });
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_comment_dialog, "field 'inputLayout'", LinearLayout.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'emotionLayout'", EmotionLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_expression, "field 'ivEmotion' and method 'onEmotionClick'");
        target.ivEmotion = Utils.castView(view, R.id.btn_expression, "field 'ivEmotion'", ImageView.class);
        view7f0900b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmotionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_input_comment_dialog, "field 'editChat' and method 'onEditClick'");
        target.editChat = Utils.castView(view, R.id.edit_input_comment_dialog, "field 'editChat'", EditText.class);
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClickSend'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f0907c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityInfoInputDialog target = this.target;
        // A second unbind throws; the dialog avoids this by nulling its unbinder after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.inputLayout = null;
        target.emotionLayout = null;
        target.ivEmotion = null;
        target.editChat = null;
        target.tvSend = null;

        // Clearing the listeners drops the anonymous classes holding the dialog, and nulling the
        // fields drops the views.
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f090190.setOnClickListener(null);
        view7f090190 = null;
        view7f0907c2.setOnClickListener(null);
        view7f0907c2 = null;
    }
}
