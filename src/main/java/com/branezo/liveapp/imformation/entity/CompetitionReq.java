/*
 * Holds one columnNo string with a matching getter, setter and toString.
 */
package com.branezo.liveapp.imformation.entity;

public class CompetitionReq {

  private String columnNo;

  public String getColumnNo() {
    return columnNo;
  }

  public void setColumnNo(String columnNo) {
    this.columnNo = columnNo;
  }

  /**
   * A null columnNo prints as columnNo='null', so the quotes alone do not show whether the value
   * was missing.
   */
  @Override
  public String toString() {
    return "CompetitionReq{" +
        "columnNo='" + columnNo + '\'' +
        '}';
  }
}
