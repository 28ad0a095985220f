/*
 * Binds one CommunityReplyRes comment into a row showing the commenter's avatar, name and time,
 * the comment text, and a line built from the circle name and post title. Text containing emoji
 * goes through GifTextView.setSpanText with one of two handlers, and plain text goes through
 * setText. The circle part of the line is a bold, clickable span, while taps on the row and on the
 * delete icon report the holder's current position and the item to the OnClickListener set through
 * setOnClickListener.
 */
package com.branezo.liveapp.community.viewbinder;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.ItemViewBinder;

public class MyCommentItemViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, MyCommentItemViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_comment, parent, false));
    }

    /**
     * mHandler is used for the comment text and nHandler for the post line. Each holds this binder
     * only weakly through MyHandler.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * On any message, if the binder has been collected, the handler removes every pending callback
     * and message; otherwise it does nothing.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<MyCommentItemViewBinder> mTbAdapter;

        MyHandler(MyCommentItemViewBinder viewBinder) {
            mTbAdapter = new WeakReference<MyCommentItemViewBinder>(viewBinder);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mTbAdapter.get() == null)
                removeCallbacksAndMessages(null);
        }
    }

    private MyHandler nHandler = new MyHandler(this);

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_user_head_default);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // Utils.hasEmoji decides the path: plain content goes straight to setText, while emoji
        // content goes to setSpanText with mHandler.
        if (!Utils.hasEmoji(item.getContent())) {
            holder.tvTitle.setText(item.getContent());
        } else {
            holder.tvTitle.setSpanText(mHandler, item.getContent(), true);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getCircleName())) {
            spannableStringBuilder.append("原文：#").append(item.getCircleName()).append("#");
            // The prefix "原文：#" is four characters, so the name starts at index 4. The span runs
            // from 2 to name length + 4; for example, a three-character name gives the text length
            // 8 and the range 2 to 7, which covers the full-width colon, the opening '#' and the
            // name but not the closing '#'.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 2,
                    item.getCircleName().length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable span covers the same range as the bold span, and updateDrawState turns
            // off the default underline.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Log.w("onClickCircle", "onClickCircle");
                    if (onClickListener != null) {
                        onClickListener.onClickCircle(item.getCircleId());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }

            }, 2, item.getCircleName().length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets a tap on the span reach onClick. It is set only when
            // a circle name exists.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The post title is appended after the circle part, or stands alone when there is no
        // circle name; if both are empty, the line is blank.
        if (!TextUtils.isEmpty(item.getPostTitle())) {
            spannableStringBuilder.append(item.getPostTitle());
        }
        // Only the post title is checked for emoji, even though the builder may also contain the
        // circle name.
        if (!Utils.hasEmoji(item.getPostTitle())) {
            holder.tvContent.setText(spannableStringBuilder);
        } else {
            holder.tvContent.setSpanText(nHandler, spannableStringBuilder, true);
        }
        // getPosition is called at click time, so the position reported reflects any shifts in the
        // list since this row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
        holder.ivDelete.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onDeleteItem(getPosition(holder), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        GifTextView tvTitle;
        @BindView(R.id.tv_content)
        GifTextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnClickListener onClickListener;

    /**
     * Callbacks for opening, deleting and jumping to a comment's circle; the first two receive the
     * holder's current position together with the item.
     */
    public interface OnClickListener {

        void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean);

        void onClickCircle(int circleId);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
