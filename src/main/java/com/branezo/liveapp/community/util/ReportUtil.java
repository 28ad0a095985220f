/*
 * Builds a fixed bottom-sheet menu of report reasons and hands the tapped reason's index to a
 * caller-supplied listener. showReportDialog fills a list of eight BottomItem rows (a gray header
 * row, six reason rows and a gray closing row), opens a BottomCommonPopup on the app's current
 * activity anchored to the given view, and forwards taps through OnReportListener.
 */
package com.branezo.liveapp.community.util;

import android.view.View;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomCommonPopup;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;

import java.util.ArrayList;
import java.util.List;

public class ReportUtil {
    public static void showReportDialog(View v, OnReportListener onReportListener) {
        // Row order sets the index the listener receives, so inserting or reordering rows changes
        // the numbers callers get.
        final List<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem item = new BottomItem();
        item.setTitle("请选择举报内容");
        item.setColorId(R.color.text_gray);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("辱骂他人");
        item.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("人身攻击");
        item.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("地域歧视");
        item.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("广告营销");
        item.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("不良内容");
        item.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("其它");
        item.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(item);

        item = new BottomItem();
        item.setTitle("取消");
        item.setColorId(R.color.text_gray);
        bottomItemList.add(item);

        // The list is final so the click callback can read its size. With eight rows, size-1 is 7,
        // so taps on 0 and 7 are dropped and a tap on the third row reports 2, leaving reasons
        // numbered 1 through 6.
        BottomCommonPopup popup = new BottomCommonPopup(MyApp.getContext().getCurrentActivity(), bottomItemList, new BottomCommonPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // the first entry is the title and the last one is "cancel"
                if (position == 0 || position == bottomItemList.size() - 1) {
                    return;
                }
                onReportListener.onReport(position);
            }

            @Override
            public void onDismiss() {

            }
        });
        popup.show(v);
    }

    /**
     * Receives the tapped row's index, from 1 up to the number of reason rows.
     */
    public interface OnReportListener {
        void onReport(int position);
    }
}
