/*
 * Builds the guide pager in code: the adapter makes one centre-cropped ImageView per drawable in
 * PAGES and drops it when the ViewPager releases it. A page listener shows the enter button only
 * on the last page. Enter records the install as seen through AppUtil before starting
 * MainActivity. The guide then finishes, so back from the main screen does not return to it.
 */
package com.branezo.liveapp.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.AppUtil;

/**
 * First-install guide that WelcomeActivity opens. The pages are swiped through; the button on the
 * last page marks the install as seen and opens the main screen.
 */
public class GuideMainActivity extends BaseActivity {

    /**
     * The array order is the swipe order. The page count and the last-page check both come from
     * its length, so adding a page needs no other change.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private ViewPager mViewPager;
    private TextView tvEnter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_main;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager_guide);
        tvEnter = findViewById(R.id.tv_enter_guide);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so identity is enough
                // here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The ViewPager keeps only pages near the current one, so a page swiped away is
                // removed here and recreated on return.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Showing the button is tied to selection, so swiping back from the last page
                // hides it again.
                tvEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected is not called for the first page shown, so the start state is set here.
        // With one page, the first page is also the last.
        tvEnter.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
        tvEnter.setOnClickListener(v -> {
            AppUtil.markInstallSeen();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
