/*
 * Reads an optional Div from the JSON under the given key through Div.CREATOR, and reports
 * problems to the environment's logger.
 */
package com.yandex.div2

import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivReader : Function3<String, JSONObject, ParsingEnvironment, Div?> {
    override operator fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Div? {
        return JsonParser.readOptional(json, key, Div.CREATOR, env.logger, env)
    }
}
