/*
 * Static helpers for fixed integer and floating-point formulas, protobuf varint sizes, state-code
 * names, ByteBuffer reads, thread start-up, string assembly and Android logging. Each helper
 * stands alone, with no shared state and no required call order. String helpers return a new
 * String, return a StringBuilder for more appends, or append to the caller's builder; null strings
 * and objects come out as the text "null".
 */
package androidx.camera.core.impl.utils

import android.graphics.Canvas
import android.os.HandlerThread
import android.util.Log
import androidx.datastore.preferences.protobuf.CodedOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.internal.InlineMarker

/** Small arithmetic, string-building and logging helpers. */
abstract class MiscUtils {
    companion object {
        @JvmStatic
        fun scaleAndOffset(value: Int, divisor: Int, multiplier: Int, offset: Int): Int = value / divisor * multiplier + offset

        @JvmStatic
        fun sumProtoSize(value: Int, other1: Int, other2: Int, other3: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value) + other1 + other2 + other3

        @JvmStatic
        fun flattenIndex(row: Int, rowSize: Int, column: Int, elementSize: Int): Int = (row * rowSize + column) * elementSize

        @JvmStatic
        fun describeState(rawValue: Int): String = when (rawValue) {
            1 -> "NOT_INITIALIZED"
            2 -> "INITIALIZING"
            3 -> "PENDING_RELEASE"
            4 -> "READY"
            5 -> "RELEASED"
            else -> "null"
        }

        @JvmStatic
        fun scaleAndShift(value: Double, base: Double, scale: Double, offset: Double): Double = (value - base) * scale + offset

        @JvmStatic
        fun fusedMultiplySubtract(scale: Float, offset: Float, bias: Float, precision: Float, value: Float): Float = (bias - scale * offset) * precision + value

        @JvmStatic
        fun scaleDifference(value: Int, base: Int, scale: Int, offset: Int): Int = (value - base) * scale + offset

        @JvmStatic
        fun readIntWithOrder(byteBuffer: ByteBuffer, byteOrder: ByteOrder?): Int {
            // The byte order stays set on the caller's buffer after this returns.
            byteBuffer.order(byteOrder)
            // This is an absolute read, so the position does not advance. At least four bytes must
            // remain before the limit, or the read throws IndexOutOfBoundsException.
            return byteBuffer.getInt(byteBuffer.position())
        }

        @JvmStatic
        fun startHandlerThread(name: String): HandlerThread = HandlerThread(name).also { it.start() }

        /** Returns the element [offset] positions before the end of [list]. */
        @JvmStatic
        fun elementFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

        @JvmStatic
        fun joinWithChar(separator: Char, first: String?, second: String?): String = first + separator + second

        @JvmStatic
        fun concatIntPair(first: Int, second: Int, prefix: String, middle: String?): String =
            StringBuilder(prefix).append(first).append(middle).append(second).toString()

        @JvmStatic
        fun concatIntThenStrings(value: Int, prefix: String, middle: String?, suffix: String?): String =
            StringBuilder(prefix).append(value).append(middle).append(suffix).toString()

        @JvmStatic
        fun appendHexAndBuild(value: Int, builder: StringBuilder): String {
            builder.append(Integer.toHexString(value))
            return builder.toString()
        }

        @JvmStatic
        fun concatClass(type: Class<*>?, prefix: String): String = StringBuilder(prefix).append(type).toString()

        @JvmStatic
        fun concatObject(value: Any?, prefix: String): String = StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String = first + second + third

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, text: String?, suffix: Char): String {
            builder.append(text)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun buildIntPair(prefix: String, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

        @JvmStatic
        fun buildIntThenStrings(prefix: String, value: Int, first: String?, second: String?, third: String?): StringBuilder =
            StringBuilder(prefix).append(value).append(first).append(second).append(third)

        @JvmStatic
        fun buildStringsThenInt(prefix: String, first: String?, second: String?, value: Int, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(first).append(second).append(value).append(suffix)

        @JvmStatic
        fun logWarningWithInt(value: Int, message: String, tag: String?) {
            Log.w(tag, StringBuilder(message).append(value).toString())
        }

        /** Restores [canvas] to [saveCount] between Kotlin inline finally markers. */
        @JvmStatic
        fun restoreCanvasInFinally(canvas: Canvas, finallyStartDepth: Int, saveCount: Int, finallyEndDepth: Int) {
            InlineMarker.finallyStart(finallyStartDepth)
            canvas.restoreToCount(saveCount)
            InlineMarker.finallyEnd(finallyEndDepth)
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?) {
            // Class.getName gives the binary name, so a nested class appears as Outer$Inner.
            builder.append(type.name)
            builder.append(suffix)
        }

        @JvmStatic
        fun logWarning(message: String, detail: String?, tag: String?) {
            Log.w(tag, StringBuilder(message).append(detail).toString())
        }

        @JvmStatic
        fun appendStringsAndInt(builder: StringBuilder, first: String?, second: String?, value: Int, suffix: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun scaleDivideAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = value * multiplier / divisor + offset

        @JvmStatic
        fun logDebugWithInt(value: Int, message: String, tag: String?) {
            Log.d(tag, StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun logError(message: String, detail: String?, tag: String?) {
            Log.e(tag, StringBuilder(message).append(detail).toString())
        }
    }
}
