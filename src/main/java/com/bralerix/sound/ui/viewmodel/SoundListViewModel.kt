/*
 * Builds the sound list for the UI from local and installed sounds, merged with the server list
 * when the sound service is available. loadInitial drives the flow. setLocalData or setMargeData
 * wraps each sound in a SoundItem, clears the loading flag and passes the items on in a coroutine.
 * Ad counters are fields, so ad slots continue across successive addAdItems calls.
 */
package com.bralerix.sound.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kika.kikaguide.moduleBussiness.sound.SoundService
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.kika.kikaguide.moduleCore.api.callback.FetchCallback
import com.kika.modulesystem.SystemContext
import com.kika.network.exception.ApiException
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FeedAdViewModel
import com.bralerix.plugin.ad.sound.SoundFeedNativeAd
import com.bralerix.plugin.track.ResType
import com.bralerix.sound.SoundHelper
import com.bralerix.sound.model.SoundItem
import com.bralerix.ui.main.AdCountHelper
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class SoundListViewModel : FeedAdViewModel() {

    companion object {
        private const val AD_INTERVAL = 8
        private const val FIRST_AD_OFFSET = 2
    }

    internal val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    private val _initialLoading = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = _initialLoading

    /**
     * These counters are never reset, so a second batch continues counting from where the first
     * one stopped.
     */
    private var realItemCount = 0
    private var adCount = 0
    private var disposableApi: Disposable? = null

    override fun getFeedAd(): EmbeddedAd = SoundFeedNativeAd

    /**
     * Disposing cancels a server query that may still be running, so its callback does not run
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposableApi?.dispose()
    }

    fun loadInitial() {
        // Skips loading when items are already present, which also makes retry do nothing after a
        // successful load.
        if (_items.value != null && _items.value!!.isNotEmpty()) return
        _initialLoading.value = true
        val service = SystemContext.getInstance().getSystemService("kika_sound")
        val kikaSound = service as? SoundService
        // If the service is missing or is not a SoundService, the list starts empty. Installed
        // sounds are then appended to it.
        val localList = kikaSound?.querySoundsFromLocal() ?: mutableListOf<Sound>()
        val installList = SoundHelper.getInstance().getInstallSound()
        if (!installList.isNullOrEmpty()) {
            localList.addAll(installList)
        }
        // Without a service there is no server query, so the local list is shown directly.
        if (kikaSound == null) {
            setLocalData(localList)
            return
        }
        kikaSound?.querySoundsFromServer(object : FetchCallback<Sound> {
            override fun onError(e: ApiException) {
                setLocalData(localList)
            }

            override fun success(result: Sound?) {
                // A failed query and an empty server result both fall back to the local list
                // alone.
                if (result?.sound_list.isNullOrEmpty()) {
                    setLocalData(localList)
                    return
                }
                setMargeData(localList, result?.sound_list)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposableApi = disposable
            }
        })
    }

    private fun setLocalData(localList: List<Sound>) {
        val soundItems = mutableListOf<Item>()
        localList.forEach { sound -> soundItems.add(SoundItem(sound)) }
        // postValue is used because these helpers can run from the server callback, which may not
        // be on the main thread.
        _initialLoading.postValue(false)
        viewModelScope.launch { addAdItemsLambda(soundItems) }
    }

    private fun setMargeData(localList: List<Sound>, soundList: ArrayList<Sound>?) {
        val list = mutableListOf<Item>()
        // The merged order is: "Sound Off" and "Default" entries first, then server sounds, then
        // the remaining local sounds.
        val extraSound = localList.filter { it.name == "Sound Off" || it.name == "Default" }
        val ownChange = localList.filter { it.name != "Sound Off" && it.name != "Default" }
        extraSound.forEach { list.add(SoundItem(it)) }
        soundList?.forEach { list.add(SoundItem(it)) }
        ownChange.forEach { list.add(SoundItem(it)) }
        _initialLoading.postValue(false)
        viewModelScope.launch {
            addAdItemsLambda(list)
        }
    }

    // First ad after FIRST_AD_OFFSET items, then one every AD_INTERVAL items while below the max ad count.
    internal suspend fun addAdItems(list: List<Item>): List<Item> {
        if (list.isEmpty()) return list
        val result = mutableListOf<Item>()
        for (item in list) {
            result.add(item)
            // The ad slot is based on the running item count, not on the item's position in this
            // list.
            realItemCount++
            if (realItemCount == FIRST_AD_OFFSET) {
                result.add(NativeAdItem(null))
                adCount++
            } else {
                // The first ad follows item 2 and does not check the ad limit. Later ads follow
                // items 10, 18 and so on. With a maximum of 2, ads appear after items 2 and 10
                // only.
                val pos = realItemCount - FIRST_AD_OFFSET
                if (adCount < getMaxAdCount() && pos > 0 && pos % AD_INTERVAL == 0) {
                    result.add(NativeAdItem(null))
                    adCount++
                }
            }
        }
        return result
    }

    /**
     * This value is fetched again for every item past the first ad slot.
     */
    private suspend fun getMaxAdCount(): Int {
        return AdCountHelper.getAdCount(ResType.SOUND.getTypeName())
    }

    fun retry() {
        loadInitial()
    }
}
