/*
 * Holds the state of an auto-wallpaper detail screen as LiveData: the wallpaper, its child items,
 * loading and error flags, bottom-bar counts, and click signals wrapped in Event. Callers first
 * call attach to set requestKey and pageName, then load, which sets the loading flag and launches
 * AutoWallLoadJob in viewModelScope with this view model. Selection and lock state live on the
 * child items themselves, so after they change refreshBottomState recomputes the counts. Every
 * report method builds its tracking data from the current item, pageName and selleDorSetting, so
 * those should be in place before reporting.
 */
package com.bralerix.selledor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kk.subscribe.ui.Subscribe
import com.bralerix.selledor.SelleDorReporter
import com.bralerix.selledor.AutoWallpaperLocalDataSource
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorUserSetting
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isFree
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.TrackSpec
import com.tallatro.util.Event
import loader.AutoWallLoadJob
import kotlinx.coroutines.launch

/**
 * Description：详情页vm
 */
class AutoWallpaperViewModel : ViewModel() {

    @JvmField
    val _item = MutableLiveData<Wallpaper>()
    val item: LiveData<Wallpaper> get() = _item

    @JvmField
    val _items = MutableLiveData<List<SelleDorChildItem>?>()
    val items: LiveData<List<SelleDorChildItem>?> get() = _items

    // 加载中标志
    @JvmField
    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    // 加载失败标识
    @JvmField
    val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = _error

    /**
     * Written only by refreshBottomState.
     */
    private val _selectCount = MutableLiveData<Int>()
    val selectCount: LiveData<Int> get() = _selectCount

    private val _unlockCount = MutableLiveData<Int>()
    val unlockCount: LiveData<Int> get() = _unlockCount

    /**
     * A new Event is posted on every click, so repeated clicks give distinct values.
     */
    private val _unlockClick = MutableLiveData<Event<Boolean>>()
    val unlockClick: LiveData<Event<Boolean>> get() = _unlockClick

    private val _applyClick = MutableLiveData<Event<Boolean>>()
    val applyClick: LiveData<Event<Boolean>> get() = _applyClick
    /**
     * Set by unlockClick or reportUnlockClick and read later by reportUnlock, so the
     * unlock-success report carries the type of the click that started it.
     */
    private var clickType = "preview"  //解锁点击类型，默认为preview

    private var pageName = ""

    @JvmField
    var requestKey = ""

    /**
     * Replaced as a whole by setSelleDorSetting, and getSettings and getSelectData read whichever
     * instance is current.
     */
    private var selleDorSetting = SelleDorSetting()

    private var currentClickItem: SelleDorChildItem? = null

    /**
     * Read once when the view model is created, so saveWallpaper does not see a later change in
     * subscription.
     */
    @JvmField
    val isVip = Subscribe.isSubscribed()

    /**
     * Title and key come from item.value at call time and fall back to empty strings before the
     * item loads; unlock_list is free or ad depending on isFree of that value.
     */
    private fun buildTrackParam(): TrackSpec {
        val trackSpec = TrackSpec()
        trackSpec.apply {
            this.pageName = this@AutoWallpaperViewModel.pageName
            type = ResType.WALLPAPER.typeName
            title = item.value?.title ?: ""
            key = item.value?.key ?: ""
            putExtra("unlock_list", if (isFree(item.value)) "free" else "ad")
            putExtra("rs_type", "Auto Wall")
        }
        return trackSpec
    }

    /**
     * 用下划线拼接的设置字符串
     */
    private fun getSettings(): String {
        // For example, phone unlock on, double tap off, intervalName X and specificName Y give
        // on_off_X_Y.
        val sb = StringBuilder()
        sb.append(if (selleDorSetting.phoneUnlockEnable) "on" else "off")
        sb.append("_")
        sb.append(if (selleDorSetting.doubleTapEnable) "on" else "off")
        sb.append("_")
        sb.append(selleDorSetting.intervalName)
        sb.append("_")
        sb.append(selleDorSetting.specificName)
        return sb.toString()
    }

    fun reportPageShow() = SelleDorReporter.reportResDetailPageShow(buildTrackParam())

    /**
     * attach参数
     */
    fun attach(requestKey: String, pageName: String) {
        this.requestKey = requestKey
        this.pageName = pageName
    }

    fun getSelleDorSetting() = selleDorSetting

    fun getSelectData(): SelleDorUserSetting? {
        // Returns null until both the wallpaper and the item list are set. Only items with
        // isSelect are packed into the content, which is then paired with the current setting.
        val data = _item.value ?: return null
        val items = _items.value ?: return null
        val selectedItems = items.filter { it.isSelect }
        val selectData = SelleDorContent(
            data.key,
            data.title,
            data.thumbUrl,
            selectedItems
        )
        return SelleDorUserSetting(selleDorSetting, selectData)
    }

    fun load() {
        //加载中直接返回
        if (_loading.value == true) return
        _loading.value = true
        viewModelScope.launch(block = AutoWallLoadJob(this, null))
    }

    fun onApply() {
        _applyClick.value = Event(true)
    }

    fun refreshBottomState() {
        // With no item list yet, the counts stay unchanged. For example, three items with two
        // selected and one unlocked give selectCount 2 and unlockCount 1.
        val items = _items.value ?: return
        val selectCount = items.count { it.isSelect }
        val unlockCount = items.count { !it.isLocked }
        _selectCount.value = selectCount
        _unlockCount.value = unlockCount
    }

    fun reportApply() {
        // A missing list counts as zero selected.
        val selectCount = _items.value?.count { it.isSelect } ?: 0
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("cnt", selectCount.toString())
        trackSpec.putExtra("settings", getSettings())
        SelleDorReporter.reportResDetailApplied(trackSpec)
    }

    fun reportApplyClick() {
        val selectCount = _items.value?.count { it.isSelect } ?: 0
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("cnt", selectCount.toString())
        SelleDorReporter.reportResDetailApplyClick(trackSpec)
    }

    fun reportSelleDorDetailStartClick() {
        SelleDorReporter.reportSelleDorDetailStartClick(buildTrackParam())
    }

    fun reportSelleDorSelectFoldClick() {
        SelleDorReporter.reportSelleDorSelectFoldClick(buildTrackParam())
    }

    fun reportSelleDorSelectShow() {
        SelleDorReporter.reportSelleDorSelectShow(buildTrackParam())
    }

    fun reportSelleDorSelectStartClick() {
        SelleDorReporter.reportSelleDorSelectStartClick(buildTrackParam())
    }

    fun reportSelleDorSelectUnFoldClick() {
        SelleDorReporter.reportSelleDorSelectUnFoldClick(buildTrackParam())
    }

    fun reportSelleDorSetShow() {
        SelleDorReporter.reportSelleDorSetShow(buildTrackParam())
    }

    fun reportSelleDorSetStartClick() {
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("settings", getSettings())
        SelleDorReporter.reportSelleDorSetStartClick(trackSpec)
    }

    fun reportRsApplyPopupSetClick() {
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("settings", getSettings())
        trackSpec.target = "wallpaper"
        SelleDorReporter.reportApplySetClick(trackSpec)
    }

    fun reportRsApplyPopupShow() {
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("settings", getSettings())
        SelleDorReporter.reportApplyPopupShow(trackSpec)
    }

    fun reportUnlock() {
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("click_type", clickType)
        SelleDorReporter.reportResDetailUnlocked(trackSpec)
    }

    fun reportUnlockClick(type: String? = null) {
        // A null type keeps the previous clickType, so the report reuses the last one, which
        // starts as preview.
        type?.let {
            clickType = it //保存类型，给上报解锁成功用
        }
        val trackSpec = buildTrackParam()
        trackSpec.putExtra("click_type", clickType)
        SelleDorReporter.reportResDetailUnlockClick(trackSpec)
    }

    fun retry() {
        // Clears the error flag before reloading; if a load is already running, load returns
        // without starting another.
        _error.value = false
        load()
    }

    fun saveWallpaper() {
        val data = _item.value ?: return
        val items = _items.value ?: return
        // Saving is skipped when every item is still locked, unless the user was subscribed when
        // the view model was created. The full list is saved, locked items included, unlike
        // getSelectData, which keeps only the selected ones.
        val unlock = items.firstOrNull { !it.isLocked }
        if (unlock == null && !isVip) {
            return
        }
        val saveData = SelleDorContent(
            data.key,
            data.title,
            data.thumbUrl,
            items
        )
        AutoWallpaperLocalDataSource.saveWall(saveData)
    }

    fun setSelleDorSetting(selleDorSetting: SelleDorSetting) {
        this.selleDorSetting = selleDorSetting
    }

    fun getCurrentClickItem(): SelleDorChildItem? {
        return currentClickItem
    }

    fun setCurrentClickItem(currentClickItem: SelleDorChildItem?) {
        this.currentClickItem = currentClickItem
    }

    /**
     * Stores the item and the click type that started the unlock, so unlockItem and reportUnlock
     * can act on them once the unlock completes.
     */
    fun unlockClick(childItem: SelleDorChildItem, clickType: String) {
        this.clickType = clickType
        currentClickItem = childItem
        _unlockClick.value = Event(true)
    }

    /**
     * 解锁成功
     */
    fun unlockItem() {
        // Does nothing unless an item was stored by unlockClick or setCurrentClickItem and the
        // wallpaper is loaded. It changes that item in place: it clears loading, sets unlockedType
        // to 1 and selects it, then stores the unlock, reports with the saved clickType, and
        // refreshes the counts so the new unlock and selection show.
        val item = currentClickItem ?: return
        val data = _item.value ?: return
        item.isLoading = false
        item.state.unlockedType = 1
        item.isSelect = true
        AutoWallpaperLocalDataSource.unlockWall(data, item)
        reportUnlock()
        refreshBottomState()
    }
}
