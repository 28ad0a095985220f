/*
 * Base for the search result list pages, holding the current search word. newInstance chooses the
 * subclass by tab index and passes the word through fragment arguments, which onCreate reads back.
 * search replaces the word, and showEmpty shows the shared no-result state.
 */
package com.branezo.liveapp.live.subfragment;

import android.os.Bundle;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.utils.ResourceUtils;

public abstract class SearchResultChildFragment extends BaseRecyclerViewFragment {

    protected String word;

    /**
     * Index 0 gives the all-results page and 1 the anchor page; any other value, including a
     * negative one, gives the live page. The word travels in the arguments under the same key that
     * onCreate reads.
     */
    public static SearchResultChildFragment newInstance(int index, String word) {
        SearchResultChildFragment child;
        if (index == 0) {
            child = new AllSearchResultFragment();
        } else if (index == 1) {
            child = new AnchorSearchResultFragment();
        } else {
            child = new LiveSearchResultFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_word", word);
        child.setArguments(bundle);
        return child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString("extra_word");
        }
    }

    /**
     * Only stores the new word; this method starts no request itself.
     */
    public void search(String word) {
        this.word = word;
    }

    protected void showEmpty() {
        mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_search), ResourceUtils.getString(R.string.no_search_result));
    }
}
