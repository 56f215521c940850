/*
 * Deferred call that parses templates, with their result and dependencies, from the captured JSON
 * using the captured environment.
 */
package div.storage

import com.yandex.div.data.DivParsingEnvironment
import org.json.JSONObject

internal class TemplatesParser(environment: DivParsingEnvironment, json: JSONObject) :
    () -> Any? {
    private val json: JSONObject
    private val environment: DivParsingEnvironment
    override fun invoke(): Any? {
        // The declared return type is Any?, so callers must cast the result themselves.
        return environment.parseTemplatesWithResultAndDependencies(
            json
        )
    }

    init {
        this.environment = environment
        this.json = json
    }
}
