/*
 * Generic wrapper, so each answer type parses as ResultData of its own payload class.
 */
package com.bralerix.model.app;

import androidx.annotation.Keep;

/** The envelope of every theme-server answer: errorCode 0 means success, data is the payload. */
@Keep
public class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;
}
