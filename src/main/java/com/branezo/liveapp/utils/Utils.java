/*
 * Static helpers with no shared mutable state: null-safe emptiness checks, lenient number parsing
 * with fallbacks, rate and percentage formatting, regex checks for phone numbers and emails, text
 * measuring and highlighting, emoji detection, level icon lookup, view visibility and alpha, file
 * copying and asset reading. The regex patterns are compiled once and reused on every call. Text
 * measuring and highlighting read display metrics and colours through ResourceUtils, asset reading
 * uses the MyApp context, and the player factory comes from the VideoViewManager config.
 */
package com.branezo.liveapp.utils;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.chat.util.SmileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Small app-wide helpers: emptiness checks, number parsing, view visibility and a few text
 * helpers.
 */
public class Utils {

    /**
     * Exactly eleven digits with a leading 1, such as "13800138000". Callers trim first, so
     * surrounding spaces pass, but inner spaces or a "+86" prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Chat emoji codes look like "[f12]"; SmileUtils decides which of them are real codes.
     */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]]+]");

    /**
     * Level icons, index 0 for level 1. Levels below 1 use the first icon and levels past the end
     * use the last one.
     */
    private static final int[] LEVEL_ICONS = {
            R.drawable.icon_user_level_1, R.drawable.icon_user_level_2, R.drawable.icon_user_level_3,
            R.drawable.icon_user_level_4, R.drawable.icon_user_level_5, R.drawable.icon_user_level_6,
            R.drawable.icon_user_level_7, R.drawable.icon_user_level_8, R.drawable.icon_user_level_9,
            R.drawable.icon_user_level_10};

    /**
     * No trimming happens here, so "  " counts as non-empty, unlike isEditTextEmpty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * The text is trimmed, so a field holding only spaces counts as empty, and a null field does
     * too.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return editText == null || editText.getText() == null
                || editText.getText().toString().trim().isEmpty();
    }

    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Java's % keeps the sign of the dividend, so -3 % 2 is -1 and -4 % 2 is 0, and negative
     * numbers are still classified correctly.
     */
    public static boolean isEvenNumber(int number) {
        return number % 2 == 0;
    }

    /**
     * Text that does not parse (null, empty, not a number) gives 0.
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. Decimals such as "1.5" and
            // values past the int range throw and give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String text, double defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            // Exponent forms are accepted, so "1e3" gives 1000.0.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * At most two decimals, trailing zeros dropped: 62.5 gives "62.5", 50.0 gives "50" and
     * 33.333 gives "33.33".
     */
    public static String formatRate(double rate) {
        // valueOf goes through the double's shortest decimal text, so 0.125 rounds half up to
        // 0.13. Stripping 50.00 leaves 5E+1, which has scale -1.
        BigDecimal value = BigDecimal.valueOf(rate).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // A negative scale is set back to 0, so 5E+1 becomes 50 and prints as "50".
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }

    /**
     * Share of part in all, in percent from 0 to 100.
     */
    public static float getPercentage(int part, int all) {
        // A zero total never reaches the division, and a part above the total is capped. For
        // example, part 1 of 3 gives about 33.33, and part 5 of 3 gives 100.
        if (all <= 0 || part <= 0) {
            return 0;
        }
        if (part >= all) {
            return 100;
        }
        return part * 100f / all;
    }

    /**
     * Width in pixels of text drawn at textSizeSp.
     */
    public static float calculateTextWidth(String text, int textSizeSp) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Paint paint = new Paint();
        // Sp is converted with the current display metrics, so the user's font scale changes the
        // width. For example, 14sp at a scaled density of 3 gives a 42px text size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                ResourceUtils.getResource().getDisplayMetrics()));
        return paint.measureText(text);
    }

    /**
     * True when the text holds at least one chat emoji code that SmileUtils knows.
     */
    public static boolean hasEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Every bracketed candidate is checked in turn, so an unknown bracket earlier in the text
        // does not hide a known code later on.
        Matcher matcher = EMOJI_CODE.matcher(text);
        while (matcher.find()) {
            if (SmileUtils.containsKey(matcher.group())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Content with every occurrence of word (ignoring case) coloured in the primary colour.
     */
    public static CharSequence searchLight(String word, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableString spannable = new SpannableString(content);
        if (TextUtils.isEmpty(word)) {
            return spannable;
        }
        int color = ResourceUtils.getColorById(R.color.colorPrimary);
        // Pattern.quote makes regex characters in word literal, so "a.b" matches only "a.b".
        // Matches don't overlap, so searching "aa" in "aaa" colours only the first two letters.
        Matcher matcher = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE).matcher(content);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static int getLevelIconId(int level) {
        // The level is clamped to 1 through 10 before it becomes an index. Level 3 gives index 2,
        // level 0 or below gives index 0, and level 15 gives index 9.
        int index = Math.max(1, Math.min(level, LEVEL_ICONS.length)) - 1;
        return LEVEL_ICONS[index];
    }

    public static void showView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void hideView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setViewAlpha(float alpha, View... views) {
        // Alpha is clamped to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
        float value = Math.max(0f, Math.min(1f, alpha));
        for (View view : views) {
            if (view != null) {
                view.setAlpha(value);
            }
        }
    }

    /**
     * Detaches the view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove a child, so a parent of any other kind leaves the
        // view attached.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Copies source over dest. A null or missing source does nothing.
     */
    public static void copy(File source, File dest) {
        if (source == null || !source.exists() || dest == null) {
            return;
        }
        // The flag turns true only after both streams have opened, so a failure to open either
        // file leaves dest as it was. A failure during the copy deletes the partial dest.
        boolean writing = false;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            writing = true;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read are written, because the last chunk is usually
                // shorter than the buffer.
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (writing) {
                dest.delete();
            }
        }
    }

    /**
     * Reads the asset "name.json" as text, or "" when it is missing or unreadable.
     */
    public static String getJson(String name) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApp.getContext().getAssets().open(name + ".json"), "UTF-8"))) {
            String line;
            // readLine drops line terminators, so the lines are joined without separators.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A missing asset makes open throw a FileNotFoundException, which is an IOException,
            // so it also ends up here and gives "".
            return "";
        }
        return builder.toString();
    }

    /**
     * The player factory set app-wide through VideoViewManager.setConfig.
     */
    public static Object getCurrentPlayerFactory() {
        // The factory is returned as a plain Object, so callers cast it or compare it against a
        // known factory.
        return VideoViewManager.getConfig().mPlayerFactory;
    }
}
