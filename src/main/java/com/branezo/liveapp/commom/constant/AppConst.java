/*
 * Shared string keys for the first-install, privacy-read and data-selection flags; each value
 * equals its constant's name.
 */
package com.branezo.liveapp.commom.constant;

public class AppConst {


    public final static String INSTALL_FIRST = "INSTALL_FIRST";
    public final static String IS_READ_PRIVACY = "IS_READ_PRIVACY";

    public final static String HAS_SELECT_DATA = "HAS_SELECT_DATA";

    public final static String HAS_SELECT_DATA_BB = "HAS_SELECT_DATA_BB";

}
