/*
 * Deferred parser that captures a parsing environment and a JSON object, and builds DivData from
 * them each time it is invoked.
 */
package div.storage

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.DivData
import org.json.JSONObject

internal class DivDataParser(environment: ParsingEnvironment, json: JSONObject) :
    () -> DivData {
    private val json: JSONObject
    private val environment: ParsingEnvironment
    override fun invoke(): DivData {
        // No result is kept, so each call parses again, and any parse failure reaches the caller.
        return DivData.fromJson(environment, json)
    }

    init {
        this.environment = environment
        this.json = json
    }
}
