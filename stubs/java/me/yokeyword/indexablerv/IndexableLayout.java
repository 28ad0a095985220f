// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served by the registry;
// written from the app's calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A list grouped by index letter: a RecyclerView with a title row before each group and a letter
 * bar on the right that jumps to a group. An item's group is the first letter of its
 * getFieldIndexBy(), upper-cased; anything outside A-Z goes to "#". Groups run A to Z, then "#".
 */
public class IndexableLayout extends FrameLayout {
    /** Within a group, items keep the order they have in the data list. */
    public static final int MODE_FAST = 0;

    private static final String OTHER_INDEX = "#";

    private final RecyclerView mRecycler;
    private final IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private RecyclerView.LayoutManager mLayoutManager;
    private RealAdapter<?> mRealAdapter;
    private int mCompareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecycler = new RecyclerView(context);
        mRecycler.setVerticalScrollBarEnabled(false);
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        applySpanLookup();
        mRecycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mLayoutManager == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RealAdapter<T> realAdapter = new RealAdapter<>(adapter);
        mRealAdapter = realAdapter;
        adapter.setDataSetObserver(realAdapter::regroup);
        applySpanLookup();
        mRecycler.setAdapter(realAdapter);
        realAdapter.regroup();
    }

    /** Shows the touched letter large in the middle while the letter bar is touched. */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay != null) {
            return;
        }
        Context context = getContext();
        mCenterOverlay = new TextView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(dp(8));
        mCenterOverlay.setBackground(background);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setVisibility(View.GONE);
        int size = dp(70);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** MODE_FAST keeps each group in data order; any other mode sorts a group by its full text. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mRealAdapter != null) {
            mRealAdapter.regroup();
        }
    }

    /** Title rows take a whole row of a grid. */
    private void applySpanLookup() {
        if (!(mLayoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) mLayoutManager;
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mRealAdapter != null && mRealAdapter.getItemViewType(position) == RealAdapter.TYPE_TITLE) {
                    return grid.getSpanCount();
                }
                return 1;
            }
        });
    }

    private void scrollToIndex(String index) {
        if (mRealAdapter == null) {
            return;
        }
        Integer position = mRealAdapter.titlePositions.get(index);
        if (position == null) {
            return;
        }
        if (mLayoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecycler.scrollToPosition(position);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static String indexOf(String text) {
        if (text == null || text.isEmpty()) {
            return OTHER_INDEX;
        }
        // Only the raw first character picks the group. In this stub, an item whose text starts
        // with a Chinese character therefore lands in "#". The library would file it under the
        // first letter of its pinyin.
        char first = Character.toUpperCase(text.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_INDEX;
    }

    /** The RecyclerView's adapter: the grouped rows, titles and items together. */
    private class RealAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int TYPE_TITLE = 1;
        static final int TYPE_CONTENT = 2;

        private final IndexableAdapter<T> mAdapter;
        /** Per row: a String title, or the Integer index of an item in the data list. */
        private final List<Object> mRows = new ArrayList<>();
        final Map<String, Integer> titlePositions = new TreeMap<>();

        RealAdapter(IndexableAdapter<T> adapter) {
            mAdapter = adapter;
        }

        void regroup() {
            mRows.clear();
            titlePositions.clear();
            // A to Z, then "#".
            TreeMap<String, List<Integer>> groups = new TreeMap<>((a, b) -> {
                if (a.equals(b)) {
                    return 0;
                }
                if (OTHER_INDEX.equals(a)) {
                    return 1;
                }
                if (OTHER_INDEX.equals(b)) {
                    return -1;
                }
                return a.compareTo(b);
            });
            final List<T> datas = mAdapter.getItems();
            if (datas != null) {
                for (int i = 0; i < datas.size(); i++) {
                    T entity = datas.get(i);
                    String text = entity.getFieldIndexBy();
                    // The item's raw index text is handed back as its spelling, and nothing is
                    // converted. The library's IndexableLayout turns Chinese characters into
                    // pinyin first and then groups and sorts by that pinyin.
                    entity.setFieldPinyin(text);
                    String index = indexOf(text);
                    List<Integer> group = groups.get(index);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(index, group);
                    }
                    group.add(i);
                }
            }
            List<String> letters = new ArrayList<>();
            for (Map.Entry<String, List<Integer>> entry : groups.entrySet()) {
                List<Integer> group = entry.getValue();
                if (mCompareMode != MODE_FAST) {
                    Collections.sort(group, (a, b) -> sortKey(datas.get(a)).compareTo(sortKey(datas.get(b))));
                }
                titlePositions.put(entry.getKey(), mRows.size());
                letters.add(entry.getKey());
                mRows.add(entry.getKey());
                mRows.addAll(group);
            }
            mIndexBar.setLetters(letters);
            notifyDataSetChanged();
        }

        private String sortKey(T entity) {
            String text = entity.getFieldIndexBy();
            return text == null ? "" : text.toUpperCase(Locale.ROOT);
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                IndexableAdapter.OnItemContentClickListener<T> listener = mAdapter.getOnItemContentClickListener();
                if (listener == null || position == RecyclerView.NO_POSITION
                        || !(mRows.get(position) instanceof Integer)) {
                    return;
                }
                int original = (Integer) mRows.get(position);
                listener.onItemClick(v, original, position, mAdapter.getItems().get(original));
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                mAdapter.onBindTitleViewHolder(holder, (String) row);
            } else {
                mAdapter.onBindContentViewHolder(holder, mAdapter.getItems().get((Integer) row));
            }
        }
    }

    /** The letter column on the right; touching a letter jumps to its group. */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> mLetters = new ArrayList<>();
        private final int mRowHeight;
        private final int mHorizontalPadding;

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                    getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mRowHeight = dp(16);
            mHorizontalPadding = dp(6);
        }

        void setLetters(List<String> letters) {
            mLetters.clear();
            mLetters.addAll(letters);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            float widest = 0;
            for (String letter : mLetters) {
                widest = Math.max(widest, mPaint.measureText(letter));
            }
            int width = mLetters.isEmpty() ? 0 : (int) widest + 2 * mHorizontalPadding;
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        /** Top of the letter column, which is centred vertically. */
        private float columnTop() {
            return (getHeight() - mLetters.size() * mRowHeight) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baselineShift = (mRowHeight - (metrics.bottom - metrics.top)) / 2f - metrics.top;
            float top = columnTop();
            for (int i = 0; i < mLetters.size(); i++) {
                canvas.drawText(mLetters.get(i), getWidth() / 2f, top + i * mRowHeight + baselineShift, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int row = (int) ((event.getY() - columnTop()) / mRowHeight);
                    row = Math.max(0, Math.min(row, mLetters.size() - 1));
                    String letter = mLetters.get(row);
                    scrollToIndex(letter);
                    if (mCenterOverlay != null) {
                        mCenterOverlay.setText(letter);
                        mCenterOverlay.setVisibility(View.VISIBLE);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mCenterOverlay != null) {
                        mCenterOverlay.setVisibility(View.GONE);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
