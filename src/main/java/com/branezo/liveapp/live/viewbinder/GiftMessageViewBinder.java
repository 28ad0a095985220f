/*
 * Renders a gift chat message as one styled line plus the gift image. The text starts with a
 * placeholder character that an ImageSpan replaces with the sender's level icon. The sender's name
 * and colon are colored by whether the sender is the logged-in user. The gift picture loads from
 * its URL, with a placeholder drawable while loading and on error.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class GiftMessageViewBinder extends ItemViewBinder<GiftMessageBean, GiftMessageViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_gift_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, GiftMessageBean item) {
        // A message without a user or an action is skipped, and the holder is cleared.
        if (item.getUser() == null || TextUtils.isEmpty(item.getUser()) || TextUtils.isEmpty(item.getAction())) {
            holder.tvMessage.setText("");
            holder.ivGift.setImageDrawable(null);
            return;
        }
        // The leading "1" is only a slot for the level icon set on index 0 to 1 below; the space
        // after it makes the name start at index 2.
        SpannableStringBuilder builder = new SpannableStringBuilder("1 " + item.getUser());
        ImageSpan imageSpan = new ImageSpan(MyApp.getContext(), Utils.getLevelIconId(item.getLevel()), ImageSpan.ALIGN_BOTTOM);
        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(":")
                .append("  送出礼物 ")
                .append(item.getGiftName())
                .append(" ");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getNickColorByUserType(item.getUserId()));
        // The span end user.length()+3 also covers the colon: for user "Tom" the text begins "1
        // Tom:" and indices 2 to 6 hold "Tom:".
        builder.setSpan(colorSpan, 2, item.getUser().length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.tvMessage.setText(builder);
        ImageUtils.loadImage(holder.ivGift,item.getGiftUrl(), R.drawable.picture_icon_placeholder, R.drawable.picture_icon_placeholder);
    }

    //获取昵称的颜色
    private int getNickColorByUserType(int userId) {
        // With no logged-in user every name gets the self color; otherwise only a userId equal to
        // the logged-in id does.
        if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        }
        if (userId != LoginService.getUser().getData().getId()) {
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        } else {
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        }
    }

    /**
     * Finds its views by id once per inflated item, so each bind only sets content.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvMessage;
        ImageView ivGift;
        public Holder(View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_message);
            ivGift = itemView.findViewById(R.id.iv_gift);
        }
    }
}
