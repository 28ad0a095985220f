// Stand-in for com.shengrendan.xrich (XRichText), a module not served by the registry;
// written from the app's calls.
package com.shengrendan.xrich;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holds the image loader that the rich text views use for their images.
 */
public class XRichText {

    private static volatile XRichText instance;

    private IImageLoader imageLoader;

    public static XRichText getInstance() {
        if (instance == null) {
            synchronized (XRichText.class) {
                if (instance == null) {
                    instance = new XRichText();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * A positive imageHeight is set as the view's height before loading. Without a loader set,
     * nothing is loaded.
     */
    public void loadImage(String imagePath, ImageView imageView, int imageHeight) {
        if (imageHeight > 0) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp != null) {
                lp.height = imageHeight;
                imageView.setLayoutParams(lp);
            }
        }
        if (imageLoader != null) {
            imageLoader.loadImage(imagePath, imageView, imageHeight);
        }
    }
}
