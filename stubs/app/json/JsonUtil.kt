// Stands in for the QQ Open SDK's JSON helper (renamed app.json.JsonUtil): parses a response body.
package app.json

import org.json.JSONObject

object JsonUtil {
    @JvmStatic
    fun parseObject(response: String): JSONObject = JSONObject(response)
}
