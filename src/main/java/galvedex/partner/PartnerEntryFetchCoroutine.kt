package galvedex.partner

import com.bralerix.data.source.remote.PartnerRemoteDataSource
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.entry.galvedex.PartnerEntryViewModel

/**获取伙伴资源卡片配置信息。
 *
 * */
class PartnerEntryFetchCoroutine(
    private val viewModel: PartnerEntryViewModel,
) {

    /**获取伙伴资源卡片配置信息。
     *
     * 入口未启用时只记录日志；
     * 如果返回数据为空，则不更新 LiveData 数据，需要保持数据为 null；
     * 如果返回数据不为空，则更新 LiveData 数据。
     *
     * */
    suspend operator fun invoke() {
        // Checked before getGalveDexEntry, so a disabled entry never triggers the remote request.
        if (!viewModel.isPartnerEntryEnable()) {
            Log.d(
                "PartnerEntryViewModel",
                { "partner entry is off, host = ${viewModel.host}" }
            )
            return
        }
        // A null response returns early and leaves _galveDexEntry as it was.
        val entryData = PartnerRemoteDataSource.getGalveDexEntry(
            viewModel.host,
            viewModel.mConfig
        ) ?: return
        viewModel._galveDexEntry.value = entryData
    }
}
