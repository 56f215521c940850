/*
 * Collects template entries by id in insertion order, together with a set of ids and an error
 * logger, and builds DivTemplates from them lazily.
 */
package div.storage

import com.yandex.div.json.ParsingErrorLogger

internal class TemplateRegistry(logger: ParsingErrorLogger) {
    val entries: MutableMap<String, TemplateEntry> = LinkedHashMap<String, TemplateEntry>()
    val errorLogger: ParsingErrorLogger
    val ids: MutableSet<String> = LinkedHashSet<String>()

    // Second reference to the same id set.
    val idsView: Set<String> = ids
    /**
     * Created once, on first access, from the entries map and the error logger.
     */
    val lazyTemplates: Lazy<DivTemplates> = lazy { DivTemplates(entries, errorLogger) }

    init {
        this.errorLogger = logger
    }
}
