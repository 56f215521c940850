/*
 * Pairs a list position with an optional drawable for one card.
 */
package com.kk.subscribe.ui.model

import android.graphics.drawable.Drawable

data class SubscribeCard(val position: Int, val drawable: Drawable?)
