/*
 * Callback that receives the clicked ad banner's data.
 */
package com.branezo.liveapp.live.viewbinder;

import com.branezo.liveapp.imformation.entity.BannerRes;

public interface OnAdBannerClickListener {
    void onClick(BannerRes.DataBean data);
}
