/*
 * Base for swipe-back fragments: once the activity is created it sets the parallax offset to 0.5.
 * Subclasses can call initToolbarNav to give a toolbar a back icon whose taps go to the host
 * activity's onBackPressed.
 */
package com.branezo.liveapp.fragmentation.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.branezo.liveapp.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class BaseBackFragment extends SwipeBackFragment
{
    private static final String TAG = "Fragmentation";



    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setParallaxOffset(0.5f);
    }



    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.login_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                _mActivity.onBackPressed();
            }
        });
    }
}
