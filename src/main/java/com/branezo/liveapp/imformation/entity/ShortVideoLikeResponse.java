package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * count and hasStars are plain ints that read 0 until set.
 */
public class ShortVideoLikeResponse extends BaseExtBean {

  private int count;

  private int hasStars;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public int getHasStars() {
    return hasStars;
  }

  public void setHasStars(int hasStars) {
    this.hasStars = hasStars;
  }
}
