package com.branezo.liveapp.mine.login;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

/**
 * 忘记登陆密码第三步界面: the password has been reset. The only action leaves the reset flow, which
 * goes back to the login screen that opened it, where the new password can be used.
 */
public class ThirdStepResetPasswordFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_step_reset_password;
    }

    @Override
    protected void initViews() {
    }

    @OnClick(R.id.tv_go_login)
    void onGoLogin() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void onLazyLoad() {
    }
}
