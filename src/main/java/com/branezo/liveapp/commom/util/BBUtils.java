/*
 * Classifies an integer status code by whether it falls in fixed sets of values. The sets overlap:
 * 0 and 12 to 15 pass both isAllNoStart and isExceptionNoStart.
 */
package com.branezo.liveapp.commom.util;

public class BBUtils {

    
    public static boolean isAllNoStart(int status){
        
        // Codes 0, 1 and 12 to 15 match. Code 11 passes isExceptionNoStart but not this check.
        return (status == 0||status == 1||status == 12||status == 13||status == 14||status == 15);
    }
    
    public static boolean isNormalNoStart(int status){
        return status == 1;
    }
    
    public static boolean isExceptionNoStart(int status){
        return (status == 0||status == 11||status == 12||status == 13||status == 14||status == 15);
    }
    
    public static boolean isStarting(int status){
        return (status == 2||status == 3||status == 4||status == 5||status == 6||status == 7||status == 8||status == 9);
    }
}
