/*
 * Shows a full-width, screen-height comment input dialog with a 500-character text field, a send
 * button and an emoji panel that takes the place of the soft keyboard. A layout listener on the
 * root measures how much of the window the keyboard covers and sizes the emoji panel to match, so
 * switching between keyboard and emojis keeps the input row where it is. Unsent text is saved
 * under one preferences key when the dialog is dismissed and put back into the field the next time
 * a dialog of this class is created. Views are bound in onCreate, unbound on detach, and bound
 * again by show() when a dismissed instance is reopened.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class CommunityInfoInputDialog extends AlertDialog {


    @BindView(R.id.rl_root_comment_dialog)
    RelativeLayout mRoot;
    @BindView(R.id.layout_input_comment_dialog)
    LinearLayout inputLayout;
    @BindView(R.id.edit_input_comment_dialog)
    EditText editChat;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.elEmotion)
    EmotionLayout emotionLayout;
    @BindView(R.id.btn_expression)
    ImageView ivEmotion;

    /**
     * Receives the text on send; when null, send still clears the field and closes the dialog, but
     * nothing is delivered.
     */
    private InputListener inputListener;
    /**
     * Believed keyboard state, set by show(), onEditClick and the show/hide helpers rather than
     * measured, and read by onEmotionClick to pick which way to toggle.
     */
    private boolean isKeyBroadShown = false;
    private ViewTreeObserver.OnGlobalLayoutListener globalListener;

    private Unbinder unbinder;
    private String nickName;


    public interface InputListener {
         void onSendMessage(String content);
    }

    public void setInputListener(InputListener inputListener){
        this.inputListener = inputListener;
    }
    public CommunityInfoInputDialog(Context context) {
        super(context, R.style.input_dialog);
    }

    /**
     * Only this constructor sets a nickname, so only its dialogs get the reply hint built in
     * initViews.
     */
    public CommunityInfoInputDialog(Context context, String nickName) {
        super(context, R.style.input_dialog);
        this.nickName = nickName;
    }
    /**
     * The flag is ignored; any value picks the alternate dialog style.
     */
    public CommunityInfoInputDialog(Context context, boolean otherStyle) {
        super(context,R.style.other_input_dialog);
    }

    public CommunityInfoInputDialog(Context context, int themeResId) {
        super(context,themeResId);
    }

    protected CommunityInfoInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_community_info);
        unbinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog宽度为match_parent
            layoutParams.height = ResourceUtils.getScreenHeight();//设置dialog高度为屏幕高度
            window.setAttributes(layoutParams);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许dialog弹出软键盘
            // Asks for the keyboard whenever the window gains focus, which show() relies on when
            // it marks the keyboard as shown.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // initViews uses the fields bound above, so it must come after ButterKnife.bind.
        initViews();
    }

    /**
     * Copy of the field's text refreshed on every change; the dismiss listener reads it to decide
     * whether to save a draft.
     */
    private String editContent;
    /**
     * One key shared by every instance, so all these dialogs read and write the same draft.
     */
    private String KEY_INPUT_TEMP = "KEY_INPUT_TEMP";
    private void initViews() {
        editChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        editChat.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editContent = s.toString();

            // Marks the send button selected with white text when there is content, grey
            // otherwise; restoring a draft with setText also passes through here.
            if (StringUtils.isNotNull(s.toString())) {

                tvSend.setSelected(true);
                tvSend.setTextColor(ResourceUtils.getColorById(R.color.white));
                // The filter stops input at 500, so this fires on each change while the text sits
                // at the cap.
                if(s.toString().length() >= 500){
                    ToastUtils.showCenter(R.string.toast_comment_too_long);
                }

            } else {

                tvSend.setSelected(false);
                tvSend.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        if(!TextUtils.isEmpty(nickName)){
            editChat.setHint(ResourceUtils.getString(R.string.args_reply_XX,nickName));
        }

        // Runs on every layout pass; a gap of more than 100 px between the root view's height and
        // the visible frame's bottom is taken as the keyboard being up.
        globalListener = () -> {
            Rect r = new Rect();
            mRoot.getWindowVisibleDisplayFrame(r);
            int screenHeight = mRoot.getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            Log.w("横屏输入框", "软键盘变化" + heightDifference);
            if (heightDifference > 100) {
                int[] location = new int[2];
                inputLayout.getLocationInWindow(location);
                int inputEdt = location[1];
                int layoutHeight = inputLayout.getHeight();

                // Panel height is how far the input row's bottom reaches below the visible frame
                // plus the status bar height (75 without an owner activity); e.g. row top 1700,
                // row height 120, visible bottom 1100, status bar 60 gives 1700 + 120 - 1100 + 60
                // = 780.
                layoutHeight = inputEdt + layoutHeight - r.bottom + (getOwnerActivity() != null ?   ImmersionBar.getStatusBarHeight(getOwnerActivity())   : 75);
                Log.w("横屏输入框", "软键盘变化  " + layoutHeight + ";lockHeight:"+lockHeight);
                // MaxHeight only grows, so a later smaller measurement cannot shrink the panel.
                MaxHeight = Math.max(MaxHeight, layoutHeight);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
                Log.w("横屏输入框", "软键盘变化 params.height " + params.height+";MaxHeight:"+MaxHeight);
                // requestLayout causes another layout pass and another call of this listener;
                // returning when the height already matches ends that cycle.
                if (params.height==MaxHeight) {
                    return;
                }
                params.height = MaxHeight;
                emotionLayout.requestLayout();
            } else {
                /**菜单的期望高度，，如果为了弹出键盘，点击了emoji 那么，菜单需要扩展**/
                    if (lockHeight) {
                        /**不需要设置高度**/
                    } else {
                        /**需要设置高度为0**/
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
                        // Keyboard down with no emoji panel locked collapses the panel; the zero
                        // check stops the same relayout cycle as above.
                        if (params.height == 0) {
                            return;
                        }

                        params.height = 0;
                        emotionLayout.requestLayout();
                    }


            }


        };
        // Removed in onDetachedFromWindow and added again by show() when it rebinds.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        emotionLayout.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // Sends a Delete key-down so the field removes text before the cursor as a
                // backspace would.
                editChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString spannableString) {
                int start = editChat.getSelectionStart();
                int end = editChat.getSelectionEnd();
                // A negative start means no selection, so the emoji is appended; otherwise it
                // replaces the selection, using min and max because a selection can run backwards.
                if (start < 0) {

                    editChat.append(spannableString);
                } else {
                    Editable editable = editChat.getText();
                    editable.replace(Math.min(start, end), Math.max(start, end), spannableString, 0, spannableString.length());
                }
            }

            @Override
            public void onSend() {
                onClickSend();
            }
        });

        // Accepts the keyboard's Send action or a released Enter key, returning true to mark the
        // action handled.
        editChat.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                onClickSend();
                return true;
            } else
                return false;
        });
        // setText runs the watcher, so editContent and the send button match the restored draft.
        String editCache = SharedPreferencesUtil.getInstance(getContext()).getString(KEY_INPUT_TEMP);
        if(StringUtils.isNotNull(editCache)){
            editChat.setText(editCache);
        }

        setOnDismissListener((dialog -> {
            // An unsent non-empty text is saved and a send removes the stored draft; an emptied
            // field without a send leaves any stored draft as it was.
            if(!sendSuccess && StringUtils.isNotNull(editContent)){
                SharedPreferencesUtil.getInstance(getContext());
                SharedPreferencesUtil.putSP(KEY_INPUT_TEMP,editContent);
            }else if(sendSuccess){
                SharedPreferencesUtil.getInstance(getContext()).removeSP(KEY_INPUT_TEMP);
            }

        }));
    }

    /**
     * True while the emoji panel stands in for the keyboard, telling the layout listener to keep
     * the panel's height after the keyboard goes down.
     */
    private boolean lockHeight;
    @OnClick(R.id.btn_expression)
    public void onEmotionClick() {
        // The lock is set before hiding so the layout pass that follows the hide keeps the panel
        // open; in the other branch the keyboard returns and the listener resizes the panel.
        if (isKeyBroadShown) {
            Log.w("横屏输入框", "点击显示emoji");
            lockHeight = true;
            hideKeyboard();
            ivEmotion.setImageResource(R.drawable.icon_posting_keyboard);
            Log.w("横屏输入框", "显示结束");
        } else {
            lockHeight = false;
            showKeyboard();
            ivEmotion.setImageResource(R.drawable.icon_posting_expression);
        }
    }

    @OnClick(R.id.edit_input_comment_dialog)
    public void onEditClick() {
        // Tapping the field brings up the keyboard, so the lock is cleared and the panel collapses
        // once the keyboard leaves.
        isKeyBroadShown = true;
        lockHeight = false;
        ivEmotion.setImageResource(R.drawable.icon_expression_live_room);
    }


    @OnClick(R.id.rl_root_comment_dialog)
    public void OnClickOutSize() {
        dismiss();
    }

    /**
     * Set only when a listener received the text and never cleared, so every later dismissal of
     * this instance removes the stored draft.
     */
    private boolean sendSuccess;

    @OnClick(R.id.tv_send)
    public void onClickSend() {
        if (Utils.isEditTextEmpty(editChat)) {
            Toast.makeText(getContext(), R.string.toast_chat_intput_empty, Toast.LENGTH_LONG).show();
        } else {
            // Measured after trimming; with the filter capping input at 500, only 500 characters
            // with no surrounding whitespace are rejected, e.g. 499 letters plus a space pass.
            if (editChat.getText().toString().trim().length() >= 500) {
                ToastUtils.showCenter(R.string.toast_comment_too_long);
                return;
            }

            if(inputListener!=null) {
                sendSuccess = true;
                inputListener.onSendMessage(editChat.getText().toString());
            }
            // Clearing runs the watcher and empties editContent, so the dismiss listener never
            // saves the sent text as a draft.
            editChat.setText("");
            dismiss();
        }
    }


    private void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.showSoftInput(editChat, 0);
        }
        isKeyBroadShown = true;
    }


    private void hideKeyboard() {
        InputMethodManager mgr = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.hideSoftInputFromWindow(editChat.getWindowToken(), 0);
        }
        isKeyBroadShown = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard is hidden, the listener removed and the panel collapsed before unbinding,
        // and unbinder is nulled so show() knows to bind again.
        hideKeyboard();
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
        params.height = 0;
        emotionLayout.requestLayout();

        if(unbinder!=null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first show onCreate has already bound the views, so a null unbinder only occurs
        // after a detach.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            mRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        }
        editChat.requestFocus();
        isKeyBroadShown = true;
    }


    /**
     * Largest panel height measured so far; starts at 0 and is not reset on detach, where only the
     * layout params go back to 0.
     */
    int MaxHeight = 0;
}
