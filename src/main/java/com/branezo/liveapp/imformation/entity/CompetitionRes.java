/*
 * Holds a result with a text message, an int code and a list of DataBean rows. The class has no
 * logic of its own: each getter returns the stored reference and each setter replaces it. Each
 * DataBean is a flat record of ints and strings, with matching accessors and no checks. Ints left
 * unset read as 0 and strings left unset read as null. Callers therefore cannot tell an unset int
 * from a real zero.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class CompetitionRes {

  /**
   * Stays null until setMessage is called.
   */
  private String message;
  /**
   * Primitive int, so it reads 0 until setCode is called.
   */
  private int code;
  /**
   * Stays null until setData is called, so callers must check for null before iterating.
   */
  private List<DataBean> data;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  /**
   * Returns the stored list itself, not a copy, so adding to or removing from the result changes
   * this object's data.
   */
  public List<DataBean> getData() {
    return data;
  }

  /**
   * Stores the given reference as is, so later changes the caller makes to that list show up here
   * too.
   */
  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * The data part is printed through the list's own toString. DataBean declares no toString, so
   * each row prints in Object's default class-and-hash form rather than its field values.
   */
  @Override
  public String toString() {
    return "CompetitionRes{" +
        "message='" + message + '\'' +
        ", code=" + code +
        ", data=" + data +
        '}';
  }

  /**
   * Static nested class, so instances can be created without an enclosing CompetitionRes. It holds
   * 34 fields: 23 ints and 11 strings.
   */
  public static class DataBean {

    /**
     * Every int field in this class defaults to 0 and every string field defaults to null. The
     * setters accept any value, including negatives and null.
     */
    private int sportType;
    private int id;
    private int mi;
    private int li;
    private int s;
    private String mt;
    private int ot;
    private String l;
    private String h;
    /**
     * From here the fields come in mirrored pairs, with an h-prefixed field matched by an
     * a-prefixed one: hs and as, hhs and ahs, hc and ac, hy and ay, hr and ar, hp and ap, and hor
     * and ayr. A change to one side of a pair usually needs the same change on the other side.
     */
    private int hs;
    private int hhs;
    private int hc;
    private int hy;
    private int hr;
    private int hp;
    private String hor;
    private String a;
    private int as;
    private int ahs;
    private int ac;
    private int ay;
    private int ar;
    private int ap;
    private String ayr;
    private int ia;
    private int it;
    private String r;
    private String f;
    private int lotteryType;
    private int ih;
    private int leagueHot;
    /**
     * The three logo fields are plain strings. The setters do no format or null checks on them.
     */
    private String leagueLogo;
    private String homeLogo;
    private String awayLogo;

    public int getSportType() {
      return sportType;
    }

    public void setSportType(int sportType) {
      this.sportType = sportType;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public int getMi() {
      return mi;
    }

    public void setMi(int mi) {
      this.mi = mi;
    }

    public int getLi() {
      return li;
    }

    public void setLi(int li) {
      this.li = li;
    }

    public int getS() {
      return s;
    }

    public void setS(int s) {
      this.s = s;
    }

    public String getMt() {
      return mt;
    }

    public void setMt(String mt) {
      this.mt = mt;
    }

    public int getOt() {
      return ot;
    }

    public void setOt(int ot) {
      this.ot = ot;
    }

    public String getL() {
      return l;
    }

    public void setL(String l) {
      this.l = l;
    }

    public String getH() {
      return h;
    }

    public void setH(String h) {
      this.h = h;
    }

    public int getHs() {
      return hs;
    }

    public void setHs(int hs) {
      this.hs = hs;
    }

    public int getHhs() {
      return hhs;
    }

    public void setHhs(int hhs) {
      this.hhs = hhs;
    }

    public int getHc() {
      return hc;
    }

    public void setHc(int hc) {
      this.hc = hc;
    }

    public int getHy() {
      return hy;
    }

    public void setHy(int hy) {
      this.hy = hy;
    }

    public int getHr() {
      return hr;
    }

    public void setHr(int hr) {
      this.hr = hr;
    }

    public int getHp() {
      return hp;
    }

    public void setHp(int hp) {
      this.hp = hp;
    }

    public String getHor() {
      return hor;
    }

    public void setHor(String hor) {
      this.hor = hor;
    }

    public String getA() {
      return a;
    }

    public void setA(String a) {
      this.a = a;
    }

    public int getAs() {
      return as;
    }

    public void setAs(int as) {
      this.as = as;
    }

    public int getAhs() {
      return ahs;
    }

    public void setAhs(int ahs) {
      this.ahs = ahs;
    }

    public int getAc() {
      return ac;
    }

    public void setAc(int ac) {
      this.ac = ac;
    }

    public int getAy() {
      return ay;
    }

    public void setAy(int ay) {
      this.ay = ay;
    }

    public int getAr() {
      return ar;
    }

    public void setAr(int ar) {
      this.ar = ar;
    }

    public int getAp() {
      return ap;
    }

    public void setAp(int ap) {
      this.ap = ap;
    }

    public String getAyr() {
      return ayr;
    }

    public void setAyr(String ayr) {
      this.ayr = ayr;
    }

    public int getIa() {
      return ia;
    }

    public void setIa(int ia) {
      this.ia = ia;
    }

    public int getIt() {
      return it;
    }

    public void setIt(int it) {
      this.it = it;
    }

    public String getR() {
      return r;
    }

    public void setR(String r) {
      this.r = r;
    }

    public String getF() {
      return f;
    }

    public void setF(String f) {
      this.f = f;
    }

    public int getLotteryType() {
      return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
      this.lotteryType = lotteryType;
    }

    public int getIh() {
      return ih;
    }

    public void setIh(int ih) {
      this.ih = ih;
    }

    public int getLeagueHot() {
      return leagueHot;
    }

    public void setLeagueHot(int leagueHot) {
      this.leagueHot = leagueHot;
    }

    public String getLeagueLogo() {
      return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
      this.leagueLogo = leagueLogo;
    }

    public String getHomeLogo() {
      return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
      this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
      return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
      this.awayLogo = awayLogo;
    }
  }
}
