// Stand-in for com.shengrendan.xrich (IImageLoader), a module not served by the registry;
// written from the app's calls.
package com.shengrendan.xrich;

import android.widget.ImageView;

/**
 * Loads the image at imagePath (a URL or a local file path) into imageView. imageHeight is the
 * height the rich text view asks for, 0 for none. The app sets its loader through
 * XRichText.getInstance().setImageLoader.
 */
public interface IImageLoader {
    void loadImage(String imagePath, ImageView imageView, int imageHeight);
}
