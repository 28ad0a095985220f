/*
 * Intent extra keys shared between screens. Each value matches its constant's name except
 * EXTRA_DTMAIN, whose value uses mixed case.
 */
package com.branezo.liveapp.commom.constant;

public class BundleConst {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_BEAN = "EXTRA_BEAN";
    public static final String EXTRA_COMPANY_ID = "EXTRA_COMPANY_ID";
    public static final String EXTRA_DTMAIN = "EXTRA_DTMain";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_FROM_ACTIVITY = "EXTRA_FROM_ACTIVITY";
}
