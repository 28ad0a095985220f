/*
 * Wraps the picture selector for single photos. takePhoto and selectPhoto each build a camera or
 * gallery model, pass it through configure for the shared options, and start it with a listener
 * that turns the result list into one path. The crop flag is fixed per instance, so every pick
 * made through one object behaves the same way. The callback gets onSuccess only with a non-empty
 * path; an empty result or an empty path is reported as onCancel, like a real cancel.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Picks one photo from the camera or the gallery with the picture selector, compressed and, when
 * crop is on, cropped to a square (avatars, group icons). The result is the local path of the
 * final file.
 */
public class ImageSelectorUtils {

    /**
     * Decides whether the square crop step runs; it is read only in configure.
     */
    private final boolean crop;

    public ImageSelectorUtils(boolean crop) {
        this.crop = crop;
    }

    public interface PhotoCallback {
        void onSuccess(String photoPath);

        void onCancel();
    }

    public void takePhoto(Activity activity, PhotoCallback callback) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage());
        start(configure(model), callback);
    }

    public void selectPhoto(Activity activity, PhotoCallback callback) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(false);
        start(configure(model), callback);
    }

    private PictureSelectionModel configure(PictureSelectionModel model) {
        model.imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(crop);
        if (crop) {
            // With crop on, the frame is locked to 1:1: free-style cropping is off so the ratio
            // can't change, and the grid is hidden.
            model.withAspectRatio(1, 1)
                    .freeStyleCropEnabled(false)
                    .showCropGrid(false);
        }
        return model;
    }

    private void start(PictureSelectionModel model, PhotoCallback callback) {
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first item matters because selection is single; a null or empty list
                // gives a null path.
                String path = (result == null || result.isEmpty()) ? null : getPath(result.get(0));
                if (callback == null) {
                    // Without a callback, the result is dropped.
                    return;
                }
                if (TextUtils.isEmpty(path)) {
                    callback.onCancel();
                } else {
                    callback.onSuccess(path);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The most finished file: compressed, then cropped, then the Android Q copy, the real path
     * and the plain path.
     */
    private static String getPath(LocalMedia media) {
        // Each step is skipped when its flag is off or its path is empty. For example, a
        // compressed item with an empty compress path falls through to the crop path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
