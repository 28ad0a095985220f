/*
 * Turns a lineup picture into a shareable image by building an off-screen view and rendering it to
 * a bitmap. doShare inflates the share layout and fills its header from DTMain via initHeader. It
 * then puts the supplied bitmap in the centre, sizes the view with layoutView and, after a delay,
 * draws it onto white with createBitmapOnWhite. The result goes to ShareUtil to be saved and
 * shared. concat, getBitmap and loadBitmapFromView are standalone helpers for stacking bitmaps or
 * drawing a view, and they share no state.
 */
package com.branezo.liveapp.score.football.detail.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.vise.log.ViseLog;

import java.io.File;

public class ShareLineup {
    /**
     * The activity argument is used only for sharing; inflation goes through the application's
     * current activity. new Handler() binds to the calling thread's Looper, so this must be called
     * on a thread that has one.
     */
    public static void doShare(Activity activity, DTMain dtMain, Bitmap bitmap) {
        //从xml文件读取布局文件转换成View视图
        View mView = MyApp.getContext().getCurrentActivity().getLayoutInflater().inflate(R.layout.layout_lineup_share, null);
        RelativeLayout layout_parent_lineup=mView.findViewById(R.id.layout_parent_lineup);
        ImageView image_center=mView.findViewById(R.id.imageView_center);

        initHeader(dtMain,mView);
        image_center.setImageBitmap(bitmap);

        // Gives the view a fixed screen width and a height of at most the screen height, so the
        // centre layout has measured sizes before the delayed capture.
        layoutView(mView, AppUtil.getScreenWidth(MyApp.getContext()), AppUtil.getScreenHeight(MyApp.getContext()));
        //把分享的图片的地址转换为Uri的方式
        Uri uri;
        // From API 24 a FileProvider content Uri is built under the authority packageName +
        // ".fileProvider"; older versions use a plain file Uri. Either way it names 分享.jpg in
        // filesDir and is built before anything is written.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24

            uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName()+".fileProvider", new File(MyApp.getContext().getFilesDir().getPath(), "分享.jpg"));
        }else{
            uri = Uri.fromFile(new File(MyApp.getContext().getFilesDir().getPath(), "分享.jpg"));
        }
        // The capture runs 600 ms later; images still loading then are drawn as whatever the
        // ImageViews hold at that moment.
        new Handler().postDelayed(() -> {
            // Uses the centre layout's measured size from layoutView as the AT_MOST bounds for the
            // final measure.
            Bitmap shareBitmap = createBitmapOnWhite(mView,layout_parent_lineup.getMeasuredWidth(),layout_parent_lineup.getMeasuredHeight());

            ShareUtil.saveBitmapToFile(shareBitmap);
            ShareUtil.shareImage(activity, uri, "阵容");
            ViseLog.i("dialog 宽度 "+mView.getMeasuredWidth()+"; 屏幕 宽度 "+AppUtil.getScreenWidth(MyApp.getContext()));
        }, 600);
    }

    private static void initHeader(DTMain dtMain, View mView){
        TextView leagueName=mView.findViewById(R.id.leagueName);
        TextView score=mView.findViewById(R.id.vs);
        TextView dateTime=mView.findViewById(R.id.dateTime);
        TextView homeName=mView.findViewById(R.id.homeName);
        TextView awayName=mView.findViewById(R.id.name_away);
        ImageView logoHome=mView.findViewById(R.id.logo_home);
        ImageView logoAway=mView.findViewById(R.id.logo_away);

        // The stage name is appended to the league name only when StringUtils.isNotNull accepts
        // it.
        if (StringUtils.isNotNull(dtMain.getData().getStageName())) {
            leagueName.setText(dtMain.getData().getLeagueName()+" "+dtMain.getData().getStageName());
        }else {
            leagueName.setText(dtMain.getData().getLeagueName());
        }
        // Shows the two scores joined by "-", e.g. 2 and 1 give "2-1".
        score.setText(dtMain.getData().getHomeScore()+"-"+dtMain.getData().getAwayScore());
        dateTime.setText(dtMain.getData().getMatchTime());
        homeName.setText(dtMain.getData().getHomeName());
        awayName.setText(dtMain.getData().getAwayName());
        ImageUtils.load(MyApp.getContext(), dtMain.getData().getHomeLogo(),R.drawable.default_logo_home_team,logoHome);
        ImageUtils.load(MyApp.getContext(), dtMain.getData().getAwayLogo(),R.drawable.default_logo_guest_team,logoAway);
    }

   /**
    * Stacks the bitmaps vertically at the widest width; an empty argument throws on bitmaps[0].
    * Each array entry is replaced by its scaled copy, so the caller's array is changed.
    */
   public static Bitmap concat(Bitmap... bitmaps) {
       int width = bitmaps[0].getWidth();
       for (Bitmap bitmap : bitmaps) {
           width = Math.max(width, bitmap.getWidth());
       }

       /* 所有图片的总高度 */
       int height = 0;
       /* 存放拉伸后的图片 */
       for (int i = 0; i < bitmaps.length; i++) {
           Bitmap bitmap = bitmaps[i];
           /* 获取原始图片的宽高 */
           int owidth = bitmap.getWidth();
           int oheight = bitmap.getHeight();
           // Height scales with the width ratio, e.g. 100x50 and 200x80 give width 200 and heights
           // 100 + 80 = 180.
           height = height + (int) (oheight * (width * 1.0f / owidth));
           // The same expression as the line above, so the summed height matches the scaled
           // heights exactly.
           bitmaps[i] = Bitmap.createScaledBitmap(bitmap, width, (int) (oheight * (width * 1.0f / owidth)), false);
       }
       /* 创建存放拉伸图片的Bitmap对象 */
       Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
       Canvas canvas = new Canvas(tempBitmap);
       /* 记录当前绘制位置的高度 */
       int hh = 0;
       // Each bitmap is drawn at x = 0 directly below the previous one; RGB_565 keeps no alpha.
       for (Bitmap bitmap : bitmaps) {
           int h = bitmap.getHeight();
           /* 从hh的高度开始绘制图片 */
           canvas.drawBitmap(bitmap, 0, hh, null);
           hh = hh + h;
       }
       return tempBitmap;
   }

   /**
    * Produces a bitmap of the measured size, at most width by height; a zero measured size makes
    * createBitmap throw IllegalArgumentException.
    */
   public static  Bitmap createBitmapOnWhite(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        //Assign a size and position to this view and all of its descendants
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bm = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.RGB_565);

       Canvas mCanvas = new Canvas(bm);
       // The white fill goes first, so parts the view leaves unpainted come out white.
       mCanvas.drawColor(Color.WHITE);
       v.draw(mCanvas);
        return bm;
    }

    /**
     * Like createBitmapOnWhite but bounded by the screen and with no fill, so unpainted RGB_565
     * pixels stay at zero, which is black.
     */
    public static Bitmap getBitmap(View view) {
        int width = AppUtil.getScreenWidth(MyApp.getContext());
        int height = AppUtil.getScreenHeight(MyApp.getContext());
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        //Assign a size and position to this view and all of its descendants
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //Create the bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.RGB_565);
        //Create a canvas with the specified bitmap to draw into
        Canvas canvas = new Canvas(bitmap);
        //Render this view (and all of its children) to the given Canvas
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 布局view和子view，注意不是放大该view,即比如你的布局设置多大，就多大，而不是填充View整个屏幕，如果要填充屏幕，长宽的测量参数请使用
     * View.MeasureSpec.EXACTLY，但是这样的话，在分配长款的是否如果inflate出来的View也是FILL_PARENT的话高度就没法确定了
     * @param view 待测量的view
     * @param width 该view所在viewGroup可以分配的宽度
     * @param height 该view所在viewGroup可以分配的高度
     */
    public static void layoutView(View view, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        view.layout(0, 0, width, height);
        // An EXACTLY width with an AT_MOST height makes the view exactly as wide as width and as
        // tall as its content allows, up to height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。*/
        view.measure(widthMeasureSpec, heightMeasureSpec);
        // The second layout applies the measured size, replacing the provisional full-size bounds
        // set before measuring.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    // 把一个View画成图片
    public static Bitmap loadBitmapFromView(View v) {
        // Uses the current size without measuring, so the view must already be laid out with a
        // non-zero size, or createBitmap throws.
        int width = v.getWidth();
        int height = v.getHeight();
        // ARGB_8888 keeps alpha, unlike the RGB_565 bitmaps above.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, width, height);
        // The layout just before this only reasserts the current bounds at the origin before
        // drawing.
        v.draw(c);

        return bitmap;
    }

}
