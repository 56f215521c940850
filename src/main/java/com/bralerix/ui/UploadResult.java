/*
 * Outcomes that the sticker upload callbacks report through onUploadResult.
 */
package com.bralerix.ui;

public enum UploadResult {
    None,
    Successful,
    ErrInternetError,
    ErrOverSize,
    ErrTimeout,
    ErrOther;
}
