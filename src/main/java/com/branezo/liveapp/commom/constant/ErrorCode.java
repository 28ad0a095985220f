/*
 * Negative client-side codes for timeout, JSON parse failure, request error and cancellation.
 */
package com.branezo.liveapp.commom.constant;

public class ErrorCode {
  public static int CONNECT_TIMEOUT = -1003;
  public static int JSON_PARSE_ERROR = -1000;
  public static int REQUEST_ERROR = -1001;
  public static int REQUEST_CANCELED = -1004;
}
