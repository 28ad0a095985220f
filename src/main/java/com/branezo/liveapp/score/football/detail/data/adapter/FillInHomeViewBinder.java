/*
 * Draws one home-side player entry in the substitutes list. FillInMainViewBinder registers this
 * binder for HomeFillInBean items in its home list. The holder finds its views with findViewById
 * once, and each bind fills the divider, avatar, name and a position-and-number line from the
 * item. The logic matches the away binder but uses the home layout and ids.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FillInHomeViewBinder extends ItemViewBinder<LineupRes.DataBean.ChangePlayerBean.HomeFillInBean, FillInHomeViewBinder.UIViewHolder> {


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_home, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, LineupRes.DataBean.ChangePlayerBean.HomeFillInBean item) {
        initData(holder, item);
    }



    private void initData(UIViewHolder holder, LineupRes.DataBean.ChangePlayerBean.HomeFillInBean item) {
        // The underline is shown only above the entry at position 0; GONE on the others removes it
        // from the layout entirely.
        if (getPosition(holder) == 0) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }

        //主队
        if (!StringUtils.isNotNull(item.getName())) {
            // A name rejected by StringUtils.isNotNull hides the avatar and name block with
            // INVISIBLE, so the row keeps its size while showing nothing.
            holder.headerImg_home

                    .setVisibility(View.INVISIBLE);
            holder.layout_name.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is restored explicitly because the holder may be reused after a nameless
            // item hid these views.
            holder.headerImg_home
                    .setVisibility(View.VISIBLE);
            holder.layout_name.setVisibility(View.VISIBLE);
            // If the logo is missing, the default avatar is set at once so a recycled view shows
            // no stale image.
            if (StringUtils.isNotNull(item.getLogo())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
            } else {
                holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            }
            holder.homeName.setText(StringUtils.getName(item.getName()));
            // The position key is mapped to a label, and "·" is appended only when the label is
            // present. For example, label L with shirt number 10 reads "L·10号".
            String position = InjuryEnum.getValueByKey(item.getPosition());
            if (StringUtils.isNotNull(position)) {
                position = position + "·";
            }
            holder.homeDesc.setText(position + item.getNumber() + "号");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ImageView headerImg_home;
        TextView homeName;
        TextView homeDesc;

        View underline;
        LinearLayout layout_name;

        UIViewHolder(View root) {
            super(root);
             layout_name = itemView.findViewById(R.id.layout_name);
             headerImg_home = itemView.findViewById(R.id.headerImg_home);
             underline =  itemView.findViewById(R.id.underline);
             homeName = itemView.findViewById(R.id.homeName);
             homeDesc = itemView.findViewById(R.id.homeDesc);

            
        }
    }
}
