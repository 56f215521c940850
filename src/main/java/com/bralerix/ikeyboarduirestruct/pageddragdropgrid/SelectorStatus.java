/*
 * Holds the two values a selector's state is switched between.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

/** The cursor selector moves the cursor (dir) or extends the selection (select). */
public enum SelectorStatus {
    dir, select
}
