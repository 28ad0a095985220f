/*
 * Integer codes used by channel code: the fixed flag values 0 and 1, and the edit-mode value 1.
 */
package com.branezo.liveapp.imformation.channel.constant;

public class ChannelConst {
    /**
     * 不固定
     */
    public static final int CODE_FIXED_FALSE =0;
    /**
     * 固定
     */
    public static final int CODE_FIXED_TRUE =1;

    /**
     * 编辑模式
     */
    public static final int CODE_EDIT =1;

}
