/*
 * Reads an optional DivTransform from the JSON under the given key through DivTransform.CREATOR,
 * and reports problems to the environment's logger.
 */
package com.yandex.div2

import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object TransformReader : Function3<String, JSONObject, ParsingEnvironment, DivTransform?> {
    override operator fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): DivTransform? {
        return JsonParser.readOptional(json, key, DivTransform.CREATOR, env.logger, env)
    }
}
