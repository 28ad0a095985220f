/*
 * Draws an emoji code as a square drawable scaled from the paint's text size, and turns a partial
 * edit of the code into removal of the whole code. beforeTextChanged decides, while the old text
 * can still be measured, whether the coming change cuts into the span without covering it.
 * afterTextChanged then acts on that decision, so the two calls must come in that order for the
 * same edit, as an editable text makes them for the TextWatcher spans it holds.
 */
package com.branezo.keyborad;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;

/**
 * Draws an emoji code as its image, sized to the text it sits in. In an editable text it also
 * watches edits: when an edit removes part of the code (a backspace after it, for example), the
 * rest of the code goes too, so the emoji is deleted as a whole.
 */
final class EmojiSpan extends ReplacementSpan implements TextWatcher {

    /**
     * The image is 15% larger than the text size: text size 40 px gives a side of round(46.0) =
     * 46.
     */
    private static final float SIZE_FACTOR = 1.15f;

    private final Drawable drawable;
    /**
     * Carries the decision from beforeTextChanged to afterTextChanged, because after the edit the
     * removed part can no longer be measured.
     */
    private boolean partlyRemoved;

    EmojiSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    private static int size(Paint paint) {
        return Math.round(paint.getTextSize() * SIZE_FACTOR);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copying the paint's own metrics keeps the line the same height it would have with plain
        // text.
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            fm.ascent = textFm.ascent;
            fm.descent = textFm.descent;
            fm.top = textFm.top;
            fm.bottom = textFm.bottom;
        }
        int size = size(paint);
        // An eighth of the side is added as spacing: side 46 gives 46 + 5 = 51. draw puts size /
        // 16 = 2 of it on the left.
        return size + size / 8;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int size = size(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this is the middle of the glyph box: y 100,
        // ascent -37, descent 10 gives 100 + (-27 / 2) = 87.
        int centerY = y + (fm.ascent + fm.descent) / 2;
        int left = Math.round(x) + size / 16;
        drawable.setBounds(left, centerY - size / 2, left + size, centerY - size / 2 + size);
        drawable.draw(canvas);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A pure insertion removes nothing, and the span's place can only be looked up in a
        // Spanned.
        if (count <= 0 || !(s instanceof Spanned)) {
            return;
        }
        int spanStart = ((Spanned) s).getSpanStart(this);
        int spanEnd = ((Spanned) s).getSpanEnd(this);
        int changeEnd = start + count;
        // A detached span reports -1. With the code at 5..11, a backspace deleting 10..11 overlaps
        // but is not whole, so it is marked. A change covering 5..11 already removes the whole
        // code.
        boolean overlaps = spanStart >= 0 && start < spanEnd && changeEnd > spanStart;
        boolean whole = start <= spanStart && changeEnd >= spanEnd;
        partlyRemoved = overlaps && !whole;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!partlyRemoved) {
            return;
        }
        partlyRemoved = false;
        int spanStart = s.getSpanStart(this);
        int spanEnd = s.getSpanEnd(this);
        // The span comes off before the delete, so the delete's own watcher calls do not reach it
        // again. The length check skips a span left empty.
        s.removeSpan(this);
        if (spanStart >= 0 && spanEnd > spanStart) {
            s.delete(spanStart, spanEnd);
        }
    }
}
