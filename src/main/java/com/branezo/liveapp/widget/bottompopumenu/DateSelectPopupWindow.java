/*
 * A year/month/day wheel picker in a bottom sheet, kept within startDate to endDate. setDate must
 * be called before the sheet is used: setDateRange fills all three wheels and clamps the caller's
 * Date into range. After that, each wheel's select listener writes into that same Date and
 * refreshes the lower wheels: year runs changeMonth and then changeDay, and month runs changeDay.
 * Confirm dismisses and hands that same mutable Date to the listener. Months and days are 1-based
 * throughout.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.shengrendan.wheelview.widget.WheelView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectPopupWindow extends BottomPopupMenu {

    private final String TAG = getClass().getSimpleName();
    /**
     * The caller's object, mutated in place by every wheel change. It is null until setDate, and
     * the select listeners dereference it.
     */
    private Date date;
    /**
     * 默认 起始时间 2018年1月1日
     */
    private Date startDate = new Date(2018, 1, 1);
    /**
     * 默认 终止时间 当前时间
     */
    private Date endDate = getCurrentDate();
    private WheelView yearWheel, monthWheel, dayWheel;
    private OnConfirmListener onConfirmListener;

    /**
     * These three lists are cleared and refilled on each range change. The wheel labels carry a 年,
     * 月 or 日 suffix that the listeners strip before parsing.
     */
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    public DateSelectPopupWindow(Context context) {
        super(context);
    }


    @Override
    protected void helpYourself() {
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        yearWheel = findViewById(R.id.wheel_year);
        monthWheel = findViewById(R.id.wheel_month);
        dayWheel = findViewById(R.id.wheel_day);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(getSelectedDate());
                }
            });
        }
        initWheel(yearWheel, monthWheel, dayWheel);
        yearWheel.setOnItemSelectListener(index -> {
            date.year = Utils.parseInt(years.get(index).replace("年", ""));
            changeMonth();
        });
        monthWheel.setOnItemSelectListener(index -> {
            date.month = Utils.parseInt(months.get(index).replace("月", ""));
            changeDay();
        });
        dayWheel.setOnItemSelectListener(index -> date.day = Utils.parseInt(days.get(index).replace("日", "")));
    }

    /**
     * Lists day 1 up to the month's last day, starting instead at startDate.day in the start month
     * and ending at endDate.day in the end month. Example: if startDate is month 1 day 15 of the
     * chosen year and month 1 is picked, startDay is 14, so the list runs 15日 to 31日.
     */
    private void changeDay() {
        int startDay = 0;
        int endDay = DateUtils.getMonthLastDay(date.year, date.month);

        if (startDate.year == date.year && date.month == startDate.month) {
            startDay = startDate.day - 1;
        }
        if (endDate.year == date.year && date.month == endDate.month) {
            endDay = endDate.day;
        }
        days.clear();
        for (int i = startDay; i < endDay; i++) {
            days.add((i + 1) + "日");
        }
        // 切换月份后默认选中第一天
        dayWheel.setItems(days, 0);
        // The day always resets to the first listed day, matching the wheel's index 0 above.
        date.day = startDay + 1;
    }

    /**
     * Lists months from startDate.month in the start year and up to endDate.month in the end year,
     * and 1 to DateUtils.getYearLastMonth otherwise. The current month is kept if it is still
     * listed; if not, the first listed month is chosen. Example: if the range starts at month 3
     * and the current month is 2, selectMonth stays 3 and the wheel index is 3 - 3 = 0.
     */
    private void changeMonth() {
        int startMonth = 0;
        int endMonth = DateUtils.getYearLastMonth(date.year);
        if (startDate.year == date.year) {
            startMonth = startDate.month - 1;
        }
        if (endDate.year == date.year) {
            endMonth = endDate.month;
        }
        int selectMonth = startMonth + 1;
        months.clear();
        for (int i = startMonth; i < endMonth; i++) {
            months.add((i + 1) + "月");
            if (date != null && date.month == (i + 1)) {
                selectMonth = i + 1;
            }

        }
        // The wheel index is the month minus the first listed month.
        monthWheel.setItems(months, (selectMonth - (startMonth + 1)));
        date.month = selectMonth;
        changeDay();
    }

    /**
     * 设置起始和终止时间
     */
    private void setDateRange(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            Log.w(TAG, "置起始和终止时间 错误");
            return;
        }
        this.startDate = startDate;
        this.endDate = endDate;
        int showYear = startDate.year;
        years.clear();
        for (int i = startDate.year; i <= endDate.year; i++) {
            years.add(i + "年");
            if (date != null && date.year == i) {
                showYear = i;
            }
            Log.w(TAG, "年 选择区间" + i + "年");
        }
        Log.w(TAG, "年 选择的" + showYear + "年；索引：" + (showYear - startDate.year));
        yearWheel.setItems(years, showYear - startDate.year);

        // 更新月份显示
        int startMonth = 0;
        int endMonth = DateUtils.getYearLastMonth(showYear);
        if (startDate.year == showYear) {
            startMonth = startDate.month - 1;
        }
        if (endDate.year == showYear) {
            endMonth = endDate.month;
        }
        months.clear();
        int showMonth = startMonth + 1;
        for (int i = startMonth; i < endMonth; i++) {
            months.add((i + 1) + "月");
            if (date != null && date.month == (i + 1)) {
                showMonth = i + 1;
            }
            Log.w(TAG, "月 选择区间" + (i + 1) + "月");
        }
        Log.w(TAG, "月 选择的" + showMonth + "月；索引：" + (showMonth - (startMonth + 1)));
        monthWheel.setItems(months, showMonth - (startMonth + 1));

        // 更新日期显示
        int start = 0;
        int end = DateUtils.getMonthLastDay(showYear, showMonth);

        if (startDate.year == showYear && showMonth == startDate.month) {
            start = startDate.day - 1;
        }
        if (endDate.year == showYear && showMonth == endDate.month) {
            end = endDate.day;
        }
        days.clear();
        int showDay = start + 1;
        for (int i = start; i < end; i++) {
            days.add((i + 1) + "日");
            if (date != null && date.day == (i + 1)) {
                showDay = i + 1;
            }
            Log.w(TAG, "日 选择区间" + (i + 1) + "日");
        }
        Log.w(TAG, "日 选择的" + showDay + "日；索引：" + (showDay - start));
        // Example: start 14 (first listed day 15) and showDay 20 give index 20 - 14 - 1 = 5, which
        // is the label 20日.
        dayWheel.setItems(days, (showDay - start) - 1);
        // Writes the clamped values back so the Date matches what the wheels show.
        if (date != null) {
            date.year = showYear;
            date.month = showMonth;
            date.day = showDay;
        }
    }

    /**
     * Replaces the Date and rebuilds the wheels within the current range.
     */
    public void setDate(Date date) {
        this.date = date;
        setDateRange(startDate, endDate);
    }

    /**
     * With a null bound, the Date is still replaced but the wheels are not rebuilt.
     */
    public void setDate(Date date, Date startDate, Date endDate) {
        this.date = date;
        setDateRange(startDate, endDate);
    }

    /**
     * Returns the live object, not a copy, so later wheel changes also alter what a listener
     * received.
     */
    private Date getSelectedDate() {
        return date;
    }

    /**
     * 设置wheel view
     */
    private void initWheel(WheelView... wheelViews) {
        if (wheelViews == null || wheelViews.length <= 0) {
            return;
        }
        for (WheelView wheel : wheelViews) {
            wheel.setVisibleItemCount(7);
            wheel.setOffset(3);
            wheel.setTextSize(17);
            wheel.setCycleDisable(true);
            wheel.setGravity(Gravity.CENTER);
            WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
            dividerConfig.setRatio(0f);
            wheel.setDividerConfig(dividerConfig);
            wheel.setUseWeight(true);
            wheel.setDividerColor(ResourceUtils.getColorById(R.color.color_divider_picker));
            wheel.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_fouces_picker));
        }
    }

    private Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match this class's 1-based month.
        return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popu_window_date_select, null, false);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(Date date);
    }

    /**
     * A plain mutable holder whose fields are package-private so the picker can write them. The
     * month and day are 1-based.
     */
    public static class Date {
        int year;
        int month;
        int day;

        public Date(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public String toString() {
            return "Date{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    '}';
        }
    }
}
