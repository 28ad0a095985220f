package com.branezo.liveapp.score.football.util;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class ProgressBarUtil {
    /********************************************************
     * 带方向的圆形进度条
     * 参数描述: left:左边属性值 right：右边属性值
     ********************************************************/
    public static void setCircleProgressBar(CircleProgressBar progressBar, int left, int right) {
        // Ties go to the left side. The larger side decides the start angle, color and share: 90
        // with primary color for left, -90 with red_mile3 for right.
        if(left>=right) {
            progressBar.setStartAngle(90);
            progressBar.setProgressColor(ResourceUtils.getColorById(R.color.colorPrimary));
            progressBar.setPercentage(Utils.getPercentage(left, left + right));
        }else {
            progressBar.setStartAngle(-90);
            progressBar.setPercentage(Utils.getPercentage(right, left + right));
            progressBar.setProgressColor(ResourceUtils.getColorById(R.color.red_mile3));
        }
    }

    /********************************************************
     * 按右边属性值占比设置进度
     * 参数描述: progressBar：进度条，left:左边属性值 right：右边属性值
     ********************************************************/
    public static void setBarHorizontalChart(CircleProgressBar progressBar, int left, int right) {
        // Sets only the percentage and leaves the start angle and color as they were.
        progressBar.setPercentage(getPercentage(right, left + right));
    }

    /********************************************************
     * 计算part占all的百分比, 最大为100
     ********************************************************/
    public static int getPercentage(int part, int all) {
        // A total or part of zero or less gives 0, and a part above the total is clamped to 100.
        // Integer division truncates, so 1 of 3 gives 33. Values of part above 21474836
        // overflow the multiplication.
        if (all <= 0 || part <= 0) {
            return 0;
        }
        if (part > all) {
            return 100;
        }
        return part * 100 / all;
    }
}
