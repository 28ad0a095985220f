/*
 * Full-screen image gallery. enter() packs a list of image paths or URLs and a start index into an
 * Intent. initData() copies that list into pics, hands the same list to an
 * ImageViewerSimpleFragmentAdapter and jumps the pager to the start page, and a page-change
 * listener keeps the page label in step. A tap on an image calls back through OnCallBackActivity
 * to close the screen, and onDestroy() empties the adapter's view cache.
 */
package com.branezo.liveapp.commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity implements ImageViewerSimpleFragmentAdapter.OnCallBackActivity {

    private static final String EXTRA_PIC_LIST = "extra_pic_list";
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    @BindView(R.id.page_index)
    TextView pageIndex;
    @BindView(R.id.preview_view_pager)
    PreviewViewPager previewViewPager;

    protected ImageViewerSimpleFragmentAdapter adapter;

    private List<String> pics = new ArrayList<>();

    public static void enter(@NonNull Context context,
                             @NonNull ArrayList<String> pics,
                             int currentIndex) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PIC_LIST, pics);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentIndex);
        // A non-Activity context, such as the application, has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected void initData() {
        int currentPosition = 0;
        if (getIntent() != null) {
            ArrayList<String> strings = getIntent().getStringArrayListExtra(EXTRA_PIC_LIST);
            if (strings != null) {
                pics.addAll(strings);
            }
            currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        }
        adapter = new ImageViewerSimpleFragmentAdapter(this);
        // bindData keeps the reference it is given, so the adapter and this activity read one
        // shared list rather than separate copies.
        adapter.bindData(pics);
        previewViewPager.setAdapter(adapter);
        previewViewPager.setCurrentItem(currentPosition);
        // The zero-based position becomes a one-based label: start index 2 in a list of 5 images
        // passes 3 and 5 as the format arguments.
        pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, currentPosition + 1, pics.size()));
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.black)
                .init();
        previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the path of each newly selected page; position comes from the pager and
                // stays within 0 to size-1.
                Log.w("图片地址", pics.get(position));
                pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, position + 1, pics.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter invokes this on an image tap, so a single tap closes the viewer the same way
     * Back does.
     */
    @Override
    public void onActivityBackPressed() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is set only in initData(), so this check covers the activity being destroyed
        // before that method ran.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
    }
}
