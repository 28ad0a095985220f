/*
 * Second step of changing the phone number: it supplies its button label, and its button action
 * does nothing.
 */
package com.branezo.liveapp.mine.fragment;

import com.branezo.liveapp.R;

/**
 * 第二步 修改手机界面
 */
public class SecondStepResetPhoneFragment extends ResetPhoneFragment {

    @Override
    protected int btnText() {
        return R.string.btn_second_step_change_phone;
    }

    @Override
    protected void btnClick() {

    }
}
