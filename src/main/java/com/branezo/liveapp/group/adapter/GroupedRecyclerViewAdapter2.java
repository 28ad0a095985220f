/*
 * Maps a flat RecyclerView position onto groups by walking them from group 0 and adding each
 * group's header, child and footer rows. No index is cached, so each lookup costs a loop over the
 * groups and reads the subclass's current counts. Example: group 0 has a header, 2 children and a
 * footer, and group 1 has 3 children and nothing else. Positions 0 to 3 are then the header, child
 * 0, child 1 and the footer, and positions 4 to 6 are group 1's children, 7 rows in all. judgeType
 * supplies the view type, and bind sends each row to the matching abstract bind method.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter for grouped lists: each group is an optional header, its children and an
 * optional footer, laid out one after another. Subclasses describe the groups and bind the rows.
 * A layout id of 0 gives an empty, zero-height row, so a group can report a footer without a
 * footer layout.
 */
public abstract class GroupedRecyclerViewAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The view type is the row kind itself, so every header shares one view type, and the same
     * holds for footers and children.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter2(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // Any view type other than header or footer is treated as a child.
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view;
        // A layout id of 0 yields a blank full-width View with height 0 instead of an inflated
        // layout.
        if (layoutId == 0) {
            view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Null payloads mark a full bind; the overload below passes RecyclerView's payload list
        // on.
        bind(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        bind(holder, position, payloads);
    }

    private void bind(final BaseViewHolder holder, int position, List<Object> payloads) {
        int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            // The listener is set again on every bind. At click time it recomputes the group from
            // holder.getAdapterPosition(), so a row that has moved since binding reports its
            // current group.
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter2.this, holder,
                            getGroupPositionForPosition(holder.getAdapterPosition()));
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            // Computed once for binding. The click listener below recomputes both indexes at click
            // time.
            int childPosition = getChildPositionForPosition(groupPosition, position);
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    int group = getGroupPositionForPosition(adapterPosition);
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter2.this, holder,
                            group, getChildPositionForPosition(group, adapterPosition));
                }
            });
            // Payloads are null only through the two-argument onBindViewHolder. An empty payload
            // list still takes the payload overload, whose default binds the row in full.
            if (payloads == null) {
                onBindChildViewHolder(holder, groupPosition, childPosition);
            } else {
                onBindChildViewHolder(holder, groupPosition, childPosition, payloads);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Sums every group's rows; it follows the subclass's counts each time it is called.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    /**
     * Whether the adapter position is a header, a footer or a child row.
     */
    public int judgeType(int position) {
        int itemCount = 0;
        // Groups are checked in order: the header, then the children, then the footer. In the
        // example above, position 3 passes the header (running count 1) and the children (count
        // 3), then matches the footer once the count reaches 4.
        for (int i = 0; i < getGroupCount(); i++) {
            if (hasHeader(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += getChildrenCount(i);
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (hasFooter(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        // A position at or past the total row count ends here with an exception and no fallback
        // type.
        throw new IndexOutOfBoundsException("can't determine the item type of the position. position = "
                + position + ", item count = " + getItemCount());
    }

    /**
     * The group an adapter position belongs to, or -1 past the end.
     */
    public int getGroupPositionForPosition(int position) {
        // In the example above, position 5 falls past group 0's 4 rows and inside 4 + 3 = 7, so it
        // belongs to group 1.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The child index of an adapter position inside its group, or -1 for a header or footer.
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        // itemCount counts the rows up to the end of this group, so itemCount - position is the
        // number of rows from position to that end. Subtracting it from the group's size gives the
        // offset inside the group. Example: position 5 in group 1 gives 3 - (7 - 5) = 1, which is
        // child 1. Position 1 in group 0 gives 4 - (4 - 1) = 1, and the header makes it child 0.
        int itemCount = countGroupRangeItem(0, groupPosition + 1);
        int groupCount = countGroupItem(groupPosition);
        int p = groupCount - (itemCount - position);
        if (hasHeader(groupPosition)) {
            p -= 1;
        }
        // A header or footer position gives an offset outside 0 to childrenCount - 1 and returns
        // -1.
        if (p >= 0 && p < getChildrenCount(groupPosition)) {
            return p;
        }
        return -1;
    }

    /**
     * Rows taken by one group: its header, children and footer.
     */
    public int countGroupItem(int groupPosition) {
        int itemCount = 0;
        // A group index out of range counts as 0 rows.
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            if (hasHeader(groupPosition)) {
                itemCount += 1;
            }
            itemCount += getChildrenCount(groupPosition);
            if (hasFooter(groupPosition)) {
                itemCount += 1;
            }
        }
        return itemCount;
    }

    /**
     * Rows taken by count groups starting at start.
     */
    public int countGroupRangeItem(int start, int count) {
        int itemCount = 0;
        int size = getGroupCount();
        // Stops at the last group, so a range running past the end counts only the groups that
        // exist.
        for (int i = start; i < size && i < start + count; i++) {
            itemCount += countGroupItem(i);
        }
        return itemCount;
    }

    /**
     * Rebinds every row after the groups changed.
     */
    public void notifyDataChanged() {
        // Always a full notifyDataSetChanged; no finer-grained change events are sent.
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public abstract int getGroupCount();

    /**
     * Every position mapping reads these counts on each call, so they must already match the new
     * data when a notify method is called.
     */
    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * Receives the view type, which is TYPE_HEADER here, so all headers share one layout.
     * Returning 0 gives an empty row.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * Partial rebind of a child row. By default it binds the row in full.
     */
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        // The default ignores the payloads and binds the child in full; subclasses override it for
        // partial updates.
        onBindChildViewHolder(holder, groupPosition, childPosition);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
