package com.branezo.keyborad;

import android.content.Context;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Set-up of the emotion keyboard module. init is called once from the Application with the
 * factory that makes the binder the emoji panel shows its entries with.
 */
public class EmotionKit {

    /**
     * Makes the binder for StickerItem rows of a grid with the given number of columns.
     */
    public interface StickerViewBinderFactory {
        ItemViewBinder<StickerItem, ?> create(int columns);
    }

    private static Context context;
    private static StickerViewBinderFactory stickerViewBinderFactory;

    public static void init(Context context, StickerViewBinderFactory stickerViewBinderFactory) {
        Context appContext = context.getApplicationContext();
        EmotionKit.context = appContext != null ? appContext : context;
        EmotionKit.stickerViewBinderFactory = stickerViewBinderFactory;
    }

    static Context getContext() {
        return context;
    }

    /**
     * null before init.
     */
    static ItemViewBinder<StickerItem, ?> createStickerViewBinder(int columns) {
        return stickerViewBinderFactory == null ? null : stickerViewBinderFactory.create(columns);
    }
}
