/*
 * Hosts the three-step password reset as pages of a pager that the user cannot swipe. Each step's
 * fragment moves the pager forward through a callback: step one passes phone and code on to step
 * two. The header views' selected states mirror the current page. The system back key walks back
 * one page, leaving only from the first. showLoading overlays the state layout, passing a list of
 * view ids to ignore.
 */
package com.branezo.liveapp.mine.login.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.layout.NoScrollViewPager;
import com.branezo.liveapp.mine.login.FirstStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.SecondStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.ThirdStepResetPasswordFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des:忘记密码 容器
 */
public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Root state layout that switches between content and loading in showLoading and hideLoading.
     */
    @BindView(R.id.state_layout_reset_password)
    StateLinearLayout mStateLayout;
    //1 2 3
    @BindView(R.id.tv_first_step)
    TextView tvFirstStep;

    @BindView(R.id.tv_no_one)
    TextView tvFirstNO;

    @BindView(R.id.tv_second_step)
    TextView tvSecondStep;

    @BindView(R.id.tv_no_two)
    TextView tvSecondNO;

    @BindView(R.id.tv_third_step)
    TextView tvThirdStep;

    @BindView(R.id.tv_no_three)
    TextView tvThirdNO;
    @BindView(R.id.line_first_step)
    View lineFirstStep;
    @BindView(R.id.line_second_step_left)
    View lineLeftSecondStep;
    @BindView(R.id.line_second_right)
    View lineRightSecondStep;
    @BindView(R.id.line_third_step)
    View lineThirdStep;

    @BindView(R.id.view_pager_forget_password)
    NoScrollViewPager viewPager;

    private FirstStepResetPasswordFragment firstStep;
    private SecondStepResetPasswordFragment secondStep;
    private ThirdStepResetPasswordFragment thirdStep;

    /**
     * View ids handed to showLoading. The list stays empty until initData calls addIgnore.
     */
    private List<Integer> ignoreList = new ArrayList<>();

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        // View elevation exists only from API 21, so older devices skip the shadow on the step
        // numbers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvFirstNO.setElevation(ResourceUtils.dp2px(4.0F));
            tvSecondNO.setElevation(ResourceUtils.dp2px(4.0F));
            tvThirdNO.setElevation(ResourceUtils.dp2px(4.0F));
        }
        tvTitle.setText(R.string.title_forget_password);
        // The header starts on step one before any page is built.
        firstStep();
        List<Fragment> list = new ArrayList<>();
        // The null checks create each fragment only once per activity instance.
        if (firstStep == null) {
            firstStep = new FirstStepResetPasswordFragment();
        }
        // When step one succeeds, the header moves to step two, the pager goes to page 1, and the
        // phone and code are handed to the second fragment.
        firstStep.setListener((phone,code) -> {
            secondStep();
            viewPager.setCurrentItem(1);
            if (secondStep != null) {
                secondStep.setPhoneAndCode(phone,code);
            }
        });
        list.add(firstStep);

        if (secondStep == null) {
            secondStep = new SecondStepResetPasswordFragment();
        }
        // Completing step two lights step three and shows page 2. The third fragment gets no
        // listener here.
        secondStep.setListener(() -> {
            thirdStep();
            viewPager.setCurrentItem(2);
        });
        list.add(secondStep);

        if (thirdStep == null) {
            thirdStep = new ThirdStepResetPasswordFragment();
        }
        list.add(thirdStep);

        // With this behaviour only the visible page's fragment reaches the resumed state; the
        // other two stay at started.
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,list));
    }


    @Override
    protected void initData() {
        addIgnore();
    }

    /**
     * Selects step one and the left connector into step two, and clears everything after it. This
     * is why going back from page 1 removes step two's highlight.
     */
    private void firstStep() {
        tvFirstStep.setSelected(true);
        tvFirstNO.setSelected(true);
        lineFirstStep.setSelected(true);
        lineLeftSecondStep.setSelected(true);

        tvSecondStep.setSelected(false);
        tvSecondNO.setSelected(false);
        lineRightSecondStep.setSelected(false);
        lineThirdStep.setSelected(false);

        tvThirdStep.setSelected(false);
        tvThirdNO.setSelected(false);

    }

    /**
     * Leaves step one's views untouched, so they stay selected, and clears only step three. Used
     * both going forward and going back from page 2.
     */
    private void secondStep() {


        tvSecondStep.setSelected(true);
        tvSecondNO.setSelected(true);
        lineRightSecondStep.setSelected(true);
        lineThirdStep.setSelected(true);

        tvThirdStep.setSelected(false);
        tvThirdNO.setSelected(false);


    }

    /**
     * Adds step three's highlight on top of steps one and two.
     */
    private void thirdStep() {
        tvThirdStep.setSelected(true);
        tvThirdNO.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // Example: on page 2, back moves to page 1 and calls secondStep, which deselects step
        // three. On page 1 it moves to page 0 and calls firstStep. Only on page 0 does the
        // activity close.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(currentItem - 1);
            switch (currentItem) {
                case 1:
                    //第一步
                    firstStep();
                    break;
                case 2:
                    //第二步
                    secondStep();
                    break;
            }

        }
    }

    /**
     * Clearing first keeps repeated calls from adding duplicate ids.
     */
    private void addIgnore() {
        ignoreList.clear();
        ignoreList.add(R.id.toolbar);
        ignoreList.add(R.id.ll_steps);
        ignoreList.add(R.id.view_pager_forget_password);
    }

    /**
     * Restores the content view after showLoading.
     */
    public void hideLoading() {
        mStateLayout.showContent();
    }

    /**
     * Passes ignoreList, which holds the toolbar, the step header and the pager, as the views to
     * ignore when the loading state is shown.
     */
    public void showLoading() {
        mStateLayout.showLoading(ignoreList);
    }
}
