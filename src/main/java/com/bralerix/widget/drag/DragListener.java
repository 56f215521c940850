/*
 * Single callback that DragContainer invokes on a far enough release.
 */
package com.bralerix.widget.drag;

/** Told when a drag of a {@link DragContainer}'s content past its end was released far enough. */
public interface DragListener {
    void onDragEvent();
}
