/*
 * Pager adapter that shows one zoomable PhotoView per image string, reading the list it was given
 * by bindData(). Views are inflated once per position and kept in a SparseArray, so returning to a
 * page reuses its view. instantiateItem rebinds the image and the tap handler every time, and
 * destroyItem detaches the view but evicts it only once the cache holds more than MAX_CACHE_SIZE
 * views.
 */
package com.branezo.liveapp.commom;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class ImageViewerSimpleFragmentAdapter extends PagerAdapter {

    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }

    private static final int MAX_CACHE_SIZE = 20;

    @NonNull
    private SparseArray<View> mCacheView;
    private List<String> data;

    private OnCallBackActivity onBackPressed;

    ImageViewerSimpleFragmentAdapter(OnCallBackActivity mOnCallBackActivity) {
        onBackPressed = mOnCallBackActivity;
        mCacheView = new SparseArray<>();
    }

    public void clear() {
        if (null != mCacheView) {
            mCacheView.clear();
            mCacheView = null;
        }
    }

    public void removeCacheView(int position) {
        if (mCacheView != null) {
            mCacheView.remove(position);
        }
    }

    /**
     * 绑定数据源
     */
    void bindData(List<String> mData) {
        data = mData;
    }

    public int getSize() {
        return null == data ? 0 : data.size();
    }

    public String getItem(int position) {
        // Returns null for an empty list or for any position at or past the end.
        return getSize() > 0 && position < getSize() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return null != data ? data.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = mCacheView.get(position);
        if (contentView == null) {
            contentView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.picture_image_viewer, container, false);
            mCacheView.put(position, contentView);
        }
        // 绑定数据
        PhotoView imageView = (PhotoView) contentView.findViewById(R.id.image_viewer);
        String url = getItem(position);
        if (!TextUtils.isEmpty(url)) {
            // Valid URLs load through ImageUtils with a placeholder; other strings, such as local
            // paths, are parsed into a Uri and set directly. A null or empty string leaves the
            // view showing whatever it held before.
            if (URLUtil.isValidUrl(url)) {
                ImageUtils.loadImage(imageView, url, R.drawable.picture_image_placeholder);
            } else {
                imageView.setImageURI(Uri.parse(url));
            }
        }
        imageView.setOnViewTapListener((view, x, y) -> {
            if (onBackPressed != null) {
                onBackPressed.onActivityBackPressed();
            }
        });
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // With 21 views cached, destroying page 3 evicts it; at 20 or fewer, the view stays cached
        // for reuse.
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged().
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
