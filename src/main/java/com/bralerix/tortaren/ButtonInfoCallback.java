/*
 * Marker interface with no methods; ButtonInfoLoader implements it.
 */
package com.bralerix.tortaren;

public interface ButtonInfoCallback {
}
