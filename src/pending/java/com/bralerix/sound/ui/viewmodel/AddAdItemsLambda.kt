package com.bralerix.sound.ui.viewmodel

/**
 * postValue lets this run off the main thread; the list is published as a whole.
 */
private suspend fun SoundListViewModel.addAdItemsLambda(items: ArrayList<Any>) {
    this._items.postValue(addAdItems(items))
}
