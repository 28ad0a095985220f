/*
 * A Glide bitmap transformation that centre-crops an image to the target size and then redraws it
 * with rounded corners. The corner radius is fixed in pixels when the object is built and is
 * folded into the disk-cache key, so different radii are cached separately.
 */
package com.branezo.liveapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundImageViewOptions extends BitmapTransformation {

    private float radius;

    public RoundImageViewOptions(Context context) {
        this(context, 4);
    }

    /**
     * 圆角图片的半径，单位为 dp
     */
    public RoundImageViewOptions(Context context, int radiusDP) {
        // Converts dp to pixels with the system density: 4 dp at density 3.0 gives 12 pixels.
        radius = Resources.getSystem().getDisplayMetrics().density * radiusDP;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The source is painted through a shader, so only the area inside the rounded rectangle
        // receives pixels, and the corners outside the arcs are not drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class name plus the radius as text forms the key; a radius of 12.0 adds the suffix
        // 12.0.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    public String getId() {
        // Rounds the radius, so 12.0 and 12.4 pixels produce the same id.
        return getClass().getName() + Math.round(radius);
    }
}
