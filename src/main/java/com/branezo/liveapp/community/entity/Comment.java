package com.branezo.liveapp.community.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * Base of the comment entries, such as MyComment.
 */
public class Comment extends BaseExtBean {
}
