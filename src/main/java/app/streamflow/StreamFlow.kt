/*
 * Wraps a Java Stream as a Flow that may be collected only once, emitting elements in stream
 * order.
 */
package app.streamflow

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream
import kotlin.jvm.Volatile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamFlow<T>(private val stream: Stream<T>) : Flow<T> {
    /**
     * Set to 1 once the flow has been collected; updated through [consumedUpdater].
     */
    @Volatile
    private var consumed: Int = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        // The atomic 0-to-1 swap lets exactly one collector proceed, even under concurrent calls;
        // every later call throws.
        if (!consumedUpdater.compareAndSet(this, 0, 1))
            throw IllegalStateException("Stream.consumeAsFlow can be collected only once")

        try {
            val iterator = stream.iterator()
            for (it in iterator) {
                collector.emit(it)
            }
        } finally {
            // Closes the stream even when emit throws or the collecting coroutine is cancelled.
            stream.close()
        }
    }

    companion object {

        private val consumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed")
    }
}
