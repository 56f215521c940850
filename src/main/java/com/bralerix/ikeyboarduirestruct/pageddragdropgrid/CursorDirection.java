/*
 * Four directions a held arrow moves the selector cursor, consumed by CursorMoveTask.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

public enum CursorDirection {
    top, bottom, left, right
}
