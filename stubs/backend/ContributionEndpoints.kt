// Stands in for the backend's concept contributor ranking (concept/contribution/rank/list): each
// user's contribution to a concept is the number of feeds they published (feed/publish) with it,
// highest first, a page at a time; nickname and avatar come from table("users").
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ContributionEndpoints {
    fun install() {
        BackendServer.on("GET", "/api/app/v1/concept/contribution/rank/list") { call ->
            val conceptId = call.text("conceptId").orEmpty()
            if (BackendServer.table("concepts")[conceptId] == null) throw BackendServer.Failure(404, "次元不存在")
            val pageNo = call.text("pageNo")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
            val counts = BackendServer.table("feeds").values.map { it as JsonObject }
                .filter { feed -> ((feed["related"] as? JsonObject)?.get("concepts") as? JsonArray).orEmpty()
                    .any { ((it as? JsonObject)?.get("conceptId") as? JsonPrimitive)?.content == conceptId } }
                .groupingBy { (it["creatorId"] as JsonPrimitive).content }.eachCount()
                .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            val page = counts.drop((pageNo - 1) * pageSize).take(pageSize)
            buildJsonObject {
                put("cursor", (pageNo + 1).toString())
                put("hasMore", pageNo * pageSize < counts.size)
                put("nextPageNo", pageNo + 1)
                put("list", JsonArray(page.map { (userId, count) ->
                    val user = BackendServer.table("users")[userId] as? JsonObject
                    buildJsonObject {
                        put("userId", userId)
                        put("nickname", (user?.get("nickname") as? JsonPrimitive)?.content.orEmpty())
                        put("avatar", (user?.get("avatar") as? JsonPrimitive)?.content.orEmpty())
                        put("contributionValue", count)
                    }
                }))
            }
        }
    }
}
