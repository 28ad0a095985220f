package com.branezo.keyborad;

import android.text.SpannableString;

/**
 * Events of the emoji panel (EmotionLayout).
 */
public interface EmojiClickListener {

    /**
     * The delete button was pressed.
     */
    void onRemoveEmoji();

    /**
     * An emoji was picked. The text is its code (for example "[em_1]") with a span that draws it
     * as the emoji's image, so it can be inserted into an EditText as it is.
     */
    void onEmojiClick(SpannableString emojiString);

    /**
     * The send button was pressed.
     */
    void onSend();
}
