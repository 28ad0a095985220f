/*
 * Shows one RoomAttendant per row in a MultiType list, with avatar, nickname, authorization date
 * and a revoke button. A divider under each row is hidden on the list's last row. Taps on the
 * revoke text are passed, with the item and its current position, to an optional
 * OnRevocationListener stored on the binder.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.RoomAttendant;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class RoomAttendantViewBinder extends ItemViewBinder<RoomAttendant, RoomAttendantViewBinder.Holder> {
    @Override
    @NonNull
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_attendant, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RoomAttendant roomAttendant) {
        int position = getPosition(holder);
        // The divider is hidden only when this row is the adapter's last item: with 5 items,
        // position 4 is GONE and positions 0 to 3 are VISIBLE. The check happens at bind time, so
        // a row keeps this state until it is bound again.
        holder.cutLine.setVisibility(position == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // ic_user_head_default is passed to ImageUtils.loadImage together with the head image
        // address.
        ImageUtils.loadImage(holder.iconRoomAttendant, roomAttendant.getHeadImg(), R.drawable.ic_user_head_default);
        holder.tvNameRoomAttendant.setText(roomAttendant.getNickName());
        holder.tvDateAccredit.setText(ResourceUtils.getString(R.string.args_date_accredit_room_attendant, roomAttendant.getCreateTime()));
        // Both the listener and the position are read when the tap happens, so a listener set
        // after binding still receives it, along with the row's position at that moment.
        holder.tvRevocation.setOnClickListener(view -> {
            if (onRevocationListener != null) {
                onRevocationListener.onRevocation(roomAttendant, getPosition(holder));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_room_attendant)
        CircleImageView iconRoomAttendant;
        @BindView(R.id.tv_revocation)
        TextView tvRevocation;
        @BindView(R.id.tv_name_room_attendant)
        TextView tvNameRoomAttendant;
        @BindView(R.id.tv_date_accredit_room_attendant)
        TextView tvDateAccredit;
        @BindView(R.id.cut_line)
        View cutLine;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener stays null until setOnRevocationListener is called, and while it is null,
     * revoke taps do nothing.
     */
    private OnRevocationListener onRevocationListener;

    public interface OnRevocationListener {
        /**
         * position is the value getPosition returned when the tap happened.
         */
        void onRevocation(RoomAttendant roomAttendant, int position);
    }

    public void setOnRevocationListener(OnRevocationListener onRevocationListener) {
        this.onRevocationListener = onRevocationListener;
    }
}
