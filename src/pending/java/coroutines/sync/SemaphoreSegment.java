/*
 * Segment in a linked chain whose slots are an AtomicReferenceArray of SemaphoreKt.SEGMENT_SIZE
 * entries, the same count getNumberOfSlots reports. When the waiter in slot i is cancelled, the
 * slot is overwritten with the CANCELLED marker and onSlotCleaned is called so that the segment
 * can account for the freed slot.
 */
package coroutines.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.slots = new AtomicReferenceArray(SemaphoreKt.SEGMENT_SIZE);
    }

    @Override // kotlinx.coroutines.internal.Segment
    public final int getNumberOfSlots() {
        return SemaphoreKt.SEGMENT_SIZE;
    }

    @Override // kotlinx.coroutines.internal.Segment
    public final void onCancellation(int i, Throwable th, CoroutineContext coroutineContext) {
        // The marker must be written before onSlotCleaned, so the slot is already marked when the
        // cleanup count changes.
        this.slots.set(i, SemaphoreKt.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
