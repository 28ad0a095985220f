/*
 * Maps the 75 text codes [f1] to [f75] to mipmap images and draws them as ImageSpans. The static
 * block compiles each code into a literal Pattern and stores it with its image in a LinkedHashMap,
 * in field order. getSmiledText wraps the text in a Spannable and runs addSmiles over it,
 * containsKey tests whether a string is exactly one code, and getEmoCount gives the size of the
 * table. The table is filled once when the class loads and only read afterwards.
 */
package com.branezo.liveapp.score.basketball.chat.util;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.branezo.liveapp.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat emoji. Each field fN holds the text code that stands for the image mipmap/fN in a
 * message; ExpressionUtil looks the fields up by name.
 */
public class SmileUtils {

    /**
     * Codes are literal text in square brackets; the brackets are regex metacharacters, which is
     * why addPattern quotes each code.
     */
    public static final String f1 = "[f1]";
    public static final String f2 = "[f2]";
    public static final String f3 = "[f3]";
    public static final String f4 = "[f4]";
    public static final String f5 = "[f5]";
    public static final String f6 = "[f6]";
    public static final String f7 = "[f7]";
    public static final String f8 = "[f8]";
    public static final String f9 = "[f9]";
    public static final String f10 = "[f10]";
    public static final String f11 = "[f11]";
    public static final String f12 = "[f12]";
    public static final String f13 = "[f13]";
    public static final String f14 = "[f14]";
    public static final String f15 = "[f15]";
    public static final String f16 = "[f16]";
    public static final String f17 = "[f17]";
    public static final String f18 = "[f18]";
    public static final String f19 = "[f19]";
    public static final String f20 = "[f20]";
    public static final String f21 = "[f21]";
    public static final String f22 = "[f22]";
    public static final String f23 = "[f23]";
    public static final String f24 = "[f24]";
    public static final String f25 = "[f25]";
    public static final String f26 = "[f26]";
    public static final String f27 = "[f27]";
    public static final String f28 = "[f28]";
    public static final String f29 = "[f29]";
    public static final String f30 = "[f30]";
    public static final String f31 = "[f31]";
    public static final String f32 = "[f32]";
    public static final String f33 = "[f33]";
    public static final String f34 = "[f34]";
    public static final String f35 = "[f35]";
    public static final String f36 = "[f36]";
    public static final String f37 = "[f37]";
    public static final String f38 = "[f38]";
    public static final String f39 = "[f39]";
    public static final String f40 = "[f40]";
    public static final String f41 = "[f41]";
    public static final String f42 = "[f42]";
    public static final String f43 = "[f43]";
    public static final String f44 = "[f44]";
    public static final String f45 = "[f45]";
    public static final String f46 = "[f46]";
    public static final String f47 = "[f47]";
    public static final String f48 = "[f48]";
    public static final String f49 = "[f49]";
    public static final String f50 = "[f50]";
    public static final String f51 = "[f51]";
    public static final String f52 = "[f52]";
    public static final String f53 = "[f53]";
    public static final String f54 = "[f54]";
    public static final String f55 = "[f55]";
    public static final String f56 = "[f56]";
    public static final String f57 = "[f57]";
    public static final String f58 = "[f58]";
    public static final String f59 = "[f59]";
    public static final String f60 = "[f60]";
    public static final String f61 = "[f61]";
    public static final String f62 = "[f62]";
    public static final String f63 = "[f63]";
    public static final String f64 = "[f64]";
    public static final String f65 = "[f65]";
    public static final String f66 = "[f66]";
    public static final String f67 = "[f67]";
    public static final String f68 = "[f68]";
    public static final String f69 = "[f69]";
    public static final String f70 = "[f70]";
    public static final String f71 = "[f71]";
    public static final String f72 = "[f72]";
    public static final String f73 = "[f73]";
    public static final String f74 = "[f74]";
    /**
     * Every fN also needs an addPattern line below, or getSmiledText leaves its code as plain text
     * and containsKey rejects it.
     */
    public static final String f75 = "[f75]";

    /**
     * Shared factory that wraps incoming text in a Spannable able to take spans.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Code pattern to image, in field order.
     */
    private static final Map<Pattern, Integer> emoticons = new LinkedHashMap<>();

    static {
        // Each code ends in ']', so no code occurs inside another ([f1] is not found in [f10]);
        // the order here only fixes the map's iteration order.
        addPattern(f1, R.mipmap.f1);
        addPattern(f2, R.mipmap.f2);
        addPattern(f3, R.mipmap.f3);
        addPattern(f4, R.mipmap.f4);
        addPattern(f5, R.mipmap.f5);
        addPattern(f6, R.mipmap.f6);
        addPattern(f7, R.mipmap.f7);
        addPattern(f8, R.mipmap.f8);
        addPattern(f9, R.mipmap.f9);
        addPattern(f10, R.mipmap.f10);
        addPattern(f11, R.mipmap.f11);
        addPattern(f12, R.mipmap.f12);
        addPattern(f13, R.mipmap.f13);
        addPattern(f14, R.mipmap.f14);
        addPattern(f15, R.mipmap.f15);
        addPattern(f16, R.mipmap.f16);
        addPattern(f17, R.mipmap.f17);
        addPattern(f18, R.mipmap.f18);
        addPattern(f19, R.mipmap.f19);
        addPattern(f20, R.mipmap.f20);
        addPattern(f21, R.mipmap.f21);
        addPattern(f22, R.mipmap.f22);
        addPattern(f23, R.mipmap.f23);
        addPattern(f24, R.mipmap.f24);
        addPattern(f25, R.mipmap.f25);
        addPattern(f26, R.mipmap.f26);
        addPattern(f27, R.mipmap.f27);
        addPattern(f28, R.mipmap.f28);
        addPattern(f29, R.mipmap.f29);
        addPattern(f30, R.mipmap.f30);
        addPattern(f31, R.mipmap.f31);
        addPattern(f32, R.mipmap.f32);
        addPattern(f33, R.mipmap.f33);
        addPattern(f34, R.mipmap.f34);
        addPattern(f35, R.mipmap.f35);
        addPattern(f36, R.mipmap.f36);
        addPattern(f37, R.mipmap.f37);
        addPattern(f38, R.mipmap.f38);
        addPattern(f39, R.mipmap.f39);
        addPattern(f40, R.mipmap.f40);
        addPattern(f41, R.mipmap.f41);
        addPattern(f42, R.mipmap.f42);
        addPattern(f43, R.mipmap.f43);
        addPattern(f44, R.mipmap.f44);
        addPattern(f45, R.mipmap.f45);
        addPattern(f46, R.mipmap.f46);
        addPattern(f47, R.mipmap.f47);
        addPattern(f48, R.mipmap.f48);
        addPattern(f49, R.mipmap.f49);
        addPattern(f50, R.mipmap.f50);
        addPattern(f51, R.mipmap.f51);
        addPattern(f52, R.mipmap.f52);
        addPattern(f53, R.mipmap.f53);
        addPattern(f54, R.mipmap.f54);
        addPattern(f55, R.mipmap.f55);
        addPattern(f56, R.mipmap.f56);
        addPattern(f57, R.mipmap.f57);
        addPattern(f58, R.mipmap.f58);
        addPattern(f59, R.mipmap.f59);
        addPattern(f60, R.mipmap.f60);
        addPattern(f61, R.mipmap.f61);
        addPattern(f62, R.mipmap.f62);
        addPattern(f63, R.mipmap.f63);
        addPattern(f64, R.mipmap.f64);
        addPattern(f65, R.mipmap.f65);
        addPattern(f66, R.mipmap.f66);
        addPattern(f67, R.mipmap.f67);
        addPattern(f68, R.mipmap.f68);
        addPattern(f69, R.mipmap.f69);
        addPattern(f70, R.mipmap.f70);
        addPattern(f71, R.mipmap.f71);
        addPattern(f72, R.mipmap.f72);
        addPattern(f73, R.mipmap.f73);
        addPattern(f74, R.mipmap.f74);
        addPattern(f75, R.mipmap.f75);
    }

    /**
     * Pattern.quote wraps the code in \Q...\E, so [f1] matches those four characters literally
     * rather than being a class of 'f' or '1'.
     */
    private static void addPattern(String smile, int resource) {
        emoticons.put(Pattern.compile(Pattern.quote(smile)), resource);
    }

    /**
     * Replaces every emoji code in the text with its image. Codes that already carry an image span
     * are left as they are. Returns whether any span was added.
     */
    private static boolean addSmiles(Context context, Spannable spannable) {
        boolean hasChanges = false;
        for (Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            // Each find resumes after the previous match, so [f2][f2] gets two separate spans.
            while (matcher.find()) {
                boolean set = true;
                for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                    // An image span lying wholly inside the match is removed so the new span
                    // replaces it instead of stacking; a second pass over the same spannable
                    // therefore leaves one span per code.
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end()) {
                        spannable.removeSpan(span);
                    } else {
                        // A span reaching beyond the match covers more than this code, so it stays
                        // and no span is set for this match.
                        set = false;
                        break;
                    }
                }
                if (set) {
                    hasChanges = true;
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the code outside
                    // the image.
                    spannable.setSpan(new ImageSpan(context, entry.getValue()),
                            matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    /**
     * The text with its emoji codes shown as images.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text becomes an empty Spannable, so the result is never null; newSpannable builds
        // a new object rather than changing the one passed in.
        Spannable spannable = spannableFactory.newSpannable(text == null ? "" : text);
        // The returned flag is not needed here; the spannable is returned whether or not any code
        // was found.
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * Whether the text is exactly one emoji code.
     */
    public static boolean containsKey(String key) {
        // matches() needs the whole string to be the code: "[f1]" passes, while "[f1] " or "a[f1]"
        // does not.
        for (Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(key);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the table, 75 as filled above, so it grows only when an addPattern line is added.
     */
    public static int getEmoCount() {
        return emoticons.size();
    }
}
