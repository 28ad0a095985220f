// Stand-in for com.shengrendan.xrich (RichTextEditor), a module not served by the registry;
// written from the app's calls.
package com.shengrendan.xrich;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable rich text: a vertical list of EditTexts and images inside a ScrollView. It starts with
 * one EditText. insertImage splits the last focused EditText at its cursor and puts the image in
 * between, so an EditText always follows an image. An image's close button, or backspace at the
 * start of the EditText below it, removes the image and joins the texts around it. Images are
 * loaded through XRichText's loader. buildEditData returns the pieces in order.
 */
public class RichTextEditor extends ScrollView {

    /**
     * One piece of the content: either text (inputStr) or an image (imagePath).
     */
    public static class EditData {
        private String inputStr;
        private String imagePath;

        public String getInputStr() {
            return inputStr;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private final List<TextWatcher> textWatchers = new ArrayList<>();

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EditText first = createEditText("");
        allLayout.addView(first, editParams());
        lastFocusEdit = first;
    }

    /**
     * The EditText that last had focus (the first one until another is focused); emoji and text
     * insertion go here.
     */
    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /**
     * Added to every EditText of the editor, present and future.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        textWatchers.add(watcher);
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).addTextChangedListener(watcher);
            }
        }
    }

    public void insertImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        EditText edit = lastFocusEdit;
        Editable text = edit.getText();
        int cursor = edit.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        CharSequence after = text.subSequence(cursor, text.length());
        CharSequence before = text.subSequence(0, cursor);
        int index = allLayout.indexOfChild(edit);
        edit.setText(before);

        allLayout.addView(createImageLayout(imagePath), index + 1);
        EditText next = createEditText(after);
        allLayout.addView(next, index + 2, editParams());
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    /**
     * The pieces in order; empty texts are left out.
     */
    public List<EditData> buildEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData item = new EditData();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (text.isEmpty()) {
                    continue;
                }
                item.inputStr = text;
            } else {
                item.imagePath = ((DataImageView) ((FrameLayout) child).getChildAt(0)).getAbsolutePath();
            }
            data.add(item);
        }
        return data;
    }

    private EditText createEditText(CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edit.setPadding(dp(10), dp(6), dp(10), dp(6));
        edit.setText(text);
        for (TextWatcher watcher : textWatchers) {
            edit.addTextChangedListener(watcher);
        }
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        edit.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                EditText self = (EditText) v;
                if (self.getSelectionStart() == 0 && self.getSelectionEnd() == 0) {
                    int index = allLayout.indexOfChild(self);
                    if (index > 0 && !(allLayout.getChildAt(index - 1) instanceof EditText)) {
                        removeImage(allLayout.getChildAt(index - 1));
                        return true;
                    }
                }
            }
            return false;
        });
        return edit;
    }

    private LinearLayout.LayoutParams editParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private View createImageLayout(String imagePath) {
        FrameLayout layout = new FrameLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp(10), dp(5), dp(10), dp(5));
        layout.setLayoutParams(layoutParams);

        DataImageView imageView = new DataImageView(getContext());
        imageView.setAbsolutePath(imagePath);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(getContext());
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#99000000"));
        close.setBackground(circle);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END);
        closeParams.setMargins(dp(6), dp(6), dp(6), dp(6));
        layout.addView(close, closeParams);
        close.setOnClickListener(v -> removeImage(layout));

        XRichText.getInstance().loadImage(imagePath, imageView, 0);
        return layout;
    }

    /**
     * Removes an image and joins the EditTexts before and after it into the one before.
     */
    private void removeImage(View imageLayout) {
        int index = allLayout.indexOfChild(imageLayout);
        if (index < 0) {
            return;
        }
        allLayout.removeViewAt(index);
        View prev = index > 0 ? allLayout.getChildAt(index - 1) : null;
        View next = index < allLayout.getChildCount() ? allLayout.getChildAt(index) : null;
        if (prev instanceof EditText) {
            EditText prevEdit = (EditText) prev;
            int join = prevEdit.getText().length();
            if (next instanceof EditText) {
                prevEdit.getText().append(((EditText) next).getText());
                allLayout.removeView(next);
            }
            prevEdit.requestFocus();
            prevEdit.setSelection(join);
            lastFocusEdit = prevEdit;
        } else if (next instanceof EditText) {
            next.requestFocus();
            lastFocusEdit = (EditText) next;
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
