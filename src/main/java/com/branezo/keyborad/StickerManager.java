package com.branezo.keyborad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries of the emoji panel and their image files. The module has one category, "emoji",
 * holding the emoji table. Each entry's image is written once as a PNG under the app's files
 * directory (sticker/<category>/<name>.png) and read from there by the panel's binder.
 */
public class StickerManager {

    private static final String TAG = "StickerManager";
    static final String CATEGORY_EMOJI = "emoji";
    private static final int BITMAP_SIZE = 96;

    private static StickerManager instance;

    private List<StickerItem> stickers;

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    synchronized List<StickerItem> getStickers() {
        if (stickers == null) {
            List<StickerItem> list = new ArrayList<>();
            for (String name : EmojiManager.getNames()) {
                list.add(new StickerItem(CATEGORY_EMOJI, name));
            }
            stickers = Collections.unmodifiableList(list);
        }
        return stickers;
    }

    /**
     * Path of the entry's PNG file, written on first use. For an entry the module does not know,
     * the path is returned but no file is there.
     */
    public String getStickerBitmapPath(String category, String name) {
        File file = new File(EmotionKit.getContext().getFilesDir(), "sticker/" + category + "/" + name + ".png");
        if (!file.exists() && CATEGORY_EMOJI.equals(category)) {
            writeBitmap(file, EmojiManager.newDrawable(name));
        }
        return file.getAbsolutePath();
    }

    private static synchronized void writeBitmap(File file, GradientDrawable drawable) {
        if (drawable == null || file.exists()) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(BITMAP_SIZE, BITMAP_SIZE, Bitmap.Config.ARGB_8888);
        int inset = BITMAP_SIZE / 12;
        drawable.setBounds(inset, inset, BITMAP_SIZE - inset, BITMAP_SIZE - inset);
        drawable.draw(new Canvas(bitmap));
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            temp.delete();
            return;
        } finally {
            bitmap.recycle();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
        }
    }
}
