/*
 * Lists cast devices by name in a RecyclerView and reports a tapped row's position and device to
 * an optional listener. The adapter keeps the list it was given rather than a copy, so changes to
 * that list appear only after the caller notifies the adapter. Rows are inflated with the
 * application context from MyApp, not the parent's context.
 */
package com.branezo.liveapp.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;

import java.util.List;

public class LeLinkDeviceAdapter extends RecyclerView.Adapter<LeLinkDeviceAdapter.Holder> {

    private List<LelinkServiceInfo> devices;

    public LeLinkDeviceAdapter(List<LelinkServiceInfo> devices) {
        this.devices = devices;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_lelink_device,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tvDeviceName.setText(devices.get(position).getName());
        // The listener is read when the tap happens, so one set after binding still receives taps.
        // The position passed on is the one captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (this.onItemClickListener != null) this.onItemClickListener.onItemClick(position, devices.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder{

        TextView tvDeviceName;
        Holder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }


    /**
     * This stays null until setOnItemClickListener is called, and taps are ignored while it is
     * null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion, LelinkServiceInfo info);
    }


}
