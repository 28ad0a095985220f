/*
 * Screen for changing the phone number in two steps. Each step is a fragment inside a
 * NoScrollViewPager, in the order first step, then second step. The activity only builds the
 * pager; any movement between the steps is not handled here.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.layout.NoScrollViewPager;
import com.branezo.liveapp.mine.fragment.FirstStepResetPhoneFragment;
import com.branezo.liveapp.mine.fragment.SecondStepResetPhoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * * Describe: 修改手机号
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_new;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_phone);

        // The list order sets the page order: index 0 is the first step and index 1 is the second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FirstStepResetPhoneFragment());
        fragments.add(new SecondStepResetPhoneFragment());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on the current page is
        // resumed; the other is held at most in the started state.
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
