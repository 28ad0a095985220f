/*
 * Read-only scrolling view that stacks text blocks and image blocks in one vertical LinearLayout,
 * each inserted at a caller-chosen index. Text goes through GifTextView.setSpanText with a shared
 * handler, after optional keyword highlighting. Each image records its path, loads through
 * XRichText at the configured height, and reports clicks with that path to the listener. The
 * constructor reads styling from the RichTextView attributes and adds one empty text view first,
 * so added content starts at index 1 unless clearAllLayout is called.
 */
package com.branezo.liveapp.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.shengrendan.xrich.DataImageView;
import com.shengrendan.xrich.RichTextView;
import com.shengrendan.xrich.XRichText;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichGifTextView extends ScrollView {

    private static final int EDIT_PADDING = 10;

    private int viewTagIndex = 1; // 新生的view都会打一个tag，对每个view来说，这个tag是唯一的。

    // 所有子view都在这个布局中进行布局
    private LinearLayout allLayout;
    private LayoutInflater inflater;

    private RichTextView.OnRtImageClickListener onRtImageClickListener;

    // 仅重用高和底部间距、文本大小、文本色彩、提示语
    private int rtImageHeight = 0;
    private int rtImageBottom = 10;
    private String rtTextInitHint = "没有内容";
    private int rtTextSize = 16;
    private int  rtTextColor = Color.parseColor("#757575");
    private int  rtTextLineSpace = 4;
    /**
     * Created once per view and passed to every text view through setSpanText.
     */
    private MyHandler mHandler = new MyHandler(this);

    private LayoutTransition mTransitioner;
    private int editNormalPadding = 0;
    private int disappearingImageIndex = 0;
    private String keywords;

    // 监听图片点击事件
    private View.OnClickListener btnListener;

    /**
     * 按钮点击事件.
     */
    public interface OnRtImageClickListener {
        void onRtImageClick(View view,String imagePath);
    }

    public RichGifTextView(Context context) {
        this(context, null);
    }

    private int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28 px.
        return (int) (dipValue * density + 0.5f);
    }

    public RichGifTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichGifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichTextView);
        // Read as a plain integer and passed unchanged to the image loader.
        rtImageHeight = ta.getInteger(R.styleable.RichTextView_rt_image_height, 0);
        rtImageBottom = ta.getInteger(R.styleable.RichTextView_rt_editor_bottom, 10);
        // The default of 16 is in raw pixels, not scaled units.
        rtTextSize = ta.getDimensionPixelSize(R.styleable.RichTextView_rt_text_size, 16);
        rtTextLineSpace = ta.getDimensionPixelSize(R.styleable.RichTextView_rt_text_line_space, 4);
        rtTextColor = ta.getColor(R.styleable.RichTextView_rt_text_color, Color.parseColor("#757575"));
        // getString returns null when the attribute is absent, which replaces the field's default
        // hint.
        rtTextInitHint = ta.getString(R.styleable.RichTextView_rt_text_hint);
        // All values are read before this recycle; the TypedArray must not be used afterwards.
        ta.recycle();
        mImagePaths = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        // 1. 初始化allLayout
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Padding is 15 raw pixels at the top and bottom, not dp.
        allLayout.setPadding(0, 15, 0, 15);
        addView(allLayout, params);

        btnListener = new OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only DataImageView clicks are forwarded, together with the image's stored path.
                if(v instanceof DataImageView){
                    DataImageView iv = (DataImageView)v;
                    if(onRtImageClickListener!=null ){
                        onRtImageClickListener.onRtImageClick(iv,iv.getAbsolutePath());
                    }
                }

            }
        };

        LinearLayout.LayoutParams firstEditParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        GifTextView firstView = createTextView();
        // This starting text view takes index 0, so getLastIndex begins at 1.
        allLayout.addView(firstView, firstEditParam);
        lastFocusText = firstView;
    }

    public void setOnRtImageClickListener(RichTextView.OnRtImageClickListener onRtImageClickListener){
        this.onRtImageClickListener = onRtImageClickListener;
    }

    /**
     * Also removes the starting text view, so later inserts begin at index 0.
     */
    public void clearAllLayout(){
        allLayout.removeAllViews();
    }

    /**
     * Returns the child count, which is the index that appends at the end.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    private ArrayList<String> mImagePaths;

    // 生成文本View
    public GifTextView createTextView() {
        GifTextView textView = (GifTextView) inflater.inflate(R.layout.rich_emoji_textview, null);
        textView.setTag(viewTagIndex++); // 设置tag
        // Adds rtTextLineSpace pixels and a 1.3 multiplier between lines.
        textView.setLineSpacing(rtTextLineSpace, 1.3f);
        // LinkMovementMethod lets clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    // 生成图片View
    private RelativeLayout createImageLayout() {
        RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(
                R.layout.edit_imageview, null);
        imageLayout.setTag(viewTagIndex++);
        // The close button is hidden; taps on the image go to btnListener.
        imageLayout.findViewById(R.id.image_close).setVisibility(View.GONE);
        DataImageView imageView = (DataImageView)imageLayout.findViewById(R.id.edit_imageView);
        imageView.setOnClickListener(btnListener);
        return imageLayout;
    }

    /**
     * 高亮
     */
    public static SpannableStringBuilder highlight(String content, String key) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        try {
            // key is matched literally: "a.b" matches only "a.b", not "axb".
            Pattern p = Pattern.compile(Pattern.quote(key));
            Matcher m = p.matcher(content);
            // Each non-overlapping occurrence gets a color span. If an exception is thrown, such
            // as for a null key, the builder is returned with the spans set so far.
            while (m.find()) {

                int start = m.start();
                int end = m.end();
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#EE5C42"))  , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  // 需要处理的文字，用红色标注出来
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return style;
    }


    private GifTextView lastFocusText;


    public void setKeywords(String keywords) {
        // Affects only text added after this call.
        this.keywords = keywords;
    }

    public void addTextViewAtIndex(final int index, CharSequence text) {
        try {
            GifTextView textView = createTextView();

            // With keywords set, toString flattens the text, so any spans already on it are lost
            // before highlighting; otherwise the builder keeps them.
            if (!TextUtils.isEmpty(keywords)){
                SpannableStringBuilder spannableStringBuilder = highlight(text.toString(),keywords);
                textView.setSpanText(mHandler,spannableStringBuilder,true);
            }else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                textView.setSpanText(mHandler, spannableStringBuilder, true);
            }
            // An index above getLastIndex makes addView throw, and the catch swallows it, so no
            // view is added.
            allLayout.addView(textView, index);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addImageViewAtIndex(final int index, final String imagePath) {
        if(TextUtils.isEmpty(imagePath)){
            return;
        }

        // The path is recorded before the image view is created and added.
        mImagePaths.add(imagePath);

        RelativeLayout imageLayout = createImageLayout();
        DataImageView edit_imageView = (DataImageView)imageLayout.findViewById(R.id.edit_imageView);
        edit_imageView.setAbsolutePath(imagePath);

        // 加载图片
        XRichText.getInstance().loadImage(imagePath,edit_imageView,rtImageHeight);
        // This insert is outside any try, so a bad index throws to the caller.
        allLayout.addView(imageLayout, index);
    }

    public Bitmap getScaledBitmap(String filePath, int reqWidth) {
        if (TextUtils.isEmpty(filePath))
            return null;
        BitmapFactory.Options opts = null;
        try {
            opts = new BitmapFactory.Options();
            // This first pass reads only the dimensions, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opts);
            int inSampleSize = 1;
            final int height = opts.outWidth;

            if (height > reqWidth) {
                // 计算出实际宽高和目标宽高的比率
                inSampleSize = 1 + height / reqWidth;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = inSampleSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Decodes with opts as set above and returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * 初始化transition动画
     */
    private void setupLayoutTransitions() {
        // Animates child additions and removals in allLayout over 300 ms.
        mTransitioner = new LayoutTransition();
        allLayout.setLayoutTransition(mTransitioner);
        mTransitioner.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                transition.isRunning();
            }
        });
        mTransitioner.setDuration(300);
    }

    public int getRtImageHeight() {
        return rtImageHeight;
    }

    public void setRtImageHeight(int rtImageHeight) {
        this.rtImageHeight = rtImageHeight;
    }

    public int getRtImageBottom() {
        return rtImageBottom;
    }

    public void setRtImageBottom(int rtImageBottom) {
        this.rtImageBottom = rtImageBottom;
    }

    public String getRtTextInitHint() {
        return rtTextInitHint;
    }

    public void setRtTextInitHint(String rtTextInitHint) {
        this.rtTextInitHint = rtTextInitHint;
    }

    public int getRtTextSize() {
        return rtTextSize;
    }

    public void setRtTextSize(int rtTextSize) {
        this.rtTextSize = rtTextSize;
    }

    public int getRtTextColor() {
        return rtTextColor;
    }

    public void setRtTextColor(int rtTextColor) {
        this.rtTextColor = rtTextColor;
    }

    public int getRtTextLineSpace() {
        return rtTextLineSpace;
    }

    public void setRtTextLineSpace(int rtTextLineSpace) {
        this.rtTextLineSpace = rtTextLineSpace;
    }

    /**
     * 静态内部类
     */
    public static class MyHandler extends Handler {
        /**
         * Holds the view weakly so that pending messages do not keep it alive.
         */
        private final WeakReference<RichGifTextView>  mTbAdapter;

        MyHandler(RichGifTextView gifTextView) {
            mTbAdapter = new WeakReference<>(gifTextView);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the view has been collected, any message clears the queue; messages get no
            // other handling here.
            if (mTbAdapter.get() == null ) {
                removeCallbacksAndMessages(null);
            }
        }
    }
}
