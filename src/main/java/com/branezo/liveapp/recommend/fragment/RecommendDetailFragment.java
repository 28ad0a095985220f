/*
 * Shows two plan lists for one match behind a two-button toggle. The first button shows the list
 * built with mode 2 and the second shows the one built with mode 1. The match type and id travel
 * from getInstance through the argument bundle into onCreate, and onViewCreated passes them to
 * both child lists. When the view is rebuilt and the child fragment manager already holds two
 * fragments, those are reused instead of being created and loaded again.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.score.fragment.RecommendPlanFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class RecommendDetailFragment extends BaseMainFragment {

    private static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.radio_group_filter)
    RadioGroup radioGroup;

    @BindView(R.id.radio_hit_rate)
    RadioButton rbHitRate;

    @BindView(R.id.radio_profit_rate)
    RadioButton rbProfitRate;

    private Unbinder mBinder;

    private String matchId;
    private int matchType;

    /**
     * Stores the type under the literal key "EXTRA_TYPE" and the id under EXTRA_ID, and onCreate
     * reads back these same keys, so the keys must change together.
     */
    public static RecommendDetailFragment getInstance(int matchType, String matchId) {
        Log.w("RecommendDetailFragment","getInstance matchType:"+matchType);
        RecommendDetailFragment fragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE",matchType);
        bundle.putString(EXTRA_ID,matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId stays null and matchType stays 0, and those defaults are what
        // the child lists receive.
        if(getArguments()!=null){
            matchId = getArguments().getString(EXTRA_ID);
            matchType = getArguments().getInt("EXTRA_TYPE");
            Log.w("RecommendDetailFragment","onCreate matchType:"+matchType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_recommend_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinder = ButterKnife.bind(this, view);
        Log.w("RecommendDetailFragment","onViewCreated matchType:"+matchType);

        // After the view is recreated, the child manager still holds the earlier children. The
        // first two are taken in list order, which is expected to match the order in which they
        // were loaded.
        List<Fragment> existing = getChildFragmentManager().getFragments();
        boolean reuse = existing.size() >= 2;
        ISupportFragment[] fragments;
        if (reuse) {
            fragments = new ISupportFragment[]{
                    (ISupportFragment) existing.get(0),
                    (ISupportFragment) existing.get(1)};
        } else {
            fragments = new ISupportFragment[]{
                    RecommendPlanFragment.newInstance(matchType,matchId, 2),
                    RecommendPlanFragment.newInstance(matchType,matchId, 1)};
        }
        // The listener is attached before the check() call below, so the initial selection runs
        // the hit-rate branch: it paints the left background and shows fragments[0].
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_hit_rate:
                    rbHitRate.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_left);
                    rbProfitRate.setBackground(null);
                    showHideFragment(fragments[0]);
                    break;
                case R.id.radio_profit_rate:
                    rbProfitRate.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_right);
                    rbHitRate.setBackground(null);
                    showHideFragment(fragments[1]);
                    break;
            }
        });
        radioGroup.check(R.id.radio_hit_rate);
        // Children are loaded only on first creation, because loading them again on reuse would
        // add a second pair to the container.
        if (!reuse) {
            // The 0 is the index of the child shown first, fragments[0], which matches the
            // hit-rate button checked above.
            loadMultipleRootFragment(R.id.fl_content, 0, fragments);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields once the view is gone. The null check covers a
        // view that was destroyed before onViewCreated had bound anything.
        if (mBinder != null) mBinder.unbind();
    }


}
