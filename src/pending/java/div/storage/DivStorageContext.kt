/*
 * Bundles what a div storage user needs: the storage, an optional name, a histogram recorder and a
 * provider of a parsing histogram reporter. It also holds a parsing environment and a state path
 * cache, both created at construction.
 */
package div.storage

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.storage.DivStorage
import com.yandex.div.storage.histogram.HistogramRecorder
import com.yandex.div.storage.templates.createEmptyEnv
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider

internal class DivStorageContext(
    val divStorage: DivStorage,
    logger: ParsingErrorLogger,
    val name: String?,
    val histogramRecorder: HistogramRecorder,
    val parsingHistogramProxy: Provider<ParsingHistogramReporter?>
) {
    /**
     * Each context gets a new empty environment, which uses the constructor's logger for parse
     * errors.
     */
    val parsingEnvironment: DivParsingEnvironment = createEmptyEnv(logger)
    /**
     * Concurrent map, so several threads can read and write state paths by string key.
     */
    val cache: ConcurrentHashMap<String, DivStatePath> = ConcurrentHashMap<String, DivStatePath>()

}
