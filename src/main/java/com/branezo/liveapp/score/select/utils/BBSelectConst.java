/*
 * Holds constants and mutable static fields for the selection screens: page indexes, string type
 * codes, key strings and request codes. None of the non-final fields are final, so any caller can
 * reassign them. REQ_DATE is read from DateUtils.getDate() once, when the class is first loaded,
 * and keeps that value until reassigned.
 */
package com.branezo.liveapp.score.select.utils;

import com.branezo.liveapp.utils.DateUtils;

public class BBSelectConst {
    public static final int PAGE_ATTENTION_BB = 2;
    public static final int PAGE_IMDL_BB = 0;
    public static final int PAGE_PROCESS_BB = -1;
    public static final int PAGE_RESULT_BB = 1;
    public static boolean TO_SELECT = false;
    public static String TYPE_0 = "0";
    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static String TYPE_3 = "3";
    public static String TYPE_4 = "4";
    public static int CURRENT_COMP_BB = 0;
    public static String REQ_DATE = DateUtils.getDate();
    public static String SELECTED_VALID_BB = "SELECTED_VALID_BB";
  public static String CURRENT_OPTIONS_IMMEDIATELY_BB = "CURRENT_OPTIONS_IMMEDIATELY_BB";
    public static String CURRENT_OPTIONS_OTHERS_BB = "CURRENT_OPTIONS_OTHERS_BB";
    public static final int REQ_CODE_TYPE_0= 0;
    public static final int REQ_CODE_TYPE_1 = 1;
    public static final int REQ_CODE_TYPE_2 = 2;
}
