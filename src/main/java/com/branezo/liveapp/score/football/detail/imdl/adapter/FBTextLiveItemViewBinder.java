/*
 * Item binder that draws one text-live entry. On each bind it maps the entry's type to an icon
 * value and either hides the row (value 0) or shows the icon, the text, and a side-dependent
 * colour on the teamColor dot and row background. Any exception while filling the row is caught
 * and printed, so a bad entry does not stop the list from binding.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FBTextLiveItemViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.TextLiveBean, FBTextLiveItemViewBinder.UIViewHolder> {



    public interface OnViewBinderInterface {
        void onItemClick(RadioDatailRes.DataBean.TextLiveBean textLiveBean);
    }



    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_textlive_item, parent, false);
        return new FBTextLiveItemViewBinder.UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, RadioDatailRes.DataBean.TextLiveBean textLiveBean) {
        // Every bind sets visibility again, so recycled holders take the current entry's state.
        initData(holder,textLiveBean);
    }



    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teamColor)
        View teamColor;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.layout_parent)
        LinearLayout layoutParent;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * The int returned by FbTextLiveEnum.valueOf is passed straight to setImageResource, so any
     * nonzero result must be a drawable resource id.
     */
    private void   initData(UIViewHolder holder, RadioDatailRes.DataBean.TextLiveBean textLiveBean) {
        try {
            int type = FbTextLiveEnum.valueOf(Integer.valueOf(textLiveBean.getType()));
            // A zero result hides both the content layout and the separator line.
            if (type != 0) {
                holder.layoutParent.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                //文字直播ICON(进球，小结、点球等特殊事件图标类型显示)
                holder.img.setImageResource(type);
                holder.text.setText(textLiveBean.getData());
                // This cast needs the teamColor background to be a GradientDrawable; any other
                // drawable throws ClassCastException, which the catch below handles.
                GradientDrawable myGrad = (GradientDrawable)holder.teamColor.getBackground();
                // Position 1 and position 2 show the time and each give the dot its own colour on
                // a white row; any other value clears the time and makes the dot and row both
                // gray6.
                if (textLiveBean.getPosition() == 1) {
                    holder.time.setText(textLiveBean.getTime());
                    myGrad.setColor(ResourceUtils.getColorById( R.color.color_agreement_register));
                    holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById( R.color.white));
                } else if (textLiveBean.getPosition() == 2) {
                    holder.time.setText(textLiveBean.getTime());
                    myGrad.setColor(ResourceUtils.getColorById( R.color.red_mile3));
                    holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById( R.color. white));
                } else {
                    holder.time.setText("");
                    myGrad.setColor(ResourceUtils.getColorById(R.color.gray6));
                    holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
                }
            } else {
                holder.layoutParent.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




 }
