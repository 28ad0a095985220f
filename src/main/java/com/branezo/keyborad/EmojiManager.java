package com.branezo.keyborad;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The module's emoji table. Codes are "[em_1]" to "[em_40]"; each emoji is drawn as a circle of
 * its own colour (hues spread evenly round the colour wheel).
 */
final class EmojiManager {

    static final int EMOJI_COUNT = 40;

    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[em_(\\d+)]");

    private static List<String> names;

    private EmojiManager() {
    }

    /**
     * The emoji names in panel order: "em_1" to "em_40".
     */
    static synchronized List<String> getNames() {
        if (names == null) {
            List<String> list = new ArrayList<>();
            for (int i = 1; i <= EMOJI_COUNT; i++) {
                list.add("em_" + i);
            }
            names = Collections.unmodifiableList(list);
        }
        return names;
    }

    static String codeOf(String name) {
        return "[" + name + "]";
    }

    /**
     * A new circle drawable for the emoji with this name ("em_7"), or null for a name not in the
     * table.
     */
    static GradientDrawable newDrawable(String name) {
        int number = numberOf(name);
        if (number < 1 || number > EMOJI_COUNT) {
            return null;
        }
        float hue = (number - 1) * 360f / EMOJI_COUNT;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.HSVToColor(new float[]{hue, 0.65f, 0.95f}));
        drawable.setStroke(1, Color.HSVToColor(new float[]{hue, 0.8f, 0.7f}));
        return drawable;
    }

    /**
     * The emoji's code with a span drawing it, ready to insert into a text.
     */
    static SpannableString toSpannable(String name) {
        String code = codeOf(name);
        SpannableString spannable = new SpannableString(code);
        GradientDrawable drawable = newDrawable(name);
        if (drawable != null) {
            spannable.setSpan(new EmojiSpan(drawable), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Puts an emoji span on every known code in text that has none yet; other spans are kept.
     */
    static void addEmojiSpans(Spannable text) {
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            if (text.getSpans(matcher.start(), matcher.end(), EmojiSpan.class).length > 0) {
                continue;
            }
            GradientDrawable drawable = newDrawable("em_" + matcher.group(1));
            if (drawable != null) {
                text.setSpan(new EmojiSpan(drawable), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static int numberOf(String name) {
        if (name == null || !name.startsWith("em_")) {
            return -1;
        }
        try {
            return Integer.parseInt(name.substring(3));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
