/*
 * Fills the main content item of a post detail list from a PostDetailRes.DataBean: title, avatar,
 * author name, time, follow button, rich body and like count. It forwards clicks on its buttons to
 * a caller-supplied OnClickListener. A full bind fills every view and rebuilds the body
 * asynchronously: the body is split into pieces on an io thread, and each piece is appended to the
 * RichGifTextView on the main thread as either an image or an HTML text block. Partial binds
 * carrying KEY_LIKE or KEY_FOLLOW refresh only the like count or the follow button. A single
 * Disposable field is shared by every holder this binder binds, so starting a new body load or
 * detaching a view cancels the load currently held.
 */
package com.branezo.liveapp.community.viewbinder;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostDetailRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.RichGifTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CommentContentViewBinder extends ItemViewBinder<PostDetailRes.DataBean, CommentContentViewBinder.Holder> {

    private OnClickListener onClickListener;

    /**
     * Payload markers. They are compared by equals against the first payload, so the caller must
     * pass them as Integer values, for example notifyItemChanged(position, KEY_LIKE).
     */
    public static final int KEY_LIKE = 4656;
    public static final int KEY_FOLLOW = 4743;

    /**
     * Subscription of the most recent body load. Only this latest load can be cancelled.
     */
    private Disposable mDisposable;
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the binder through a WeakReference. On any message, if the binder has been collected,
     * it removes all of its pending callbacks and messages.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CommentContentViewBinder> mTbAdapter;

        MyHandler(CommentContentViewBinder adapter) {
            mTbAdapter = new WeakReference<CommentContentViewBinder>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == mTbAdapter.get()) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    public interface OnClickListener {
        void onClickWeChat();

        void onClickFriendCircle();

        void onClickAttention();

        void onClickReport(View view);

        void onClickLike();
    }

    public CommentContentViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_community_info_content, parent, false);
        return new Holder(view);
    }

    @Override
    protected void onBindViewHolder(Holder holder, PostDetailRes.DataBean dataBean, List<Object> payloads) {
        // Empty payloads mean a full rebind. Otherwise only the first payload is examined, and a
        // payload other than the two keys leaves the views unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, dataBean);
        } else {
            if (payloads.get(0).equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(dataBean.getLikeNum()));
                holder.tvLike.setSelected(dataBean.getHasLike() == 1);
            } else if (payloads.get(0).equals(KEY_FOLLOW)) {
                // A follow value of 0 means not followed: the button is unselected and shows the
                // add-attention text and drawable. Any other value shows the selected,
                // already-followed text with no drawable.
                if (dataBean.getFollow() == 0) {
                    holder.tvBtnAddAttention.setSelected(false);
                    holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.add_attention));
                    ResourceUtils.setDrawable(holder.tvBtnAddAttention, R.drawable.icon_add_attention_post, 0, 0, 0);
                } else {
                    holder.tvBtnAddAttention.setSelected(true);
                    holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
                    ResourceUtils.setDrawable(holder.tvBtnAddAttention, 0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    protected void onBindViewHolder(Holder holder, PostDetailRes.DataBean item) {
        // Listeners are set again on every full bind. They choose their action by view id only, so
        // a recycled holder behaves the same as a new one.
        initClickListener(holder);
        holder.tvTitle.setText(item.getTitle());
        ImageUtils.load(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        //关注按钮的显示
        if (item.getFollow() == 0) {
            holder.tvBtnAddAttention.setSelected(false);
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.add_attention));
            ResourceUtils.setDrawable(holder.tvBtnAddAttention, R.drawable.icon_add_attention_post, 0, 0, 0);
        } else {
            holder.tvBtnAddAttention.setSelected(true);
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
            ResourceUtils.setDrawable(holder.tvBtnAddAttention, 0, 0, 0, 0);
        }

        // The body must be cleared first because showDataSync only appends at getLastIndex.
        // Without this, a recycled holder would show the previous post's body followed by the new
        // one.
        holder.tvContent.clearAllLayout();
        //显示内容
        showDataSync(holder.tvContent, item.getImageList(), item.getContent());

        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // hasLike equal to 1 marks the post as liked. Any other value shows the unselected state.
        holder.tvLike.setSelected(item.getHasLike() == 1);

    }

    /**
     * 异步显示真正的内容
     */
    private void showDataSync(final RichGifTextView tv_note_content, final List<String> imageList, final String item) {
        // The previous load is cancelled first, so its remaining pieces are not appended alongside
        // the new body.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // When the image list is not empty, the content is split by
            // StringUtils.cutStringByImgTag and the pieces are emitted in order. Otherwise the
            // whole content is emitted as a single piece.
            if (!Utils.isEmpty(imageList)) {//有图片
                List<String> list = StringUtils.cutStringByImgTag(item);
                for (int i = 0; i < list.size(); i++) {
                    emitter.onNext(list.get(i));
                }
            } else {
                emitter.onNext(item);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores this load's subscription so that a later bind or a detach can
                        // cancel it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String text) {
                        try {
                            if (tv_note_content != null) {
                                // A piece becomes an image only if it contains both "<img" and
                                // "src=" and its extracted src is in imageList. For example, an
                                // img piece whose src is not listed is rendered through
                                // Html.fromHtml as text instead.
                                if (text.contains("<img") && text.contains("src=")) {
                                    String imagePath = StringUtils.getImgSrc(text);
                                    if (imageList.contains(imagePath)) {
                                        tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), imagePath);
                                    } else {
                                        tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(text));
                                    }
                                } else {
                                    tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(text));
                                }
                            }
                        } catch (Exception e) {
                            // A failure while adding one piece is printed and skipped, so later
                            // pieces still render.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );

    }


    private void initClickListener(Holder holder) {
        // A single listener serves all five buttons and picks the callback by view id. When no
        // OnClickListener was given, clicks do nothing. Report is the only callback that receives
        // the clicked view.
        final View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_wechat:
                    if (onClickListener != null) {
                        onClickListener.onClickWeChat();
                    }
                    break;
                case R.id.tv_friend_circle:
                    if (onClickListener != null) {
                        onClickListener.onClickFriendCircle();
                    }
                    break;
                case R.id.tv_btn_add_attention:
                    if (onClickListener != null) {
                        onClickListener.onClickAttention();
                    }
                    break;
                case R.id.tv_report:
                    if (onClickListener != null) {
                        onClickListener.onClickReport(v);
                    }
                    break;
                case R.id.fl_like:
                    if (onClickListener != null) {
                        onClickListener.onClickLike();
                    }
                    break;
            }
        };
        holder.tvBtnAddAttention.setOnClickListener(listener);
        holder.tvReport.setOnClickListener(listener);
        holder.tvWechat.setOnClickListener(listener);
        holder.tvFriendCircle.setOnClickListener(listener);
        holder.flLike.setOnClickListener(listener);
    }

    @Override
    protected void onViewDetachedFromWindow(Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancels the pending body load so no more pieces are appended to a holder that is off
        // screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Holds the item's views. ButterKnife fills them from the annotations below when the holder is
     * created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_btn_add_attention)
        TextView tvBtnAddAttention;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        RichGifTextView tvContent;
        @BindView(R.id.tv_states_cut_line_top)
        View tvStatesCutLineTop;
        @BindView(R.id.tv_states)
        TextView tvStates;
        @BindView(R.id.tv_states_cut_line_bottom)
        View tvStatesCutLineBottom;
        @BindView(R.id.tv_report)
        FrameLayout tvReport;
        @BindView(R.id.tv_wechat)
        FrameLayout tvWechat;
        @BindView(R.id.tv_friend_circle)
        FrameLayout tvFriendCircle;
        @BindView(R.id.fl_like)
        FrameLayout flLike;
        @BindView(R.id.tv_like)
        TextView tvLike;

        Holder(View itemView) {
            super(itemView);
            // Fills all annotated fields at once, failing if the inflated layout lacks any of
            // these ids.
            ButterKnife.bind(this, itemView);
        }

    }

}
