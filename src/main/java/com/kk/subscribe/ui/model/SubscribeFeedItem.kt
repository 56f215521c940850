package com.kk.subscribe.ui.model

import com.bralerix.data.model.Item

/**
 * The subscription card among the items of a theme list.
 */
class SubscribeFeedItem : Item
