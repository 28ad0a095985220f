package com.branezo.liveapp.score.basketball.chat.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.branezo.liveapp.score.basketball.chat.util.SmileUtils;

/**
 * A chat message text view that shows the chat emoji codes (see SmileUtils) as their images.
 */
public class GifTextView extends AppCompatTextView {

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
     * Sets the text with its emoji codes drawn as images. The chat emoji are still images, so the
     * handler and isGif (for frame updates of animated emoji) are not needed.
     */
    public void setSpanText(Handler handler, CharSequence text, boolean isGif) {
        setText(SmileUtils.getSmiledText(getContext(), text));
    }
}
