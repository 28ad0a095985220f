/*
 * Supplies the first step's button label, as a string resource id, to the shared
 * ResetPhoneFragment screen.
 */
package com.branezo.liveapp.mine.fragment;

import com.branezo.liveapp.R;

/**
 * @Description: 修改手机号第一步
 */
public class FirstStepResetPhoneFragment extends ResetPhoneFragment {

    @Override
    protected int btnText() {
        return R.string.btn_first_step_change_phone;
    }

    @Override
    protected void btnClick() {

    }
}
