/*
 * Binds sticker items into a RecyclerView grid. Each cell is sized as an equal share of the screen
 * width, and the sticker image is loaded from the file path that StickerManager returns for the
 * item's category and name. The column count given to the constructor fixes the cell size for
 * every bind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.keyborad.StickerItem;
import com.branezo.keyborad.StickerManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 表情
 */

public class StickerViewBinder extends ItemViewBinder<StickerItem,StickerViewBinder.Holder> {

    /**
     * Number of grid columns. It must be non-zero, because the screen width is divided by it on
     * every bind.
     */
    private int sticker_cloumns;

    public StickerViewBinder(int sticker_cloumns) {
        this.sticker_cloumns=sticker_cloumns;}

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull StickerItem item) {
        // For example, a 1080px screen with 8 columns gives 135px cells, and the image is then
        // requested at 81px (60% of 135).
        int width = ResourceUtils.getScreenWidth()/sticker_cloumns;
        ViewGroup.LayoutParams params=holder.ivSticker.getLayoutParams();
        // params is the same object that getLayoutParams() returns, so width and height both end
        // up equal and the cell stays square.
        holder.ivSticker.getLayoutParams().width = width;
        params.height=width;
        Log.w("表情","item.getCategory()"+item.getCategory()+";item.getName()"+item.getName());
        ImageUtils.loadFileImageWithSize(holder.ivSticker, StickerManager.getInstance().
                getStickerBitmapPath(item.getCategory(), item.getName()),(int)(width*0.6f));

    }

    static class Holder extends RecyclerView.ViewHolder {

        private ImageView ivSticker;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivSticker = itemView.findViewById(R.id.iv_sticker);

        }
    }
}
