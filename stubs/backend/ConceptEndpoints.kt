// Stands in for the app's backend concept endpoints of the concept detail page and a user's concepts (see BackendServer).
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ConceptEndpoints {
    fun install() {
        // Deleting a concept (注销次元, ConceptActionCoroutine op 0): only its creator may; its
        // follows go with it.
        BackendServer.on("POST", "/api/app/v1/concept/delete") { call ->
            val conceptId = call.text("conceptId").orEmpty()
            val concept = BackendServer.table("concepts")[conceptId] as? JsonObject ?: throw BackendServer.Failure(404, "次元不存在")
            if ((concept["creatorId"] as? JsonPrimitive)?.content != call.userId) throw BackendServer.Failure(403, "只能注销自己创建的次元")
            BackendServer.table("concepts").remove(conceptId)
            BackendServer.table("conceptFollows").keys.removeIf { it.endsWith(">$conceptId") }
            null
        }

        // Another user's concepts (their profile's 次元 page, MyConceptDataSource): those userId
        // created, newest first, page pageNo of pageSize, each with the caller's follow status.
        BackendServer.on("POST", "/api/app/v1/concept/user-concept/list") { call ->
            val userId = call.text("userId").orEmpty()
            AppEndpoints.conceptPage(call, BackendServer.table("concepts").values.map { it as JsonObject }
                .filter { (it["creatorId"] as? JsonPrimitive)?.content == userId })
        }

        // A concept's feeds (the detail page's tabs, SelroZaDetailFeedViewModel): 主次元 (master-feeds)
        // lists the published feeds that relate cond.conceptId first (or that its creator moved in:
        // FeedEndpoints.inMaster), 小剧场 (co-feeds) the others that relate it; newest first, page pageNo of pageSize, the session id
        // kept across pages.
        for ((path, master) in listOf("/api/app/v1/feed/recommend/concept/master-feeds" to true, "/api/app/v1/feed/recommend/concept/co-feeds" to false)) {
            BackendServer.on("POST", path) { call ->
                val conceptId = ((call.field("cond") as? JsonObject)?.get("conceptId") as? JsonPrimitive)?.content.orEmpty()
                val pageNo = call.text("pageNo")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
                val found = BackendServer.table("feeds").values.map { it as JsonObject }.filter { feed ->
                    conceptId in FeedEndpoints.relatedIds(feed) && FeedEndpoints.inMaster(conceptId, feed) == master
                }.sortedByDescending { (it["publishTime"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
                val page = found.drop((pageNo - 1) * pageSize).take(pageSize)
                buildJsonObject {
                    put("sessionId", call.text("sessionId") ?: UUID.randomUUID().toString())
                    put("cursor", ((pageNo - 1) * pageSize + page.size).toString())
                    put("hasMore", pageNo * pageSize < found.size)
                    put("nextPageNo", pageNo + 1)
                    put("list", JsonArray(page.map { AppEndpoints.feedDetail(call, it) }))
                }
            }
        }
    }
}
