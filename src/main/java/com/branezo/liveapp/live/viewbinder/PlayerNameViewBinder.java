/*
 * Shows one player per row as a TextView made in code, with the player number in gray before the
 * name and an optional jersey icon at the end. The binder holds a status, set through setStatus,
 * that decides together with the item's isField value whether the icon appears. Rows alternate
 * white and colorPrimaryBg by adapter position.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.PlayerName;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class PlayerNameViewBinder extends ItemViewBinder<PlayerName, PlayerNameViewBinder.Holder> {

    /**
     * Shared by all rows and 0 until setStatus is called; rows bound before a change keep their
     * old icon until they are rebound.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView tvName = new TextView(parent.getContext());
        tvName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(34)));
        tvName.setTextSize(12);
        tvName.setSingleLine(true);
        // Long text is cut at the start, so the end of the name stays visible.
        tvName.setEllipsize(TextUtils.TruncateAt.START);
        tvName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        tvName.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        return new Holder(tvName);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull PlayerName item) {
        // The text is the number, a space, then the name: number "10" and name "AB" give "10 AB".
        String name = item.getPlayerNumber() + " " + item.getPlayerName();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
        // The span runs from 0 up to the number's length, so for "10 AB" it covers "10" only, and
        // the space and name keep the default color.
        spannableString.setSpan(fcs, 0, item.getPlayerNumber().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //包括0但不包括end
        ((TextView)holder.itemView).setText(spannableString);

        // Even positions are white and odd positions colorPrimaryBg, so rows 0 and 1 differ.
        if (getPosition(holder) % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }

        // The icon shows only when isField is 0 and status is not 10. Otherwise the drawables are
        // cleared, so recycled rows lose the icon.
        if(item.getIsField() == 0 && status != 10){
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.icon_jersey);
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)holder.itemView).setCompoundDrawables(null, null, drawable, null);
            ((TextView)holder.itemView).setCompoundDrawablePadding(ResourceUtils.dp2px(4));
        }else {
            ((TextView)holder.itemView).setCompoundDrawables(null, null, null, null);
        }

    }


    static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
