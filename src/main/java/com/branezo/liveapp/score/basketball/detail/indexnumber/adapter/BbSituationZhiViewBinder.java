/*
 * Shows one company's basketball handicap ("asia") and over/under ("bs") odds as an item in a
 * multitype list, and forwards taps on the company label and the two rows to the host through
 * OnViewInterface. Each bind reads the selected company position from SharedPreferences; that
 * position picks both the label shown and the company id. initData finds the asia entry with that
 * id and writes it, together with the bs entry at the same index, into the six cells of each row.
 * setTextViewColor flashes red or green backgrounds on the ending cells, and
 * setBackgroundColorTimer resets each flashed cell to white after five seconds.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class BbSituationZhiViewBinder extends ItemViewBinder<BBImdlIndexNum, BbSituationZhiViewBinder.UIViewHolder> {
    private OnViewInterface onViewInterface;
    /**
     * Parallel to item_array_display and indexed by the stored position: position 0 maps to
     * company id 2, position 1 to id 3. The stored position must therefore be 0 or 1.
     */
    private int[]  item_companyId = {2,3};
    /**
     * These labels are resolved once, when the binder is constructed, since they are instance
     * field initializers.
     */
    private String[]  item_array_display = {  //对应选项要显示的内容
            ResourceUtils.getString(R.string.two_number_company),
            ResourceUtils.getString(R.string.default_company),
    };

    /**
     * Set by a tap on the company label and cleared only in initData's empty-asia branch, so it
     * decides whether that branch shows the no-data toast and clears the cells.
     */
    private boolean isCompanyClick;

    /**
     * Callbacks the host implements: the company tap passes the tapped view, while the two row
     * taps carry no arguments.
     */
    public interface OnViewInterface{
        void onCompanyClick(View view);
        void onRangFenClick();
        void onTotalClick();
    }

    /**
     * The listeners call this reference without a null check, so a non-null implementation must be
     * supplied.
     */
    public BbSituationZhiViewBinder(OnViewInterface onViewInterface){
        this.onViewInterface = onViewInterface;

    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        final View rootView = inflater.inflate(R.layout.item_score_detail_situation_zhi_bb, viewGroup, false);
        return new BbSituationZhiViewBinder.UIViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlIndexNum item) {
        // Listeners are set again on every full bind, replacing any left on a recycled holder from
        // an earlier item.
        holder.company.setOnClickListener(view -> {
            isCompanyClick = true;
            onViewInterface.onCompanyClick(view);
        });
        holder.layoutRangFen.setOnClickListener(view -> onViewInterface.onRangFenClick());
        holder.layoutZongFen.setOnClickListener(view -> onViewInterface.onTotalClick());
        initData(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlIndexNum item, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, with listeners reattached. A non-empty one only
        // refreshes the values, since the listeners are already on the holder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            initData(holder, item);
        }
    }

    private void initData(UIViewHolder holder, BBImdlIndexNum dataSource) {
        // Read on every bind, so a newly saved selection takes effect the next time the item is
        // bound; the default 1 selects default_company and company id 3.
        int sPosition = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("IndexNumCompany_SelectedItem_BB", 1);
        // The label is set before the null checks, so it follows the selection even when there is
        // no data to show.
        holder.company.setText(item_array_display[sPosition]);
        if (dataSource == null || dataSource.getData() == null) return;
        // With an empty asia list, the cells are cleared and the toast shown only when a company
        // tap is pending. Otherwise the method returns and the cells keep whatever they last
        // showed.
        if (Utils.isEmpty(dataSource.getData().getAsia())) {
            if(isCompanyClick) {
                isCompanyClick  = false;
                ToastUtils.show(R.string.no_data);
                setNoDataView(holder);
            }
            return;
        }else if(Utils.isEmpty(dataSource.getData().getAsia()) || Utils.isEmpty(dataSource.getData().getBs())) { //大小无数据
            setNoDataView(holder);
            return;
        }
        // asia and bs are paired by position, not by company id: bs.get(i) uses the asia index, so
        // bs must hold at least as many entries as the loop reaches.
        for(int i=0; i<dataSource.getData().getAsia().size(); i++){
            BBImdlIndexNum.DataBean.IndexNumberBean item_rangFen = dataSource.getData().getAsia().get(i);

            BBImdlIndexNum.DataBean.IndexNumberBean item_Total = dataSource.getData().getBs().get(i);

            // Only the asia entry's cid is checked, and break stops at the first match. If no
            // entry matches, the cells keep their previous text.
            if(item_companyId[sPosition] == item_rangFen.getCid()){
                //亚盘(让分)
                holder.value1Rangfen.setText(item_rangFen.getRight());
                holder.value2Rangfen.setText(IndexNumService.getIntegerStr(item_rangFen.getMiddle()));
                holder.value3Rangfen.setText(item_rangFen.getLeft());
                holder.value4Rangfen.setText(FormatUtils.formatDouble(item_rangFen.getEndRight()));
                holder.value5Rangfen.setText(IndexNumService.getIntegerStr(item_rangFen.getEndMiddle()));
                holder.value6Rangfen.setText(FormatUtils.formatDouble(item_rangFen.getEndLeft()));
                //大小(总分)
                holder.value1Total.setText(item_Total.getRight());
                holder.value2Total.setText(IndexNumService.getIntegerStr(item_Total.getMiddle()));
                holder.value3Total.setText(item_Total.getLeft());
                holder.value4Total.setText(FormatUtils.formatDouble(item_Total.getEndRight()));
                holder.value5Total.setText(IndexNumService.getIntegerStr(item_Total.getEndMiddle()));
                holder.value6Total.setText(FormatUtils.formatDouble(item_Total.getEndLeft()));
                // Colors are applied only after a matching company has been written, so the
                // no-data paths leave backgrounds untouched.
                setTextViewColor(holder, item_rangFen, item_Total);
                break;
            }
        }
    }





    /**
     * Blanks all twelve value cells; the company label, row listeners and cell backgrounds are
     * left as they are.
     */
    private void setNoDataView(UIViewHolder holder){
        //亚盘(让分)
        holder.value1Rangfen.setText("");
        holder.value2Rangfen.setText("");
        holder.value3Rangfen.setText("");
        holder.value4Rangfen.setText("");
        holder.value5Rangfen.setText("");
        holder.value6Rangfen.setText("");

        holder.value1Total.setText("");
        holder.value2Total.setText("");
        holder.value3Total.setText("");
        holder.value4Total.setText("");
        holder.value5Total.setText("");
        holder.value6Total.setText("");

    }

    /**
     * Only the ending right and left cells (4 and 6) of each row are tinted. A flag of 1 gives
     * red_mile2 and 2 gives green_ml2, each followed by a timed reset, while any other value sets
     * white at once. E.g. a handicap getEndRight_color() of 2 turns value4Rangfen green for five
     * seconds and then white.
     */
    private void setTextViewColor(UIViewHolder holder, BBImdlIndexNum.DataBean.IndexNumberBean item_rangFen, BBImdlIndexNum.DataBean.IndexNumberBean item_Total) {
        if (item_rangFen.getEndLeft_color() == 1) {
            holder.value6Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            setBackgroundColorTimer(holder.value6Rangfen);
        } else if (item_rangFen.getEndLeft_color() == 2) {
            holder.value6Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            setBackgroundColorTimer(holder.value6Rangfen);
        } else {
            holder.value6Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        if (item_rangFen.getEndRight_color() == 1) {
            holder.value4Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            setBackgroundColorTimer(holder.value4Rangfen);
        } else if (item_rangFen.getEndRight_color() == 2) {
            holder.value4Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            setBackgroundColorTimer(holder.value4Rangfen);
        } else {
            holder.value4Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        if (item_Total.getEndLeft_color() == 1) {
            holder.value6Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            setBackgroundColorTimer(holder.value6Total);
        } else if (item_Total.getEndLeft_color() == 2) {
            holder.value6Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            setBackgroundColorTimer(holder.value6Total);
        } else {
            holder.value6Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        if (item_Total.getEndRight_color() == 1) {
            holder.value4Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            setBackgroundColorTimer(holder.value4Total);
        } else if (item_Total.getEndRight_color() == 2) {
            holder.value4Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            setBackgroundColorTimer(holder.value4Total);
        } else {
            holder.value4Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * The runnable is queued on the view's own message queue, so it runs on the main thread 5000
     * ms later. It sets white whatever the cell's color is by then.
     */
    private void setBackgroundColorTimer(TextView view) {
        view.postDelayed(() -> {
            view.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }, 5000);
    }

    /**
     * The fields are package-private so the matching _ViewBinding class can assign them; the two
     * TableRows are the click targets wired in onBindViewHolder.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company)       TextView company;
        @BindView(R.id.value1_rangfen)   TextView value1Rangfen;
        @BindView(R.id.value2_rangfen)   TextView value2Rangfen;
        @BindView(R.id.value3_rangfen)   TextView value3Rangfen;
        @BindView(R.id.value4_rangfen)   TextView value4Rangfen;
        @BindView(R.id.value5_rangfen)   TextView value5Rangfen;
        @BindView(R.id.value6_rangfen)   TextView value6Rangfen;
        @BindView(R.id.value1_total)  TextView value1Total;
        @BindView(R.id.value2_total)    TextView value2Total;
        @BindView(R.id.value3_total)   TextView value3Total;
        @BindView(R.id.value4_total)   TextView value4Total;
        @BindView(R.id.value5_total)   TextView value5Total;
        @BindView(R.id.value6_total)   TextView value6Total;
        @BindView(R.id.layout_zongFen)TableRow layoutZongFen;
        @BindView(R.id.layout_rangFen)TableRow layoutRangFen;
        @BindView(R.id.layout_preComp)TableLayout layoutPreComp;

        UIViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields as the holder is created, before any onBindViewHolder
            // call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
