/*
 * Static helpers that send images from URLs, local file paths, resource ids and drawables through
 * Glide into ImageViews, and into the compound drawables of TextViews. Most requests start from
 * the context returned by MyApp.getContext() and set placeholder, error and fallback images. They
 * shape the bitmap with centre crop, circle crop, fixed-size crop or rounded corners, and the
 * corners are rounded on all sides unless a corner type is given. Local file paths become a
 * content Uri through a FileProvider on API 24 and above, or a file Uri below that, and a path
 * ending in .gif is loaded as an animated GIF. TextView loads go through listeners that post the
 * resulting drawable back to the view, while downOnly blocks until a file is downloaded.
 */
package com.branezo.liveapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Holds no instance state; every member except displayOnListener is static, so that one method
 * needs an ImageUtils instance.
 */
public class ImageUtils {
    /**
     * Result codes handed to Callback.result by displayOnListener: RESULT_SUCCESS when Glide
     * reports the resource ready, RESULT_FAIL when the load fails.
     */
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FAIL = 201;


    /**
     * Loads a resource id as a bitmap, centre-crops it, then rounds all four corners by radius
     * pixels with zero margin; the crop runs first, so the corners are cut on the cropped shape
     * rather than on the source image.
     */
    public static void loadResImage(ImageView view, int resId, int radius) {
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext()).asBitmap().load(resId).apply(RequestOptions.bitmapTransform(multiTransformation)).into(view);
    }

    /**
     * Loads path as a bitmap with centre crop followed by rounded corners only on the corners
     * named by cornerType, using resId for both the placeholder and the error image.
     */
    public static void loadImageWithCornerType(ImageView view, String path, int resId, int radius, RoundedCornersTransformation.CornerType cornerType) {
        // A null or empty path becomes an empty string, so Glide always receives a non-null String
        // model here.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
        // The anonymous target's setResource only defers to BitmapImageViewTarget, so the decoded
        // bitmap is set on the view the same way into(view) would set it.
        Glide.with(MyApp.getContext()).asBitmap().load(path).apply(RequestOptions.bitmapTransform(multiTransformation).placeholder(resId).error(resId)).into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
            }
        });
    }
    /**
     * Drawable counterpart of the resId overload: the same drawable is the placeholder and the
     * error image, and apply() adds the crop-and-round transformation after the builder's
     * centerCrop() call.
     */
    public static void loadImageWithCornerType(ImageView view, String path, Drawable drawable, int radius, RoundedCornersTransformation.CornerType cornerType) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
        Glide.with(MyApp.getContext())
                .asBitmap()
                .centerCrop()
                .load(path)
                .apply(RequestOptions.bitmapTransform(multiTransformation).placeholder(drawable).error(drawable))
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
    }

    /**
     * Hands any model Glide accepts (URL string, Uri, File, resource id) to the view with Glide's
     * defaults: no placeholder or error image, and the view's scale type decides the crop or fit.
     */
    public static void display(Context context,Object object,ImageView imageView){
        Glide.with(context)
                .load(object)
                .into(imageView);
    }

    /**
     * Loads imgObj into the view and reports the outcome through callback; callback must be
     * non-null, since both listener methods call it unconditionally.
     */
    public void displayOnListener(Context context, Object imgObj, ImageView imageView, Callback callback) {
        Glide.with(context)
                .load(imgObj)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.result(RESULT_FAIL);
                        // Returning false leaves Glide's normal handling in place, so after the
                        // callback the view still receives the error image or the loaded resource.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.result(RESULT_SUCCESS);
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * Single-method callback for displayOnListener; code is RESULT_SUCCESS or RESULT_FAIL.
     */
    public interface Callback{
        void result(int code);
    }

    /**
     * Shortcut that uses R.drawable.icon_team_default as the fallback, placeholder and error
     * image.
     */
    public static void load(String pngUrl, ImageView view) {
        load(pngUrl, R.drawable.icon_team_default, view);
    }

    /**
     * sdefView is shown in all three states: as the fallback when pngUrl is null, while loading,
     * and when loading fails.
     */
    public static void load(String pngUrl, int sdefView, ImageView view) {
        Glide.with(MyApp.getContext()).load(pngUrl).fallback(sdefView).placeholder(sdefView).error(sdefView).into(view);
    }

    /**
     * Same as the overload above, but the request is scoped to the given context, so an Activity
     * context ties the load to that activity's lifecycle.
     */
    public static void load(Context context, String pngUrl, int sdefView, ImageView view) {
        Glide.with(context).load(pngUrl).fallback(sdefView).placeholder(sdefView).error(sdefView).into(view);
    }
    /**
     * Puts the loaded image into the view's background instead of its image drawable.
     */
    public static void load2(Context context, String pngUrl, int sdefView, ImageView view) {
        Glide.with(context).load(pngUrl).fallback(sdefView).placeholder(sdefView).error(sdefView).into(new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                // Only the loaded resource passes through setResource. ImageViewTarget shows the
                // placeholder and error images through setDrawable, which sets the image drawable,
                // so those appear as the image while the result appears as the background. Load
                // start and clearing pass null here, which removes the background.
                view.setBackground(resource);
            }
        });
    }
    /**
     * Same defaults as load, with a CircleCrop that cuts the result to a circle; Glide does not
     * apply this transform to the placeholder, error or fallback images.
     */
    public static void loadCircle(Context context, String pngUrl, int sdefView, ImageView view) {
        Glide.with(context).load(pngUrl).fallback(sdefView).placeholder(sdefView).error(sdefView).transform(new CircleCrop()).into(view);
    }

    /**
     * Circle variant whose request uses MyApp.getContext().
     */
    public static void loadCircle(String pngUrl, int sdefView, ImageView view) {
        Glide.with(MyApp.getContext()).load(pngUrl).fallback(sdefView).placeholder(sdefView).error(sdefView).transform(new CircleCrop()).into(view);
    }

    /**
     * Rounded variant whose shape comes from a RoundImageViewOptions built from the context and
     * radius.
     */
    public static void load(Context context, String pngUrl, int sdefView, ImageView view, int radius) {
        Glide.with(context).load(pngUrl).fallback(sdefView).placeholder(sdefView).error(sdefView).transform(new RoundImageViewOptions(context, radius)).into(view);
    }

    /**
     *  没有圆角
     * @param view
     * @param path
     * @param resId
     */
    public static void loadImage(ImageView view, String path, int resId) {
        // noTransformation() stops Glide from adding the crop or fit that into(ImageView) would
        // otherwise take from the view's scale type, so Glide does not crop or fit the bitmap.
        Glide.with(MyApp.getContext()).load(path).placeholder(resId).error(resId).apply(RequestOptions.noTransformation()).into(view);
    }

    /**
     * Uses resId for both the placeholder and the error image.
     */
    public static void loadImageWithCorner(ImageView view, String path, int resId, int radius) {
        loadImageWithCorner(view, path, resId, resId, radius);
    }
    /**
     * Drawable counterpart: the same drawable serves as the placeholder, rounded thumbnail and
     * error image.
     */
    public static void loadImageWithCorner(ImageView view, String path, Drawable resId, int radius) {
        loadImageWithCorner(view, path, resId, resId, radius);
    }

    /**
     * Centre-crops and rounds the loaded image. The placeholder drawable is also requested as a
     * thumbnail through loadTransform, so it appears already rounded while path loads, because
     * Glide draws a plain placeholder without transformations. The main result replaces the
     * thumbnail, and errId is shown if the load fails.
     */
    public static void loadImageWithCorner(ImageView view, String path, Drawable drawable,Drawable errId, int radius) {
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext()).load(path)
                .thumbnail(loadTransform(view.getContext(), drawable, radius)).apply(RequestOptions.bitmapTransform(multiTransformation)).placeholder(drawable).error(errId)
                .into(view);
    }

    /**
     * Resource-id form of the method above: resId is both the placeholder and the rounded
     * thumbnail, and errId is the error image.
     */
    public static void loadImageWithCorner(ImageView view, String path, int resId, int errId,int radius) {
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext()).load(path)
                .thumbnail(loadTransform(view.getContext(), resId, radius)).apply(RequestOptions.bitmapTransform(multiTransformation)).placeholder(resId).error(errId)
                .into(view);
    }

    /**
     * Builds the thumbnail request for a resource id with centreCrop and then the crop-and-round
     * transformation on all corners; the builder is returned unstarted and runs only as the
     * thumbnail of the calling request.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int imgResId, int radius) {
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        return Glide.with(context)
                .load(imgResId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(multiTransformation));
    }

    /**
     * Drawable form of loadTransform, loading the drawable itself as the model with the same
     * options.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, Drawable drawable, int radius) {
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        return Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(multiTransformation));
    }


    public static void loadImage(ImageView view, String path, int resId, int errId) {
        // Logs the view's actual, layout-param and measured sizes before loading.
        // getLayoutParams() is dereferenced, so the view must already have layout params, and
        // before the first layout pass the actual and measured sizes read 0.
        Log.w("JaneDoe","loadImage"+view.getWidth()+":"+view.getHeight()+";"+view.getLayoutParams().width+":"+view.getLayoutParams().height+";"+view.getMeasuredWidth()+":"+view.getMeasuredHeight());
        // No fallback is set, so Glide shows errId both for a failed load and for a null path.
        Glide.with(MyApp.getContext()).load(path).placeholder(resId).error(errId).into(view);
    }


    /**
     * Uses resId as both the placeholder and the error image; the six-argument overload does the
     * loading.
     */
    public static void loadDrawableForTextView(@NonNull String url, @NonNull TextView textView, int resId, int size, int position) {
        loadDrawableForTextView(url, textView, resId, resId, size, position);
    }


    /**
     * Sets a local drawable on the start or end side of textView at the drawable's minimum size.
     */
    public static void loadLocalDrawableForTextView(@DrawableRes int drawableRes, @NonNull TextView textView, int position) {
        // 0 is never a valid resource id, so it clears all four compound drawables.
        if (drawableRes == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = MyApp.getContext().getResources().getDrawable(drawableRes);
            // setCompoundDrawables does not size the drawable itself, so the bounds must be set
            // first or the drawable has no visible size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Only Gravity.START and Gravity.END are handled, mapped to the left and right slots;
            // any other position leaves the TextView unchanged.
            if (position == Gravity.START) {
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (position == Gravity.END) {
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }


    /**
     * Loads url as a bitmap centre-cropped to exactly size by size pixels and places it as a
     * compound drawable of textView. position selects the slot: 0 left, 1 top, 2 right, 3 bottom,
     * and any other value sets nothing. submit() sends the bitmap to a future target rather than a
     * view, so the listener is the only path by which the result reaches the TextView.
     */
    public static void loadDrawableForTextView(@NonNull String url, @NonNull TextView textView, @DrawableRes int placeHolder, int errorRes, int size, int position) {
        // The crop fixes the output size: with size 48, any source becomes a 48x48 bitmap taken
        // around its centre.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CropTransformation(size, size, CropTransformation.CropType.CENTER));
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(multiTransformation).placeholder(placeHolder).error(errorRes))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.w("loadDrawableForTextView", "onLoadFailed");
                        // post() runs the update on the view's UI thread through its message
                        // queue, whichever thread delivers the listener callback.
                        textView.post(() -> {
                            Drawable drawable = ResourceUtils.getDrawableById(errorRes);
                            // The error drawable is given explicit size x size bounds to match the
                            // crop on the success path, because setCompoundDrawables uses the
                            // bounds as given.
                            drawable.setBounds(0, 0, size, size);
                            switch (position) {
                                case 1:
                                    textView.setCompoundDrawables(null, drawable, null, null);
                                    break;

                                case 2:
                                    textView.setCompoundDrawables(null, null, drawable, null);
                                    break;

                                case 3:
                                    textView.setCompoundDrawables(null, null, null, drawable);
                                    break;

                                case 0:
                                    textView.setCompoundDrawables(drawable, null, null, null);
                                    break;
                            }
                        });
                        // Returning false keeps Glide's own failure handling for the future
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.w("loadDrawableForTextView", "onResourceReady");
                        textView.post(() -> {
                            // Wraps the cropped bitmap with the app resources so it is scaled for
                            // the display density.
                            Drawable drawable = new BitmapDrawable(MyApp.getContext().getResources(), resource);
                            // Intrinsic bounds are used because the bitmap already has its final
                            // cropped size, so no setBounds call is needed.
                            switch (position) {
                                case 1:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    break;

                                case 2:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    break;

                                case 3:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                                    break;

                                case 0:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    break;
                            }
                        });
                        return false;
                    }
                }).submit();
    }

    /**
     * Same flow as loadDrawableForTextView, with rounded corners of radius pixels added after the
     * size x size centre crop, and placeHolder used as both the loading and the error image.
     */
    public static void loadDrawableForTextViewWithCorner(@NonNull String url, @NonNull TextView textView, @DrawableRes int placeHolder, int size, int position, int radius) {
        // The crop runs before the rounding, so the corners are cut on the final square: for size
        // 60 and radius 8, a 60x60 square gets 8-pixel corner arcs.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CropTransformation(size, size, CropTransformation.CropType.CENTER),
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(multiTransformation).placeholder(placeHolder).error(placeHolder))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.w("loadDrawableForTextView", "onLoadFailed");
                        // On failure the placeholder resource is shown at size x size, without the
                        // rounding the success path applies.
                        textView.post(() -> {
                            Drawable drawable = ResourceUtils.getDrawableById(placeHolder);
                            drawable.setBounds(0, 0, size, size);
                            switch (position) {
                                case 1:
                                    textView.setCompoundDrawables(null, drawable, null, null);
                                    break;

                                case 2:
                                    textView.setCompoundDrawables(null, null, drawable, null);
                                    break;

                                case 3:
                                    textView.setCompoundDrawables(null, null, null, drawable);
                                    break;

                                case 0:
                                    textView.setCompoundDrawables(drawable, null, null, null);
                                    break;
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.w("loadDrawableForTextView", "onResourceReady");
                        textView.post(() -> {
                            Drawable drawable = new BitmapDrawable(MyApp.getContext().getResources(), resource);
                            switch (position) {
                                case 1:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    break;

                                case 2:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    break;

                                case 3:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                                    break;

                                case 0:
                                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    break;
                            }
                        });
                        return false;
                    }
                }).submit();
    }


    /**
     * Square shortcut: width and height are both size.
     */
    public static void loadImageForSize(@NonNull ImageView imageView, @NonNull String url, int resId, int size) {
        loadImageForSize(imageView, url, resId, size, size);
    }


    // resId is accepted but not applied to the request
    public static void loadImageForSize(@NonNull ImageView imageView, @NonNull String url, int resId, int width, int height) {
        // override() makes Glide decode to the given width and height instead of the view's
        // measured size; the view's scale type still decides the crop or fit.
        Glide.with(MyApp.getContext())
                .load(url)
                .override(width, height)
                .into(imageView);
    }


    /**
     * Square shortcut for a local file path.
     */
    public static void loadFileImageWithSize(@NonNull ImageView imageView, @NonNull String url, int size) {
        loadFileImageWithSize(imageView, url, size, size);
    }


    /**
     * Square shortcut for a drawable or raw resource.
     */
    public static void loadResourceImageForSize(@NonNull ImageView imageView, @DrawableRes @RawRes int rawRes, int size) {
        loadResourceImageForSize(imageView, rawRes, size, size);
    }


    /**
     * Loads the resource decoded at width x height; no asBitmap() is forced, so Glide may decode
     * an animated GIF resource as a playing drawable.
     */
    private static void loadResourceImageForSize(@NonNull ImageView imageView, @DrawableRes @RawRes int rawRes, int width, int height) {
        Glide.with(MyApp.getContext())
                .load(rawRes)
                .override(width, height)
                .into(imageView);
    }


    /**
     * Turns the path into a Uri, then loads it at width x height with centre-inside fitting, as an
     * animated GIF when isGif matches and as a static bitmap otherwise.
     */
    private static void loadFileImageWithSize(@NonNull ImageView imageView, @NonNull String url, int width, int height) {
        Uri uri = null;
        // The FileProvider authority is the package name plus ".fileProvider" and must match a
        // provider declared in the manifest; getUriForFile throws IllegalArgumentException when
        // the file lies outside that provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getContext(),
                    MyApp.getContext().getPackageName() + ".fileProvider",
                    new File(url));
        } else {
            // Below API 24 a plain file Uri is used.
            uri = Uri.fromFile(new File(url));
        }

        // The GIF branch is chosen from the file name alone, not from the file's contents.
        if (isGif(url)) {
            // RESOURCE disk caching stores the decoded, transformed GIF rather than the source
            // bytes; both listener methods return false, so Glide's default handling follows.
            Glide.with(MyApp.getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(width, height)
                    .load(uri)
                    .addListener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(RequestOptions.centerInsideTransform()).into(imageView);
        } else {
            // asBitmap decodes a single still frame, so an animated file whose name lacks .gif is
            // shown as a static image.
            Glide.with(MyApp.getContext())
                    .asBitmap()
                    .load(uri)
                    .override(width, height)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(imageView);
        }
    }


    /**
     * 加载正方形图片并设置圆角
     *
     * @param imageView
     * @param url
     * @param size      正方形大小
     * @param radius    圆角大小
     */
    public static void loadImageForSizeWithCorner(@NonNull ImageView imageView, @NonNull String url, int size, int radius) {
        // override(size, size) fixes the decode size first; centre crop then fills that square and
        // the corners are rounded by radius, so size 100 and radius 10 give a 100x100 image with
        // 10-pixel corners.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext())
                .load(url)
                .override(size, size)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(imageView);
    }

    /*
     * 加载圆角图片
     *
     * @param imageView
     * @param url
     * @param round     圆角大小
     */
    public static void loadFileImageWithCorner(@NonNull ImageView imageView, @NonNull String url, int round) {
        // Same Uri selection as loadFileImageWithSize.
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getContext(),
                    MyApp.getContext().getPackageName() + ".fileProvider",
                    new File(url));
        } else {
            uri = Uri.fromFile(new File(url));
        }
        // No override is set, so the crop and rounding work at the view's laid-out size, and an
        // animated file loads as a still bitmap.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(uri)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(imageView);
    }


    public static void loadFileImage(@NonNull ImageView imageView, @NonNull String url) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getContext(),
                    MyApp.getContext().getPackageName() + ".fileProvider",
                    new File(url));
        } else {
            uri = Uri.fromFile(new File(url));
        }

        // The GIF or still-bitmap branch is picked by the .gif name suffix, as in
        // loadFileImageWithSize, but both branches centre-crop to the view instead of fitting
        // inside a fixed size.
        if (isGif(url)) {
            Glide.with(MyApp.getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(uri)
                    .apply(RequestOptions.centerCropTransform()).into(imageView);
        } else {
            Glide.with(MyApp.getContext())
                    .asBitmap()
                    .load(uri)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        }
    }

    /**
     * 判断图片原始格式是否为gif
     *
     * @param filePath 文件存储地址
     * @return
     */
    public static boolean isGif(@NonNull String filePath) {
        // Null or empty paths are never reported as GIFs.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // The path must be longer than the four-character suffix, so ".gif" alone gives false
        // while "a.gif" gives true.
        if (filePath.length() > 4) {
            String last = ".gif";
            String toLast = filePath.substring(filePath.length() - 4);
            // The comparison ignores case, so "photo.GIF" and "photo.gif" both match.
            if (last.equalsIgnoreCase(toLast)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Downloads url at its original size into Glide's cache and returns the cached file, or null
     * if the load fails or the thread is interrupted.
     */
    public static File downOnly(String url){
        try {
            // get() blocks until the download finishes, and Glide rejects this blocking call on
            // the main thread, so callers must run it on a background thread.
            return Glide.with(MyApp.getContext()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
