/*
 * Holds two plan lists for one user and one match type, switched by a two-button radio group. Both
 * lists are AuthorTypePlanFragment, created once with the same match type and user id and
 * differing only in their last argument, 0 or 1. Each radio change repaints the button backgrounds
 * and swaps the chosen list into the content container. The underway list is checked first when
 * the views are set up.
 */
package com.branezo.liveapp.imformation.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.constant.BundleConst;

public class AuthorPlanChildFragment extends BaseFragment {

    @BindView(R.id.radio_group_filter)
    RadioGroup radioGroup;

    @BindView(R.id.radio_underway_plan)
    RadioButton rbUnderWay;

    @BindView(R.id.radio_history_plan)
    RadioButton rbHistory;

    private static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * initViews builds the children from matchType and userId, so these must be filled in onCreate
     * before that happens.
     */
    private int matchType;
    private int userId;

    public static AuthorPlanChildFragment newInstance(int userId, int matchType) {
        AuthorPlanChildFragment fragment = new AuthorPlanChildFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(BundleConst.EXTRA_TYPE, matchType);
        bundle.putInt(EXTRA_USER_ID, userId);

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void initViews() {

        // Both children are built up front and kept in this array. Switching back and forth reuses
        // the same two instances instead of creating new ones.
        Fragment[] fragments = {AuthorTypePlanFragment.newInstance(matchType, userId, 0),AuthorTypePlanFragment.newInstance(matchType, userId, 1)};

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.radio_underway_plan:

                    // Only the checked button gets a background: the left-rounded shape for
                    // underway and the right-rounded shape for history. The other button's
                    // background is cleared.
                    rbUnderWay.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_left);
                    rbHistory.setBackground(null);

                    showHideFragment(fragments[0]);

                break;

                case R.id.radio_history_plan:

                    rbHistory.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_right);
                    rbUnderWay.setBackground(null);

                    showHideFragment(fragments[1]);

                    break;
            }
        });

        // Checking a button fires the listener above when the selection changes, which is how the
        // underway list first appears.
        radioGroup.check(R.id.radio_underway_plan);
    }

    private void showHideFragment(Fragment showFragment) {

        final FragmentManager fm = getChildFragmentManager();

        final FragmentTransaction transaction = fm.beginTransaction();

        // replace removes whatever child is in the container before adding the chosen one, so only
        // one list is attached at a time.
        transaction.replace(R.id.fl_content, showFragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // This key must match the one written in newInstance. A missing key gives 0.
            matchType = getArguments().getInt(BundleConst.EXTRA_TYPE);

            // If the argument is missing, userId is 0.
            userId = getArguments().getInt(EXTRA_USER_ID);
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_author_plan;
    }
}
