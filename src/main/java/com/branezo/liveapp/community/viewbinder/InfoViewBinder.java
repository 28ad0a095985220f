/*
 * Binds an InfoDetailRes.DataBean into a detail row: a column tag with its logo, the title, the
 * author's avatar and name, the creation time, a follow button, and a body rebuilt piece by piece
 * inside a RichGifTextView. A full bind fills every view and calls showDataSync, which splits the
 * content on an io thread and appends text or image rows on the main thread. The resulting
 * subscription is kept on the Holder so the next bind, or onViewDetachedFromWindow, can dispose
 * it. A partial bind with the KEY_FOLLOW payload only restyles the follow button through
 * attention, and follow-button clicks go to the OnClickListener passed to the constructor.
 */
package com.branezo.liveapp.community.viewbinder;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.RichGifTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class InfoViewBinder extends ItemViewBinder<InfoDetailRes.DataBean, InfoViewBinder.Holder> {

    /**
     * Payload markers for partial rebinds. onBindViewHolder compares the first payload with
     * equals, so a caller must pass an Integer with one of these values.
     */
    public static final int KEY_LIKE = 0x1230;
    public static final int KEY_FOLLOW = 0x1287;


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_info_detail_content, parent, false));
    }

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the binder only weakly. On any message it checks whether the binder has been collected
     * and, if so, removes every pending callback and message; otherwise it does nothing.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<InfoViewBinder> mTbAdapter;

        MyHandler(InfoViewBinder video_adapter) {
            mTbAdapter = new WeakReference<InfoViewBinder>(video_adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mTbAdapter.get() == null)
                removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull InfoDetailRes.DataBean item, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is
        // inspected, and any later ones are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(KEY_LIKE)) {

            } else if (payloads.get(0).equals(KEY_FOLLOW)) {
                // Follow state 0 shows the unfollowed style; any other value, not just 1, shows
                // the followed style.
                if (item.getFollow() == 0) {
                    attention(holder, false);
                } else {
                    attention(holder, true);
                }
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull InfoDetailRes.DataBean item) {
        // The listener is set again on every bind, so a recycled holder always reports to this
        // binder's current callback.
        initClickListener(holder);
        holder.tagName.setText(item.getColumnName());
        // The column logo is drawn as a 14dp compound drawable on the tag text, with the default
        // avatar used as the fallback image.
        ImageUtils.loadDrawableForTextView(item.getColumnLogo(), holder.tagName, R.drawable.icon_default_avatar, ResourceUtils.dp2px(14.0f), 0);

        holder.tvTitle.setText(item.getTitle());
        ImageUtils.load(item.getAuthorLogo(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getAuthor());
        holder.tvTime.setText(item.getCreateTime());
        if (item.getFollow() == 0) {
            attention(holder, false);
        } else {
            attention(holder, true);
        }
        // Content views are rebuilt only when the content is non-empty. clearAllLayout runs on
        // every bind because a recycled holder still has the previous item's rows, which the new
        // chunks would otherwise follow.
        if (holder.disposable != null) {
            holder.disposable.dispose();
        }
        // Runs even when the new content is empty, so an item without content shows an empty body
        // rather than the previous item's rows.
        holder.tvContent.clearAllLayout();
        if (StringUtils.isNotNull(item.getContent())) {
            showDataSync(holder.tvContent, item.getImages(), item.getContent());
            // RxJava calls onSubscribe synchronously inside subscribe, so mDisposable already
            // holds this bind's subscription here. The holder therefore owns the right one, even
            // though mDisposable is shared by every holder.
            holder.disposable = mDisposable;
        }
    }

    /**
     * The emitter runs on an io thread and observeOn hands each chunk to the main thread, so every
     * view change happens on the UI thread, in emission order. When images is null or empty, the
     * whole content is sent as a single chunk and cutStringByImgTag is not called.
     */
    private void showDataSync(final RichGifTextView tv_note_content, List<String> images, final String noteContent) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                if (!Utils.isEmpty(images)) {
                    List<String> texts = StringUtils.cutStringByImgTag(noteContent);
                    for (int i = 0; i < texts.size(); i++) {
                        e.onNext(texts.get(i));
                    }
                } else {
                    e.onNext(noteContent);
                }
                e.onComplete();
            }
        });
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Overwrites the shared field on every subscription; after the call, only the
                // holder's copy identifies this particular stream.
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull String text) {
                try {
                    if (tv_note_content != null) {
                        // A chunk becomes an image row only if it contains both "<img" and "src="
                        // and its extracted src is one of the item's image URLs. Any other chunk,
                        // including an img tag pointing at an unlisted URL, is rendered as HTML
                        // text.
                        if (text.contains("<img") && text.contains("src=")) {
                            String SrcStr = StringUtils.getImgSrc(text);
                            if (images != null && images.contains(SrcStr)) {
                                // Appending at getLastIndex keeps the rows in the same order the
                                // chunks were emitted.
                                tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), SrcStr);
                            } else {
                                tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(text));
                            }
                        } else {
                            tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(text));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An error thrown inside subscribe ends the stream here with no visible effect,
            // leaving whatever rows were already appended.
            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Each branch sets text, text color, compound drawable and background together, so a recycled
     * button never keeps part of its other state. Passing 0 as the drawable in the followed branch
     * removes the plus icon.
     */
    private void attention(Holder holder, boolean isAttention) {
        //是否关注  0 未关注 1已关注
        if (isAttention) {
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
            holder.tvBtnAddAttention.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            ImageUtils.loadLocalDrawableForTextView(0, holder.tvBtnAddAttention, 0);
            holder.tvBtnAddAttention.setBackgroundResource(R.drawable.round_corner_6dp_gray);
        } else {
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.attention));
            holder.tvBtnAddAttention.setTextColor(ResourceUtils.getColorById(R.color.white));
            ImageUtils.loadLocalDrawableForTextView(R.drawable.focus_add, holder.tvBtnAddAttention, Gravity.START);
            holder.tvBtnAddAttention.setBackgroundResource(R.drawable.round_corner_6dp_info_attention);
        }
    }

    private void initClickListener(Holder holder) {
        // Routes by view id to the matching callback, and each case does nothing while no
        // OnClickListener is set.
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_wechat:
                    if (InfoViewBinder.this.onClickListener != null) {
                        InfoViewBinder.this.onClickListener.onClickWeChat();
                    }
                    break;
                case R.id.tv_friend_circle:
                    if (InfoViewBinder.this.onClickListener != null) {
                        InfoViewBinder.this.onClickListener.onClickFriendCircle();
                    }
                    break;
                case R.id.tv_report:
                    if (InfoViewBinder.this.onClickListener != null) {
                        InfoViewBinder.this.onClickListener.onClickReport();
                    }
                    break;

                case R.id.tv_btn_add_attention:
                    if (InfoViewBinder.this.onClickListener != null) {
                        InfoViewBinder.this.onClickListener.onClickAttention();
                    }
                    break;
            }
        };
        // Attached here only to the follow button, so clicking it ends in onClickAttention.
        holder.tvBtnAddAttention.setOnClickListener(onClickListener);
    }

    /**
     * Supplied once through the constructor and may be null, which the click lambda checks before
     * every call.
     */
    private OnClickListener onClickListener;

    public InfoViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The last subscription created by showDataSync for any holder; each holder keeps its own copy
     * in Holder.disposable.
     */
    private Disposable mDisposable;

    /**
     * Detaching a holder disposes that holder's subscription, so no further chunks are added
     * from it.
     */
    @Override
    protected void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.disposable != null) {
            if (!holder.disposable.isDisposed()) {
                holder.disposable.dispose();
            }
        }
    }

    /**
     * Callbacks for share, report and follow actions. None of them receives the item or its
     * position, so the implementer must already know which item is shown.
     */
    public interface OnClickListener {

        void onClickWeChat();

        void onClickFriendCircle();

        void onClickReport();

        void onClickAttention();
    }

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
        @BindView(R.id.tagName)
        TextView tagName;
        /**
         * The stream currently filling tvContent. It is disposed when the holder is rebound or
         * detached, which stops any chunks still pending.
         */
        Disposable disposable;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
