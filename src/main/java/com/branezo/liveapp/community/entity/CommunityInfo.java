package com.branezo.liveapp.community.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * Base of the post entries, such as MyPostInfo.
 */
public class CommunityInfo extends BaseExtBean {
}
