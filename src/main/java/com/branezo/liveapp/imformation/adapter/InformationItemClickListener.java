/*
 * Callback for a tapped information entry, with its position and data.
 */
package com.branezo.liveapp.imformation.adapter;

import com.branezo.liveapp.imformation.entity.ImfoRes;

public interface InformationItemClickListener {
    void onItemClick(int position, ImfoRes.DataBean.ListBean imfoData);
}
