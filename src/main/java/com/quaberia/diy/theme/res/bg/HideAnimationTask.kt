/*
 * Loads the initial background list, adds local items through addLocalList, prepends an empty
 * DiyBgAiGroupItem, then publishes the list to _backgrounds and clears _loading.
 */
package com.quaberia.diy.theme.res.bg

import com.quaberia.diy.theme.ai.data.DiyBgAiGroupItem

internal class HideAnimationTask(
    private val model: BackgroundViewModel,
){
    suspend fun invokeSuspend() {
        val list: MutableList<Any> = model.getBackgroundList()
        model.addLocalList(list)
        list.add(0, DiyBgAiGroupItem(ArrayList()))
        if (list.isEmpty()) {
            model._error.value = true
        } else {
            model._backgrounds.value = list
        }
        model._loading.value =false
    }
}
