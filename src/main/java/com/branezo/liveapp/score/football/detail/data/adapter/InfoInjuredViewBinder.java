/*
 * Binds one injured or suspended player row. It shows a circular avatar falling back to
 * my_nor_head, the name passed through NameUtil.subLastName, the shirt number with a suffix, a
 * status label looked up from InjuryEnum, and the reason text. The data's type value picks an
 * optional icon. Nothing here depends on the row's position in the adapter.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.NameUtil;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class InfoInjuredViewBinder extends ItemViewBinder<InjuryRes.DataBean.InjuryBean, InfoInjuredViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_injured, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull InjuryRes.DataBean.InjuryBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, InjuryRes.DataBean.InjuryBean data) {
        ImageUtils.loadCircle(MyApp.getContext(),data.getLogo(),R.mipmap.my_nor_head,holder.headerImg);
        holder.name.setText(NameUtil.subLastName(data.getName()));
        holder.desc.setText(data.getNumber()+"号");
        // The key is the data's own getPosition value, not the row's adapter position;
        // InjuryEnum.getValueByKey turns it into the label.
        holder.status.setText(InjuryEnum.getValueByKey(data.getPosition()));
        holder.statueDesc.setText(data.getReason());

        // Type 1 shows icon_medical_treatment and type 2 shows icon_stop. Any other value, such as
        // 0 or 3, hides the icon. Each branch sets visibility, so a recycled row that showed an
        // icon hides it when the new data has none.
        if(data.getType()==1){
            holder.typeImg.setImageResource(R.drawable.icon_medical_treatment);
            holder.typeImg.setVisibility(View.VISIBLE);
        }else if(data.getType()==2){
            holder.typeImg.setImageResource(R.drawable.icon_stop);
            holder.typeImg.setVisibility(View.VISIBLE);
        }else{
            holder.typeImg.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up every view once when the row is inflated, so binding does no view searches.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ImageView headerImg;
        View underline;
        TextView name;
        TextView desc;
        TextView status;
        TextView statueDesc;
        ImageView typeImg;

        UIViewHolder(View view) {
            super(view);

            headerImg = (ImageView)itemView.findViewById(R.id.headerImg);
            underline = itemView.findViewById(R.id.underline);
            name=(TextView)itemView.findViewById(R.id.name);
            desc=(TextView)itemView.findViewById(R.id.desc);
            status=(TextView)itemView.findViewById(R.id.status);
            statueDesc=(TextView)itemView.findViewById(R.id.statueDesc);
            typeImg=(ImageView) itemView.findViewById(R.id.typeImg);

        }
    }
}
