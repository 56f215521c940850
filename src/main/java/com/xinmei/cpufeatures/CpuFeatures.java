/*
 * A fixed false flag; as a compile-time constant, its value is inlined into the code of its
 * callers.
 */
package com.xinmei.cpufeatures;

/** Stand-in for the CPU feature probe: whether the device can run the TensorFlow word engine. None is bundled. */
public final class CpuFeatures {
    public static final boolean TENSORFLOW_SUPPORTED = false;

    private CpuFeatures() {
    }
}
