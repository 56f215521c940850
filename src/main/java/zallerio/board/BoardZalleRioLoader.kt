/*
 * Fills a font board's list with an optional default font first, then either cached entries or
 * data fetched for the first remote category. Each entry is marked added when the font manager's
 * added list contains it. Cached data is shown at once. Without a cache, a loading bar replaces
 * the list and more area until the remote fetch ends. After each suspending remote call, loading
 * stops if the module is no longer shown. Fetched entries are saved to the module cache, so later
 * loads take the cached path.
 */
package zallerio.board

import android.view.View
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.keyboard.BoardZalleRioModule
import com.bralerix.zallerio.model.ZalleRioData
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.toZalleRioResourceList
import com.bralerix.zallerio.ui.adapter.ZalleRioBoardAdapter
import com.bralerix.data.model.common.Category
import com.bralerix.data.source.remote.DatasetRemoteDataSource
import com.bralerix.plugin.databinding.BoardZalleRioModuleBinding

class BoardZalleRioLoader(
    module: BoardZalleRioModule,
    adapter: ZalleRioBoardAdapter,
    binding: BoardZalleRioModuleBinding
) {
    private val adapter: ZalleRioBoardAdapter
    private val binding: BoardZalleRioModuleBinding
    private val module: BoardZalleRioModule
    suspend fun load() {
        val results: MutableList<ZalleRioResouce> = ArrayList()
        // When the manager returns a default entry, it is marked added and kept at the head of
        // results, ahead of cached or remote items.
        val defaultFont: ZalleRioResouce? = CoolFontsManager.getInstance().getZalleRio("")
        if (defaultFont != null) {
            defaultFont.isAdded = true
            results.add(defaultFont)
        }
        val cacheData: List<ZalleRioResouce> = module.getCache()
        if (!cacheData.isEmpty()) {
            val fonts: List<ZalleRioResouce> = CoolFontsManager.getInstance().addedCoolFonts
            for (i in cacheData) {
                // The flag is recomputed with contains, so it depends on the entry type's equality
                // and replaces any flag stored in the cache.
                i.isAdded = fonts.contains(i)
            }
            results.addAll(cacheData)
            // In the cached path the views' visibility is left as it was.
            adapter.submitList(results)
        } else {
            // Hide the list and more area while the remote requests are pending.
            binding.moreLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.loadingBar.visibility = View.VISIBLE
            val categories: List<Category> =
                DatasetRemoteDataSource.getCategories("zalleRio", "fonts")
            // The board may have closed during the fetch; returning here submits nothing and
            // leaves the loading bar visible.
            if (!module.isShown) {
                return
            }
            val key = categories.firstOrNull()?.key
            // With no category there is nothing to fetch, so only the default font, if any, is
            // shown and the views are restored.
            if (key == null) {
                adapter.submitList(results)
                binding.moreLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.loadingBar.visibility = View.GONE
                return
            }
            val remoteData: ZalleRioData? = DatasetRemoteDataSource.getZalleRioData(
                key,
                0, 19
            )
            if (!module.isShown) {
                return
            }
            val onlines: List<ZalleRioResouce> = remoteData.toZalleRioResourceList()
            // When the remote list is empty, nothing is submitted or cached, but the views are
            // still restored and the adapter keeps the list it already had.
            if (onlines.isNotEmpty()) {
                val fonts: List<ZalleRioResouce> = CoolFontsManager.getInstance().addedCoolFonts
                for (font in onlines) {
                    font.isAdded = fonts.contains(font)
                }
                results.addAll(onlines)
                adapter.submitList(results)
                // Only the online entries are cached, without the default font, which the next
                // load adds again.
                module.saveCache(onlines)
            }
            binding.moreLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.loadingBar.visibility = View.GONE
        }
    }

    init {
        this.module = module
        this.adapter = adapter
        this.binding = binding
    }
}
