/*
 * Upload-management file type codes, held as strings rather than ints, one per upload category.
 */
package com.branezo.liveapp.mine.util;

public class FileConst {

    /**
     * 上传管理中的文件类型
     */
    public static final String TYPE_USER = "1";

    public static final String TYPE_POST = "14";

    public static final String TYPE_GROUP = "15";

    public static final String TYPE_SUGGESTION = "16";
}
