/*
 * Shows one image URL per item as a rounded image in a three-column grid and passes clicks on to
 * an optional listener. Each cell gets a fixed size when it is created, and each bind sets margins
 * from the item's position. The click handler reports the adapter's full item list, the position
 * and the URL.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CommunityInfoImageViewBinder extends ItemViewBinder<String, CommunityInfoImageViewBinder.Holder> {
    private Context mContext;
    private OnImageClickListener onClickListener;
    public CommunityInfoImageViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        // Cell width is (screen width − 52dp) / 3, and height is 0.75 of that. At 1080px wide and
        // density 3, 52dp is 156px, so cells are 308 by 231px.
        int screenWidth = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils
                .dp2px(52)) / 3f);
        //设置宽高
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(screenWidth, (int) (screenWidth *
                .75)));
        return new Holder(imageView);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder,
                                    @NonNull String item) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The value named left is applied as the right margin: 6dp, except 0 for every third item.
        // Positions 2, 5 and 8 satisfy (p + 1) % 3 == 0, so the last column has no right gap.
        int left = (getPosition(holder) + 1) % 3 == 0 ? 0 : 6;
        // Items from position 3 onward, the second row and below, get a 6dp top margin; the first
        // row gets none.
        marginLayoutParams.setMargins(0, ResourceUtils.dp2px(getPosition(holder) > 2 ? 6 : 0), ResourceUtils.dp2px(left), 0);

        // The image loads with 4dp rounded corners and shows the placeholder drawable until it is
        // ready.
        ImageUtils.loadImageWithCorner((ImageView) holder.itemView, item, R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 4));
        holder.itemView.setOnClickListener(view -> {
            // The listener is checked at click time, so it can be set or replaced after rows are
            // bound, and clicks do nothing while it is null.
            if (null != onClickListener)
                onClickListener.onClickImage(view, getAdapter().getItems(), getPosition(holder), item);
        });
    }

    /**
     * An optional listener; passing null turns off click reporting.
     */
    public void setOnClickListener(OnImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnImageClickListener {
        void onClickImage(View view, List<?> items, int index, String url);
    }

    /**
     * Wraps the ImageView built in onCreateViewHolder, which holder.itemView is cast back to when
     * binding.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull ImageView imageView) {
            super(imageView);
        }
    }
}
