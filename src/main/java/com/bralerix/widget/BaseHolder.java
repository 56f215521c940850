/*
 * Empty abstract base type that ImageHolder extends.
 */
package com.bralerix.widget;

public abstract class BaseHolder {
    public BaseHolder() {
    }
}
