/*
 * Draws one row of odds history in the detail data list. The row gets a background by position, a
 * divider line on every row but the first, and the home, pankou, away and datetime texts. Home and
 * away colors come from comparing with the next row in the adapter. The pankou color comes from
 * the pankouColor field set in FbZhiDetailViewBinder.getDetail, and the last row is drawn all
 * dark.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class IndexNumber01DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, IndexNumber01DetailViewBinder.UIViewHolder> {
    
    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_detail1, parent, false);
        return new UIViewHolder(root);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumDetailEntity item) {
        initData(holder, item);
    }
    
    private void initData(UIViewHolder holder, IndexNumDetailEntity item) {
        // Any exception, such as a failed cast or an index outside the adapter's list, is printed,
        // and the row keeps whatever was set before it.
        try {
            // Row 0 hides line_title and every later row shows it. Both branches set it, so a
            // recycled holder is reset.
            if (getPosition(holder) == 0) {//第一条隐藏标题线
                holder.line_title.setVisibility(View.GONE);
            } else {
                holder.line_title.setVisibility(View.VISIBLE);
            }
            // The background is white or gray6 depending on Utils.isEvenNumber for the position.
            // It too is set in both branches so that recycled holders are reset.
            if (Utils.isEvenNumber(getPosition(holder))) {
                holder.layout_parent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.layout_parent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }
            holder.homeName.setText(item.getHome());
            holder.pankou.setText(item.getPankou());
            holder.awayName.setText(item.getAway());
            holder.datetime.setText(item.getDatetime());
            
            //获取下一条数据，比较颜色（倒数第一条不比较）
            if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
                // Reads the next row from the adapter's item list and casts it. The cast relies on
                // every item in that list being an IndexNumDetailEntity, as FbZhiDetailViewBinder
                // puts in its data list.
                IndexNumDetailEntity next = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(holder) + 1);
                int color;
                color = IndexNumService.getColor(item.getHome(), next.getHome());
                // A color of 0 means no change, and the text falls back to the dark color. This
                // also resets a color left on a recycled holder. The last row skips this block and
                // is reset to the dark color below.
                if (color != 0) {
                    holder.homeName.setTextColor(color);
                } else {
                    holder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                
                // pankouColor was set when the rows were built, from this row's and the next row's
                // middle values, so it is not computed again here.
                if (item.getPankouColor() != 0) {
                    holder.pankou.setTextColor(item.getPankouColor());
                } else {
                    holder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
    
                color = IndexNumService.getColor(item.getAway(), next.getAway());
                if (color != 0) {
                    holder.awayName.setTextColor(color);
                } else {
                    holder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            } else {
                int dark = MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark);
                holder.homeName.setTextColor(dark);
                holder.pankou.setTextColor(dark);
                holder.awayName.setTextColor(dark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up by id in the constructor; the homeName, pankou and awayName colors
         * are rewritten on every bind.
         */
        View line_title;
        TableRow layout_parent;
    
        TextView homeName;
        TextView pankou;
        TextView awayName;
        TextView datetime;
    
        UIViewHolder(View view) {
            super(view);
            line_title = view.findViewById(R.id.line_title);
            layout_parent = view.findViewById(R.id.layout_parent);
    
            homeName = view.findViewById(R.id.homeName);
            pankou = view.findViewById(R.id.pankou);
            awayName = view.findViewById(R.id.awayName);
            datetime = view.findViewById(R.id.datetime);
        }
    }
    
    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }
}
