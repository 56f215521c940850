/*
 * Stores gesture points in four parallel int arrays, where index i of each array is the same
 * point. addPointer appends a point and doubles every array together when they are full. reset
 * only zeroes the count and keeps the capacity, and set rebuilds this object from another
 * instance.
 */
package com.nordara.inputmethod;

import java.util.Arrays;

/** The touch points of a gesture: x, y, pointer id and time of each point, in order. */
public final class InputPointers {
    private int mSize;
    private int[] mXCoordinates;
    private int[] mYCoordinates;
    private int[] mPointerIds;
    private int[] mTimes;

    public InputPointers(int defaultCapacity) {
        // At least 1, so doubling in addPointer never stays at zero; a capacity of 2 grows to 4 on
        // the third point.
        int capacity = Math.max(1, defaultCapacity);
        mXCoordinates = new int[capacity];
        mYCoordinates = new int[capacity];
        mPointerIds = new int[capacity];
        mTimes = new int[capacity];
    }

    public void addPointer(int x, int y, int pointerId, int time) {
        if (mSize == mXCoordinates.length) {
            int capacity = mSize * 2;
            mXCoordinates = Arrays.copyOf(mXCoordinates, capacity);
            mYCoordinates = Arrays.copyOf(mYCoordinates, capacity);
            mPointerIds = Arrays.copyOf(mPointerIds, capacity);
            mTimes = Arrays.copyOf(mTimes, capacity);
        }
        mXCoordinates[mSize] = x;
        mYCoordinates[mSize] = y;
        mPointerIds[mSize] = pointerId;
        mTimes[mSize] = time;
        mSize++;
    }

    /** Copies the points of another gesture. */
    public void set(InputPointers other) {
        // A null source leaves this object empty.
        reset();
        if (other == null) {
            return;
        }
        for (int i = 0; i < other.mSize; i++) {
            addPointer(other.mXCoordinates[i], other.mYCoordinates[i], other.mPointerIds[i], other.mTimes[i]);
        }
    }

    public void reset() {
        mSize = 0;
    }

    public int getPointerSize() {
        return mSize;
    }
}
