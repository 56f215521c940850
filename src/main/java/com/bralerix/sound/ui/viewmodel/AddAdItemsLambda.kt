/*
 * Posts addAdItems(items) to _items; postValue permits calling off the main thread.
 */
package com.bralerix.sound.ui.viewmodel

import com.bralerix.data.model.Item

internal suspend fun SoundListViewModel.addAdItemsLambda(items: List<Item>) {
    this._items.postValue(addAdItems(items))
}
