// Stands in for the app backend's share endpoints (see BackendServer): the share card of a user,
// feed or concept made from what was published (tables users, feeds, concepts), and the shares
// reported, counted per feed.
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ShareEndpoints {
    private fun JsonElement?.text(name: String): String? = ((this as? JsonObject)?.get(name) as? JsonPrimitive)?.content

    fun install() {
        // ShareService.getShareInfo: title, desc and image of what is shared. This backend has no
        // public share site, so shareUrl is empty and the app builds its own.
        BackendServer.on("GET", "/api/app/v1/share/get") { call ->
            val (title, desc, image) = when (call.text("shareType")) {
                "user" -> BackendServer.table("users")[call.text("userId").orEmpty()].let { Triple(it.text("nickname"), it.text("bio"), it.text("avatar")) }
                "feed" -> BackendServer.table("feeds")[call.text("feedId").orEmpty()].let {
                    Triple(it.text("title"), it.text("desc"), (it as? JsonObject)?.get("content").text("cover"))
                }
                "concept" -> BackendServer.table("concepts")[call.text("conceptId").orEmpty()].let { Triple(it.text("name"), it.text("description"), it.text("avatar")) }
                else -> throw BackendServer.Failure(400, "unknown shareType")
            }
            if (title == null) throw BackendServer.Failure(404, "分享内容不存在")
            buildJsonObject {
                put("title", title)
                put("desc", desc)
                put("imageUrl", image)
                put("shareUrl", "")
            }
        }

        // ShareService.reportShare: each report is kept; a feed's counter.shareCount grows by one.
        BackendServer.on("POST", "/api/app/v1/share/report") { call ->
            val feedId = call.text("feedId").orEmpty()
            val reports = BackendServer.table("shareReports")
            reports[reports.size.toString()] = buildJsonObject { put("feedId", feedId); put("shareType", call.text("shareType")); put("userId", call.userId) }
            val feeds = BackendServer.table("feeds")
            synchronized(feeds) {
                val feed = feeds[feedId] as? JsonObject
                if (feed != null) {
                    val counter = (feed["counter"] as? JsonObject).orEmpty()
                    val shares = (counter["shareCount"].let { (it as? JsonPrimitive)?.content?.toLongOrNull() } ?: 0L) + 1
                    feeds[feedId] = JsonObject(feed + ("counter" to JsonObject(mapOf("playCount" to JsonPrimitive(0), "remixCount" to JsonPrimitive(0)) +
                        counter + ("shareCount" to JsonPrimitive(shares)))))
                }
            }
            null
        }
    }
}
