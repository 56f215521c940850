/*
 * Runs the wallpaper, lock-screen and, when available, preview downloads concurrently in the
 * caller's scope and awaits all of them. It then clears the view model's loading flag and posts a
 * downloaded Event.
 */
package com.bralerix.ui.themes.group.detail

import android.content.Context
import com.bralerix.data.model.pack.ThemePackItem
import com.tallatro.util.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 主题包详情页加载任务
 */
class ThemePackLoadTask(
    private val item: ThemePackItem,
    private val viewModel: ThemePackDetailViewModel,
    private val context: Context
) {
    suspend fun CoroutineScope.load() {
        val works = mutableListOf<Deferred<*>>()
        works.add(async { WallImageDownloadTask(item, context).run() })
        works.add(async { LockImageDownloadTask(item, context).run() })

        item.themeContent?.detailPreviewUrl()?.let {
            works.add(async { PreviewImageDownloadTask(context, it).run() })
        }

        // If any download throws, await rethrows, so neither the loading flag nor the event is
        // set.
        works.map { it.await() }            // 等待所有执行结束
        viewModel._loading.value = false    // 通知前台加载完成
        viewModel._downloadedEvent.value = Event(Unit)
    }
}
