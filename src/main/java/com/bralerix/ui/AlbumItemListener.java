/*
 * Marker interface with no methods, used as the type of AlbumAdapter's listener.
 */
package com.bralerix.ui;

public interface AlbumItemListener {
}
