/*
 * Renders a PreCompRes item as one row of a multitype RecyclerView list. The row holds a table
 * with three lines of six cells, or a no-data label in its place. Each bind either shows the label
 * or clears all eighteen cells and refills them from the entries of the zhi list. Each entry's
 * zhiType (1, 2 or 3) picks the table line it fills. Cells 1–3 come from left/middle/right and
 * cells 4–6 from endLeft/endMiddle/endRight. Side values go through FormatUtils.formatDouble,
 * while middle values use IndexNumService.getIntegerStr for type 1 and ExpertService.Goal2GoalCn3
 * for types 2 and 3.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class PreZhiViewBinder extends ItemViewBinder<PreCompRes, PreZhiViewBinder.UIViewHolder> {

    /**
     * Holds the eighteen table cells and the two views used to switch between the table and the
     * no-data label. The Ouzhi, Rangqiu and AllScore groups are the table lines for zhiType 1, 2
     * and 3.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.value1_ouzhi)
        TextView value1Ouzhi;
        @BindView(R.id.value2_ouzhi)
        TextView value2Ouzhi;
        @BindView(R.id.value3_ouzhi)
        TextView value3Ouzhi;
        @BindView(R.id.value4_ouzhi)
        TextView value4Ouzhi;
        @BindView(R.id.value5_ouzhi)
        TextView value5Ouzhi;
        @BindView(R.id.value6_ouzhi)
        TextView value6Ouzhi;
        @BindView(R.id.value1_rangqiu)
        TextView value1Rangqiu;
        @BindView(R.id.value2_rangqiu)
        TextView value2Rangqiu;
        @BindView(R.id.value3_rangqiu)
        TextView value3Rangqiu;
        @BindView(R.id.value4_rangqiu)
        TextView value4Rangqiu;
        @BindView(R.id.value5_rangqiu)
        TextView value5Rangqiu;
        @BindView(R.id.value6_rangqiu)
        TextView value6Rangqiu;
        @BindView(R.id.value1_allScore)
        TextView value1AllScore;
        @BindView(R.id.value2_allScore)
        TextView value2AllScore;
        @BindView(R.id.value3_allScore)
        TextView value3AllScore;
        @BindView(R.id.value4_allScore)
        TextView value4AllScore;
        @BindView(R.id.value5_allScore)
        TextView value5AllScore;
        @BindView(R.id.value6_allScore)
        TextView value6AllScore;
        @BindView(R.id.layout_preComp)
        TableLayout layoutPreComp;
        @BindView(R.id.noData)
        TextView noData;

        UIViewHolder(View view) {
            super(view);
            // The @BindView fields stay null until this call fills them from the row's view tree.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewGroup is only
        // used for layout parameters.
        View root = inflater.inflate(R.layout.item_pre_competition, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PreCompRes preCompRes) {
        initData(holder, preCompRes);
    }

    private void initData(UIViewHolder holder, PreCompRes preCompRes) {
        // The table is hidden in any of three cases: the item is null, it has no data, or
        // Utils.isEmpty reports the zhi list empty. Both visibility calls are made in each branch
        // because recycled holders may arrive in either state.
        if (preCompRes == null || preCompRes.getData() == null || Utils.isEmpty(preCompRes.getData().getZhi())) {
            holder.noData.setVisibility(View.VISIBLE);
            holder.layoutPreComp.setVisibility(View.GONE);
        } else {
            holder.noData.setVisibility(View.GONE);
            holder.layoutPreComp.setVisibility(View.VISIBLE);
            // All cells are cleared before filling for two reasons. A recycled holder must not
            // keep numbers from an earlier item. A zhiType missing from the list must leave its
            // line blank.
            for (TextView value : new TextView[]{holder.value1Ouzhi, holder.value2Ouzhi, holder.value3Ouzhi,
                    holder.value4Ouzhi, holder.value5Ouzhi, holder.value6Ouzhi, holder.value1Rangqiu,
                    holder.value2Rangqiu, holder.value3Rangqiu, holder.value4Rangqiu, holder.value5Rangqiu,
                    holder.value6Rangqiu, holder.value1AllScore, holder.value2AllScore, holder.value3AllScore,
                    holder.value4AllScore, holder.value5AllScore, holder.value6AllScore}) {
                value.setText("");
            }
            // Entries are applied in list order, so a later entry with the same zhiType overwrites
            // an earlier one. Types other than 1–3 are ignored. For example, a list with types [3,
            // 1] fills the AllScore and Ouzhi lines and leaves Rangqiu blank.
            for (int i = 0; i < preCompRes.getData().getZhi().size(); i++) {
                PreCompRes.DataBean.ZhiBean zhiBean = preCompRes.getData().getZhi().get(i);
                int type = zhiBean.getZhiType();
                if (type == 1) {
                    //欧赔
                    holder.value1Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    // Only the type 1 line sends its middle values through
                    // IndexNumService.getIntegerStr. The outer values use the same double
                    // formatting as the other lines.
                    holder.value2Ouzhi.setText(IndexNumService.getIntegerStr((zhiBean.getMiddle())));
                    holder.value3Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getRight()));
                    holder.value4Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    holder.value5Ouzhi.setText(IndexNumService.getIntegerStr((zhiBean.getEndMiddle())));
                    holder.value6Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                } else if (type == 2) {
                    //让球
                    holder.value1Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    // For type 2, the middle and end-middle values are converted by
                    // ExpertService.Goal2GoalCn3 rather than formatted as numbers.
                    holder.value2Rangqiu.setText(ExpertService.Goal2GoalCn3(zhiBean.getMiddle()));
                    holder.value3Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getRight()));
                    holder.value4Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    holder.value5Rangqiu.setText(ExpertService.Goal2GoalCn3(zhiBean.getEndMiddle()));
                    holder.value6Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                } else if (type == 3) {
                    // Type 3 uses the same formatters as type 2, only writing to the AllScore
                    // cells.
                    holder.value1AllScore.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    holder.value2AllScore.setText(ExpertService.Goal2GoalCn3(zhiBean.getMiddle()));
                    holder.value3AllScore.setText(FormatUtils.formatDouble(zhiBean.getRight()));
                    holder.value4AllScore.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    holder.value5AllScore.setText(ExpertService.Goal2GoalCn3(zhiBean.getEndMiddle()));
                    holder.value6AllScore.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                }
            }
        }
    }
}
