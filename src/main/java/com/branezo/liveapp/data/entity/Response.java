/*
 * Generic reply holding a code, a msg and a data list; only data has a getter in this class.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class Response<T> {
    private int    code;
    private String msg;
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
