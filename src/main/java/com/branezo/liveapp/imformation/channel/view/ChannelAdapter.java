/*
 * Works on two lists that belong to the caller and maps adapter positions onto them with fixed
 * offsets: a my-channel row at position p reads index p - 1, and another-channel row reads p -
 * mySize - 2. Taps and drags change the lists in place and then report moves, so the caller's
 * lists always hold the current order. The edit flag is flipped by an observer the adapter
 * registers on itself, and the payload-only bind path then refreshes the delete marks. onItemMove,
 * the OnItemMoveListener hook, reorders my channels while a drag is under way.
 */
package com.branezo.liveapp.imformation.channel.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.channel.constant.ChannelConst;
import com.branezo.liveapp.imformation.channel.helper.OnDragVHListener;
import com.branezo.liveapp.imformation.channel.helper.OnItemMoveListener;
import com.branezo.liveapp.imformation.entity.ChannelRes;

import java.util.List;

/**
 * Channel editor: "我的频道" header (position 0), the user's channels (1..n), the "频道推荐"
 * header (n + 1) and the other channels after it. View types: 0 my header, 1 my channel,
 * 2 other header, 3 other channel.
 * <p>
 * Edit mode is switched by notifying a range change with the payload canEditable; each such
 * notification toggles the mode and the bound rows show or hide their delete marks. In edit mode
 * a tap on one of my channels moves it to the others and a long press drags it; outside edit mode
 * the tap goes to the listener and a long press asks the listener to enter edit mode, then drags.
 * A tap on another channel always adds it to mine. Fixed channels can be neither removed nor
 * dragged.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /** Payload that toggles edit mode. */
    public static final String canEditable = "canEditable";

    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * Both lists are held by reference, not copied, so the caller sees every move made here.
     */
    private final Context mContext;
    private final ItemTouchHelper mItemTouchHelper;
    private final List<ChannelRes.DataBean> mMyChannelItems;
    private final List<ChannelRes.DataBean> mOtherChannelItems;
    /**
     * Starts false; only the observer below changes it.
     */
    private boolean isEditMode;
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelRes.DataBean> myChannelItems,
                          List<ChannelRes.DataBean> otherChannelItems) {
        this.mContext = context;
        this.mItemTouchHelper = helper;
        this.mMyChannelItems = myChannelItems;
        this.mOtherChannelItems = otherChannelItems;
        // The mode flips once per canEditable notification, before the rows are rebound.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                if (canEditable.equals(payload)) {
                    isEditMode = !isEditMode;
                }
            }
        });
    }

    /**
     * Returns the live list, including any reordering the user has done.
     */
    public List<ChannelRes.DataBean> getmMyChannelItems() {
        return mMyChannelItems;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check must come before the <= check; with 3 my channels, 0 is the header, 1
        // to 3 are mine, 4 is the other header and 5 onward are others.
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        } else if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the headers, so two empty lists still give a count of 2.
        return mMyChannelItems.size() + mOtherChannelItems.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_channel_header, parent, false));
        }
        // Listeners are attached once per holder and read the position at click time, so they stay
        // correct after rows move; NO_POSITION means the row is being laid out and the event is
        // dropped.
        final ChannelViewHolder holder = new ChannelViewHolder(inflater.inflate(R.layout.item_channel, parent, false));
        if (viewType == TYPE_MY) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isEditMode) {
                    moveMyToOther(position);
                } else if (mChannelItemClickListener != null) {
                    // position - 1 turns the adapter position into an index in my channel list.
                    mChannelItemClickListener.onItemClick(v, position - 1);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                // The listener is asked first and the drag starts afterwards; returning true
                // consumes the press so no tap follows it.
                if (!isEditMode && mChannelItemClickListener != null) {
                    mChannelItemClickListener.onItemLongClick();
                }
                if (!isFixed(mMyChannelItems.get(position - 1))) {
                    mItemTouchHelper.startDrag(holder);
                }
                return true;
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    moveOtherToMy(position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A canEditable bind only switches the delete mark on my rows and skips the full rebind,
        // so headers and other rows are left as they are.
        if (payloads.contains(canEditable)) {
            if (holder instanceof ChannelViewHolder && getItemViewType(position) == TYPE_MY) {
                ((ChannelViewHolder) holder).showEdit(isEditMode && !isFixed(mMyChannelItems.get(position - 1)));
            }
            return;
        }
        // Any other payload falls back to the two-argument bind, which redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_MY_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tvTitle.setText("我的频道");
            header.tvTip.setText("长按可编辑和排序");
        } else if (viewType == TYPE_OTHER_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tvTitle.setText("频道推荐");
            header.tvTip.setText("点击添加频道");
        } else if (viewType == TYPE_MY) {
            ChannelRes.DataBean bean = mMyChannelItems.get(position - 1);
            ChannelViewHolder channel = (ChannelViewHolder) holder;
            channel.tvName.setText(bean.getColumnName());
            // Fixed channels are greyed out and never show a delete mark.
            channel.tvName.setTextColor(isFixed(bean) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
            channel.showEdit(isEditMode && !isFixed(bean));
        } else {
            // With 3 my channels, position 5 is index 5 - 3 - 2 = 0 of the other list.
            ChannelRes.DataBean bean = mOtherChannelItems.get(position - mMyChannelItems.size() - 2);
            ChannelViewHolder channel = (ChannelViewHolder) holder;
            channel.tvName.setText("+ " + bean.getColumnName());
            channel.tvName.setTextColor(Color.parseColor("#333333"));
            channel.showEdit(false);
        }
    }

    private static boolean isFixed(ChannelRes.DataBean bean) {
        return bean.getFixed() == ChannelConst.CODE_FIXED_TRUE;
    }

    /** Moves my channel at adapter position to the head of the other channels. */
    private void moveMyToOther(int position) {
        // Example with 4 my channels and a tap at position 2: index 1 is removed, leaving 3, and
        // the target is 3 + 2 = 5, the first other row just after the header, which is now at 4.
        ChannelRes.DataBean bean = mMyChannelItems.get(position - 1);
        if (isFixed(bean)) {
            return;
        }
        mMyChannelItems.remove(position - 1);
        mOtherChannelItems.add(0, bean);
        int target = mMyChannelItems.size() + 2;
        notifyItemMoved(position, target);
        // The moved row is rebound so that it picks up the "+ " prefix and loses its delete mark.
        notifyItemChanged(target);
    }

    /** Moves the other channel at adapter position to the end of my channels. */
    private void moveOtherToMy(int position) {
        // The index is taken before the removal; with 3 my channels, position 6 is index 1, and
        // after the add the target 4 is the new last row of my channels.
        ChannelRes.DataBean bean = mOtherChannelItems.remove(position - mMyChannelItems.size() - 2);
        mMyChannelItems.add(bean);
        int target = mMyChannelItems.size();
        notifyItemMoved(position, target);
        notifyItemChanged(target);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Drags never cross a header or reach the other list.
        if (getItemViewType(fromPosition) != TYPE_MY || getItemViewType(toPosition) != TYPE_MY) {
            return;
        }
        // A fixed channel keeps its place.
        if (isFixed(mMyChannelItems.get(toPosition - 1))) {
            return;
        }
        // Removing and then inserting at the target index shifts the rows in between by one, which
        // matches notifyItemMoved.
        ChannelRes.DataBean bean = mMyChannelItems.remove(fromPosition - 1);
        mMyChannelItems.add(toPosition - 1, bean);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    /**
     * onItemClick gets the index in my channel list; onItemLongClick asks to enter edit mode.
     */
    public interface OnMyChannelItemClickListener {
        /**
         * Whether edit mode actually starts is up to the implementer, which has to send the
         * canEditable payload itself.
         */
        void onItemLongClick();

        void onItemClick(View view, int postion);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTip;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Header rows show only a title and a tip, set in onBindViewHolder.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_channel_title);
            tvTip = (TextView) itemView.findViewById(R.id.tv_channel_tip);
        }
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        TextView tvName;
        TextView tvEdit;

        ChannelViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_channel_name);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_channel_edit);
        }

        /**
         * GONE, not INVISIBLE, so the hidden mark takes up no space.
         */
        void showEdit(boolean show) {
            tvEdit.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged; onItemFinish puts the normal
            // background back.
            tvName.setBackgroundColor(Color.parseColor("#E0E0E0"));
        }

        @Override
        public void onItemFinish() {
            tvName.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }
}
