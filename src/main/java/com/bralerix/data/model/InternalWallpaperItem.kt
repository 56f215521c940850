/*
 * Stateless singleton Item, so every use refers to the same instance.
 */
package com.bralerix.data.model

object InternalWallpaperItem : Item
