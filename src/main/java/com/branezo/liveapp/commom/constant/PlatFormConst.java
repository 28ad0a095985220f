/*
 * Platform type 3 in both int and string form, for fields typed either way.
 */
package com.branezo.liveapp.commom.constant;

public class PlatFormConst {
     public static final int TYPE_ANDROID_INT = 3;
     public static final String TYPE_ANDROID = "3";
}
