package com.branezo.keyborad;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows the emoji codes in its text (such as "[em_1]") as the emoji's images.
 */
public class GifTextView extends TextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets text with its emoji codes drawn as images, keeping the spans text already has. The
     * handler and isGif are for animated emoji; this module's emoji are still images, so there
     * are no frames to schedule and neither is used.
     */
    public void setSpanText(Handler handler, CharSequence text, boolean isGif) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        EmojiManager.addEmojiSpans(builder);
        setText(builder);
    }
}
