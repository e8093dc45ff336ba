// Stands in for the backend's feed endpoints of a video card (see BackendServer): a feed's detail, pin
// and unpin, delete, not interested, the download link, and moving a feed in or out of a concept, on
// the feeds in table("feeds") (feed/publish keeps them there).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object FeedEndpoints {
    private fun feed(call: BackendServer.Call): JsonObject {
        val feedId = call.text("feedId")
        if (feedId.isNullOrEmpty()) throw BackendServer.Failure(400, "feedId is required")
        return BackendServer.table("feeds")[feedId] as? JsonObject ?: throw BackendServer.Failure(404, "作品不存在")
    }

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.content

    /** The feed of [call] if the caller published it; else refused. */
    private fun ownFeed(call: BackendServer.Call): JsonObject {
        val feed = feed(call)
        if (feed.text("creatorId") != call.userId) throw BackendServer.Failure(403, "只能操作自己的作品")
        return feed
    }

    /** The concept of [call] if the caller created it; else refused. */
    private fun ownConcept(call: BackendServer.Call): String {
        val conceptId = call.text("conceptId")
        if (conceptId.isNullOrEmpty()) throw BackendServer.Failure(400, "conceptId is required")
        val concept = BackendServer.table("concepts")[conceptId] as? JsonObject ?: throw BackendServer.Failure(404, "次元不存在")
        if (concept.text("creatorId") != call.userId) throw BackendServer.Failure(403, "只有次元的创建者可以操作")
        return conceptId
    }

    /** The ids of the concepts [feed] relates, in order. */
    fun relatedIds(feed: JsonObject) = (((feed["related"] as? JsonObject)?.get("concepts")) as? JsonArray).orEmpty()
        .map { ((it as? JsonObject)?.get("conceptId") as? JsonPrimitive)?.content }

    /**
     * Whether [feed] stands in [conceptId]'s master list: as its creator last moved it, else when the
     * concept is the first it relates (a publish's own concept).
     */
    fun inMaster(conceptId: String, feed: JsonObject): Boolean {
        val related = relatedIds(feed)
        return conceptId in related &&
            ((BackendServer.table("conceptMaster")["$conceptId>${feed.text("feedId")}"] as? JsonPrimitive)?.content?.toBoolean()
                ?: (related.firstOrNull() == conceptId))
    }

    fun install() {
        // One feed as the app reads it (the video deep link, a single-video feed).
        BackendServer.on("GET", "/api/app/v1/feed/detail") { call -> AppEndpoints.feedDetail(call, feed(call)) }

        // Pinning one's own feed puts it first among the creator's (pinOrder above the others'); unpinning clears it.
        BackendServer.on("POST", "/api/app/v1/feed/pin") { call ->
            val feed = ownFeed(call)
            val feeds = BackendServer.table("feeds")
            synchronized(feeds) {
                val top = feeds.values.map { it as JsonObject }.filter { it.text("creatorId") == call.userId }
                    .maxOfOrNull { it.text("pinOrder")?.toIntOrNull() ?: 0 } ?: 0
                feeds[feed.text("feedId")!!] = JsonObject(feed + ("pinOrder" to JsonPrimitive(top + 1)))
            }
            null
        }
        BackendServer.on("POST", "/api/app/v1/feed/unpin") { call ->
            val feed = ownFeed(call)
            BackendServer.table("feeds")[feed.text("feedId")!!] = JsonObject(feed - "pinOrder")
            null
        }

        // Deleting one's own feed removes it, so no list and no detail gives it any more.
        BackendServer.on("POST", "/api/app/v1/feed/delete") { call ->
            BackendServer.table("feeds").remove(ownFeed(call).text("feedId")!!)
            null
        }

        // Not interested: the caller's recommendations leave the feed out (feed/recommend/list).
        BackendServer.on("POST", "/api/app/v1/feed/recommend/notInterested/submit") { call ->
            BackendServer.table("notInterested")["${call.userId}>${feed(call).text("feedId")}"] = JsonPrimitive(true)
            null
        }

        // The download link of a feed: its video's address.
        BackendServer.on("GET", "/api/app/v1/feed/download/get") { call ->
            val url = ((feed(call)["content"] as? JsonObject)?.get("url") as? JsonPrimitive)?.content
                ?: throw BackendServer.Failure(404, "视频不存在")
            buildJsonObject { put("downloadUrl", url) }
        }

        // A concept's creator moves a feed of the concept into its master list (主次元) or out of it
        // into the co-feeds (小剧场), as ConceptEndpoints lists them (inMaster), or out of the concept altogether.
        BackendServer.on("POST", "/api/app/v1/feed/remove-to-master") { call ->
            val conceptId = ownConcept(call)
            val feed = feed(call)
            if (conceptId !in relatedIds(feed)) throw BackendServer.Failure(404, "作品不在该次元中")
            BackendServer.table("conceptMaster")["$conceptId>${feed.text("feedId")}"] = JsonPrimitive(true)
            null
        }
        BackendServer.on("POST", "/api/app/v1/feed/remove-from-master") { call ->
            val conceptId = ownConcept(call)
            val feed = feed(call)
            if (!inMaster(conceptId, feed)) throw BackendServer.Failure(404, "作品不在主次元中")
            BackendServer.table("conceptMaster")["$conceptId>${feed.text("feedId")}"] = JsonPrimitive(false)
            null
        }
        BackendServer.on("POST", "/api/app/v1/feed/remove-concept") { call ->
            val conceptId = ownConcept(call)
            val feed = feed(call)
            val feedId = feed.text("feedId")!!
            val related = feed["related"] as? JsonObject ?: JsonObject(emptyMap())
            val concepts = (related["concepts"] as? JsonArray).orEmpty()
            val kept = concepts.filter { ((it as? JsonObject)?.get("conceptId") as? JsonPrimitive)?.content != conceptId }
            if (kept.size == concepts.size) throw BackendServer.Failure(404, "作品不在该次元中")
            BackendServer.table("feeds")[feedId] = JsonObject(feed + ("related" to JsonObject(related + ("concepts" to JsonArray(kept)))))
            BackendServer.table("conceptMaster").remove("$conceptId>$feedId")
            null
        }
    }
}
