/*
 * Shows a full-width drop-down list of filter options as radio buttons and reports the one the
 * user picks. The constructor stores the list and the starting selection, then initViews copies
 * the list into a MultiTypeAdapter whose FilterItemViewBinder draws each row. The chosen position
 * lives in the static checkedIndex. The binder reads it when binding a row and rewrites it when a
 * button is checked, then refreshes only the previously checked row through a payload. A listener
 * given to setSelectedListener is handed on to the binder, which calls it with the picked Filter.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PlanFilterPopupWindow extends PopupWindow {

    private Context mContext;
    private List<FilterEntity.Filter> filterList = new ArrayList<>();
    /**
     * Static, so every popup and every binder share one selection; each constructor that takes a
     * list overwrites it with its selectedIndex.
     */
    private static int checkedIndex;
    private FilterItemViewBinder viewBinder;
    private OnSelectedListener selectedListener;

    /**
     * Builds the popup over the initial empty list, so it shows no rows.
     */
    public PlanFilterPopupWindow(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public PlanFilterPopupWindow(@NonNull Context context, float offset, List<FilterEntity.Filter> list, int selectedIndex) {
        super(context);
        mContext = context;
        filterList = list;
        checkedIndex = selectedIndex;
        initViews();
        // Height is the screen height minus offset, truncated by the int cast: a 1920 px screen
        // with an offset of 300.5 gives 1619 px.
        setHeight((int) (ResourceUtils.getScreenHeight() - offset));
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_plan_filter, null, false);
        RecyclerView recycler = contentView.findViewById(R.id.recycler_plan_filter);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        // The items are copied once here, so later changes to filterList do not reach the list on
        // screen.
        items.addAll(filterList);
        adapter.setItems(items);
        viewBinder = new FilterItemViewBinder();
        // During construction selectedListener is not set yet; the listener reaches the binder
        // through setSelectedListener, which forwards it because viewBinder exists by then.
        if (selectedListener != null) {
            viewBinder.setSelectedListener(selectedListener);
        }
        adapter.register(FilterEntity.Filter.class, viewBinder);
        recycler.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps on the root layout that no row consumes close the popup.
        contentView.setOnClickListener(v -> PlanFilterPopupWindow.this.dismiss());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Logs the anchor's Y position and scroll offset after the popup is shown.
        Log.w("过滤", anchor.getY() + "::" + anchor.getScrollY());
    }

    public void dismiss() {
        super.dismiss();
    }

    static class FilterItemViewBinder extends ItemViewBinder<FilterEntity.Filter, FilterItemViewBinder.Holder> {

        private static final String REFRESH_CHECK_STATE = "refresh_check_state";
        private OnSelectedListener selectedListener;

        @NonNull
        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_plan_filter_popupwindow, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull FilterEntity.Filter item) {
            int left = ResourceUtils.dp2px(14);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.radioButton.getLayoutParams();
            // The first row gets a 6dp top margin and the rest 13dp; the last row gets a 14dp
            // bottom margin and the rest 13dp. With three rows the tops are 6, 13, 13 and the
            // bottoms 13, 13, 14.
            lp.setMargins(left, ResourceUtils.dp2px(getPosition(holder) == 0 ? 6 : 13), left, ResourceUtils.dp2px(getPosition(holder) != (getAdapter().getItemCount() - 1) ? 13 : 14));
            // Checked state comes from the shared index rather than the item, because row views
            // are recycled.
            holder.radioButton.setChecked(checkedIndex == getPosition(holder));
            holder.radioButton.setText(item.getName());
            holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Acts only when a different row becomes checked; checking the current row again
                // does nothing.
                if (isChecked && checkedIndex != getPosition(holder)) {
                    int old = checkedIndex;
                    checkedIndex = getPosition(holder);
                    // The payload sends the old row through the light bind path below, which only
                    // clears its check instead of rebinding it fully.
                    getAdapter().notifyItemChanged(old, REFRESH_CHECK_STATE);
                    if (selectedListener != null) selectedListener.onSelected(item);
                }
            });
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull FilterEntity.Filter item, @NonNull List<Object> payloads) {
            // Empty payloads mean a full rebind; otherwise only the first payload is read, and it
            // must be a String.
            if (Utils.isEmpty(payloads)) {
                onBindViewHolder(holder, item);
            } else {
                String tag = (String) payloads.get(0);
                if (REFRESH_CHECK_STATE.equalsIgnoreCase(tag)) {
                    // The listener set during the full bind stays on the button, so only the check
                    // state is refreshed here.
                    holder.radioButton.setChecked(checkedIndex == getPosition(holder));
                }
            }
        }

        public void setSelectedListener(OnSelectedListener selectedListener) {
            this.selectedListener = selectedListener;
        }

        static class Holder extends RecyclerView.ViewHolder {
            RadioButton radioButton;

            public Holder(@NonNull View itemView) {
                super(itemView);
                radioButton = itemView.findViewById(R.id.rb_box);
            }
        }
    }

    public interface OnSelectedListener {
        void onSelected(FilterEntity.Filter filter);
    }

    /**
     * May be called after construction; it stores the listener and passes it straight to the
     * existing binder.
     */
    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
        if (this.viewBinder != null) viewBinder.setSelectedListener(selectedListener);
    }

}
