/*
 * Binds gift entries in a gift picker and caches their images on external storage. Each bind sets
 * the tile's selection state and loads the image from a cached PNG named by id and gift name when
 * that file exists. Otherwise it loads from the network and starts a background download that
 * saves the PNG. Selection lives in selectedGiftId, which the caller sets. A tap only flips the
 * tile and reports the new state to OnGiftClickListener. A payload rebind with
 * REFRESH_SELECT_STATE reapplies selectedGiftId without reloading anything.
 */
package com.branezo.liveapp.live.viewbinder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GiftViewBinder extends ItemViewBinder<GiftBean, GiftViewBinder.Holder> {
    /**
     * Payload a caller passes with a change notification to refresh only the selected background.
     */
    public static final String REFRESH_SELECT_STATE = "refresh_select_state";
    private OnGiftClickListener onGiftClickListener;
    /**
     * -1 means no gift is selected; it is compared with each item's id on bind.
     */
    private int selectedGiftId = -1;

    private int bgResId;
    private int giftNameColor;
    /**
     * Handle of the one download this binder lets run at a time.
     */
    private Disposable saveGift;

    public GiftViewBinder(int bgResId, int giftNameColor) {
        this.bgResId = bgResId;
        this.giftNameColor = giftNameColor;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, GiftBean item) {
        holder.llGift.setBackgroundResource(bgResId);
        holder.llGift.setSelected(item.getId() == selectedGiftId);
        // Cache name example: gift id 12 named Rose maps to 12_Rose.png in the gift folder, the
        // same name saveLocal writes.
        File file = new File(MyApp.getContext().getExternalFilesDir(Const.GIFT_PATH), item.getId() + "_" + item.getGiftName() + ".png");
        if (file.exists()) {
            Log.w("礼物加载", "加载本地");
            ImageUtils.loadFileImage(holder.ivGift,new File(MyApp.getContext().getExternalFilesDir(Const.GIFT_PATH),
                    item.getId() + "_" + item.getGiftName() + ".png").getAbsolutePath());
        } else {
            Log.w("礼物加载", "加载网络");
            ImageUtils.loadImage(holder.ivGift,item.getImg(), R.drawable.picture_image_placeholder, R.drawable.picture_image_placeholder);
            // The download is skipped while another is running; because the file still does not
            // exist, a later bind of this item tries again.
            saveLocal(item);
        }
        holder.tvGiftName.setText(item.getGiftName());
        // A color of 0 leaves the layout's own text color.
        if (giftNameColor != 0) {
            holder.tvGiftName.setTextColor(giftNameColor);
        }
        holder.tvGiftPrice.setText(ResourceUtils.getString(R.string.args_price_ball_bean, item.getGold()));
        holder.itemView.setOnClickListener(v -> {
            // Only this view is toggled and selectedGiftId is unchanged, so the next bind resets
            // the tile from selectedGiftId unless the caller updates it.
            holder.llGift.setSelected(!holder.llGift.isSelected());
            if (onGiftClickListener != null) {
                onGiftClickListener.onGiftClick(item, holder.llGift.isSelected());
            }
        });
    }

    @Override
    protected void onBindViewHolder(Holder holder, GiftBean item, List<Object> payloads) {
        Log.w("HanYuMing", "payloads");
        // A non-empty payload list only refreshes the selected state, and only when its first
        // entry is REFRESH_SELECT_STATE; any other payload changes nothing. An empty list falls
        // back to the full bind.
        if (!Utils.isEmpty(payloads)) {
            Log.w("HanYuMing", "payloads ！isEmpty");
            if (REFRESH_SELECT_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.llGift.setSelected(item.getId() == selectedGiftId);
            }
        } else {
            super.onBindViewHolder(holder, item, payloads);
        }
    }


    private void saveLocal(GiftBean bean) {
        // Returns while a download started by this binder is still running.
        if (saveGift!=null && !saveGift.isDisposed()){
            return;
        }
        // Downloads on the io scheduler and copies on a new thread, so neither work runs on the
        // main thread; a failure is only logged.
        saveGift = Observable.create((ObservableOnSubscribe<File>) emitter -> {
            emitter.onNext(ImageUtils.downOnly(bean.getImg()));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(file -> {
                    Log.w("savePic", "file:" + (file == null ? "empty" : file.getAbsolutePath()));
                    File parent = MyApp.getContext().getExternalFilesDir(Const.GIFT_PATH);
                    // Creates the gift folder before the first copy into it.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    String fileName = bean.getId() + "_" + bean.getGiftName() + ".png";
                    File destFile = new File(parent, fileName);
                    Log.w("savePic", "destFile:" + destFile.getAbsolutePath());
                    Utils.copy(file, destFile);
                }, throwable -> Log.w("savePic", "save failed", throwable));

    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;
        @BindView(R.id.ll_gift)
        ConstraintLayout llGift;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGiftClickListener {
        void onGiftClick(GiftBean gift, boolean isChecked);
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    public void setSelectedGiftId(int selectedGiftId) {
        this.selectedGiftId = selectedGiftId;
    }
}
