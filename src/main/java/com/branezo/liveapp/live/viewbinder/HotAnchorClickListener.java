/*
 * Callback contract with three events: a see-more action and two per-item events carrying position
 * and Anchor.
 */
package com.branezo.liveapp.live.viewbinder;

import com.branezo.liveapp.live.entity.Anchor;

public interface HotAnchorClickListener {
    //查看更多
    void onSeeMore();
    //添加关注
    void addAttention(int position, Anchor anchor);

    void onItemClick(int position, Anchor anchor);
}
