package com.branezo.liveapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Dialog with a title, one text field and cancel/confirm buttons. Both buttons close the dialog.
 * Confirm hands the trimmed text to onConfirm(String), or calls onConfirm() when the field is
 * empty; cancel calls onCancel. The title may be set before or after show().
 */
public class SimpleEditDialog extends Dialog {

    private TextView tvTitle;
    private EditText etInput;
    private CharSequence title;
    private EditClickListener editClickListener;

    public SimpleEditDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_edit);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etInput = (EditText) findViewById(R.id.et_input);
        tvTitle.setText(title);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (editClickListener != null) {
                editClickListener.onCancel();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String input = etInput.getText().toString().trim();
            dismiss();
            if (editClickListener == null) {
                return;
            }
            if (input.isEmpty()) {
                editClickListener.onConfirm();
            } else {
                editClickListener.onConfirm(input);
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(60f);
            window.setAttributes(params);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public interface EditClickListener {
        void onCancel();

        /** Confirm with the text entered. */
        void onConfirm(String input);

        /** Confirm with the field left empty. */
        void onConfirm();
    }
}
