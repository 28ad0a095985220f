package com.branezo.keyborad;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;

/**
 * Switches an input row between the soft keyboard and the emoji panel (EmotionLayout). The switch
 * button toggles between them and shows the icon of the one it would switch to; a tap on the
 * EditText brings the soft keyboard back. Opening either closes the fan panel (its views and its
 * list are cleared). The soft keyboard is detected from the root view's visible frame while the
 * owner is resumed; its height is given to the emoji panel so the input row stays put when
 * switching. The state listener hears when the keyboard area (soft keyboard or panel) opens and
 * closes.
 *
 * Subclasses may override controlShowKeyBroad to block opening: it is asked before the panel or
 * the soft keyboard is opened by the user, and true blocks it.
 */
public class EmotionKeyBroad {

    public interface KeyBoardStateListener {
        void onShow();

        void onHide();
    }

    private View rootView;
    private ViewGroup ballGameFanLayout;
    private List<?> ballFansList;
    private View inputLayout;
    private EmotionLayout emotionLayout;
    private EditText editText;
    private ImageView switchButton;
    private int emotionIconRes;
    private int keyboardIconRes;
    private EmojiClickListener emojiClickListener;
    private KeyBoardStateListener keyBoardStateListener;

    private InputMethodManager inputMethodManager;
    private boolean built;
    private boolean listening;
    private boolean softKeyboardShown;
    private boolean stateShown;
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkSoftKeyboard;

    /**
     * true blocks opening the panel or the soft keyboard.
     */
    protected boolean controlShowKeyBroad() {
        return false;
    }

    public EmotionKeyBroad setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public EmotionKeyBroad setBallGameFanLayout(ViewGroup ballGameFanLayout) {
        this.ballGameFanLayout = ballGameFanLayout;
        return this;
    }

    public EmotionKeyBroad setBallFansList(List<?> ballFansList) {
        this.ballFansList = ballFansList;
        return this;
    }

    public EmotionKeyBroad setInputLayout(View inputLayout) {
        this.inputLayout = inputLayout;
        return this;
    }

    public EmotionKeyBroad setEmotionLayout(EmotionLayout emotionLayout) {
        this.emotionLayout = emotionLayout;
        if (emojiClickListener != null) {
            emotionLayout.setEmojiClickListener(emojiClickListener);
        }
        return this;
    }

    public EmotionKeyBroad setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    /**
     * emotionIconRes shows while the soft keyboard (or nothing) is up, keyboardIconRes while the
     * emoji panel is up.
     */
    public EmotionKeyBroad setSwitchButton(ImageView switchButton, int emotionIconRes, int keyboardIconRes) {
        this.switchButton = switchButton;
        this.emotionIconRes = emotionIconRes;
        this.keyboardIconRes = keyboardIconRes;
        return this;
    }

    public EmotionKeyBroad build(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionLayout.setVisibility(View.GONE);
        switchButton.setImageResource(emotionIconRes);
        switchButton.setOnClickListener(v -> toggleEmotion());
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (controlShowKeyBroad()) {
                    return true;
                }
                showSoftKeyboard();
            }
            return false;
        });
        built = true;
        startListening();
        return this;
    }

    public void setKeyBoardStateListener(KeyBoardStateListener keyBoardStateListener) {
        this.keyBoardStateListener = keyBoardStateListener;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
        if (emotionLayout != null) {
            emotionLayout.setEmojiClickListener(emojiClickListener);
        }
    }

    /**
     * Closes the soft keyboard and the emoji panel.
     */
    public void hideKeyBroad() {
        if (!built) {
            return;
        }
        hideSoftInput();
        emotionLayout.setVisibility(View.GONE);
        switchButton.setImageResource(emotionIconRes);
        updateState();
    }

    public void onResume() {
        startListening();
    }

    /**
     * Stops watching for the soft keyboard and closes it.
     */
    public void onPause() {
        stopListening();
        if (built) {
            hideSoftInput();
            softKeyboardShown = false;
            updateState();
        }
    }

    private void toggleEmotion() {
        if (controlShowKeyBroad()) {
            return;
        }
        if (emotionLayout.getVisibility() == View.VISIBLE) {
            showSoftKeyboard();
        } else {
            showEmotion();
        }
    }

    private void showEmotion() {
        closeFanPanel();
        if (inputLayout != null) {
            inputLayout.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams lp = emotionLayout.getLayoutParams();
        if (keyboardHeight > 0 && lp != null && lp.height != keyboardHeight) {
            lp.height = keyboardHeight;
            emotionLayout.setLayoutParams(lp);
        }
        hideSoftInput();
        emotionLayout.setVisibility(View.VISIBLE);
        switchButton.setImageResource(keyboardIconRes);
        updateState();
    }

    private void showSoftKeyboard() {
        closeFanPanel();
        if (inputLayout != null) {
            inputLayout.setVisibility(View.VISIBLE);
        }
        emotionLayout.setVisibility(View.GONE);
        switchButton.setImageResource(emotionIconRes);
        editText.requestFocus();
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
        updateState();
    }

    private void hideSoftInput() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void closeFanPanel() {
        if (ballGameFanLayout != null && ballGameFanLayout.getChildCount() != 0) {
            if (ballFansList != null) {
                ballFansList.clear();
            }
            ballGameFanLayout.removeAllViews();
            ballGameFanLayout.setPadding(0, 0, 0, 0);
        }
    }

    private void startListening() {
        if (!built || listening || rootView == null) {
            return;
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        listening = true;
    }

    private void stopListening() {
        if (!listening) {
            return;
        }
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listening = false;
    }

    /**
     * The soft keyboard counts as up when the visible frame ends more than a quarter of the
     * screen above the bottom of the root.
     */
    private void checkSoftKeyboard() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int screenHeight = rootView.getRootView().getHeight();
        int covered = screenHeight - frame.bottom;
        boolean shown = screenHeight > 0 && covered > screenHeight / 4;
        if (shown) {
            keyboardHeight = covered;
        }
        // The panel gives way to a soft keyboard that has just come up (not to one still going
        // down after a switch to the panel).
        if (shown && !softKeyboardShown && emotionLayout.getVisibility() == View.VISIBLE) {
            emotionLayout.setVisibility(View.GONE);
            switchButton.setImageResource(emotionIconRes);
        }
        if (shown != softKeyboardShown) {
            softKeyboardShown = shown;
            updateState();
        }
    }

    private void updateState() {
        boolean shown = softKeyboardShown || emotionLayout.getVisibility() == View.VISIBLE;
        if (shown == stateShown) {
            return;
        }
        stateShown = shown;
        if (keyBoardStateListener != null) {
            if (shown) {
                keyBoardStateListener.onShow();
            } else {
                keyBoardStateListener.onHide();
            }
        }
    }
}
