/*
 * Pairs a failure's numeric code, exposed as a public final field, with its message and underlying
 * cause.
 */
package com.kika.network.exception;

/** A failed content request: the HTTP code (or -1 for a network failure) and its message. */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
