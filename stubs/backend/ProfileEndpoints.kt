// Stands in for the app's profile backend (see BackendServer): profiles with their counts, the profile
// save, a user's works and liked feeds, a user's concepts and the follow and fan lists, from the
// tables the other endpoints fill (users, feeds, feedLikes, userFollows, concepts, conceptFollows).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ProfileEndpoints {
    private fun text(json: JsonObject, name: String) = (json[name] as? JsonPrimitive)?.content

    /** The user's counts as the app reads them (UserCounter). */
    private fun counter(userId: String): JsonObject {
        val follows = BackendServer.table("userFollows").keys
        val feeds = BackendServer.table("feeds").values.map { it as JsonObject }
        val likes = BackendServer.table("feedLikes").keys
        fun likesOf(feed: JsonObject) = likes.count { it.endsWith(">" + text(feed, "feedId")) }
        val own = BackendServer.table("concepts").values.map { it as JsonObject }.filter { text(it, "creatorId") == userId }.mapNotNull { text(it, "conceptId") }.toSet()
        // Likes on other users' works that feature a concept this user created (贡献值).
        val coLikes = feeds.filter { text(it, "creatorId") != userId }.filter { feed ->
            FeedEndpoints.relatedIds(feed).any { it in own }
        }.sumOf(::likesOf)
        return buildJsonObject {
            put("fanCount", follows.count { it.endsWith(">$userId") })
            put("followUserCount", follows.count { it.startsWith("$userId>") })
            put("followConceptCount", BackendServer.table("conceptFollows").keys.count { it.startsWith("$userId>") })
            put("belikeCount", feeds.filter { text(it, "creatorId") == userId }.sumOf(::likesOf))
            put("coVideoBelikeCount", coLikes)
        }
    }

    /** The user's record (just its id until it has one) with its counts and the caller's follow of it. */
    private fun profile(call: BackendServer.Call, userId: String, user: JsonObject?): JsonObject {
        val follows = BackendServer.table("userFollows")
        return JsonObject((user ?: buildJsonObject { put("userId", userId) }) + mapOf(
            "counter" to counter(userId),
            "follow" to buildJsonObject {
                put("status", if (follows.containsKey("${call.userId}>$userId")) 1 else 0)
                put("mutual", follows.containsKey("${call.userId}>$userId") && follows.containsKey("$userId>${call.userId}"))
            },
        ))
    }

    /** Page pageNo (from 1) of pageSize [items]; the cursor is the count already given. */
    private fun page(call: BackendServer.Call, items: List<JsonElement>): JsonObject {
        val pageNo = call.text("pageNo")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
        val shown = items.drop((pageNo - 1) * pageSize).take(pageSize)
        return buildJsonObject {
            put("cursor", ((pageNo - 1) * pageSize + shown.size).toString())
            put("hasMore", pageNo * pageSize < items.size)
            put("nextPageNo", pageNo + 1)
            put("list", JsonArray(shown))
        }
    }

    private fun newestFeeds(filter: (JsonObject) -> Boolean) = BackendServer.table("feeds").values.map { it as JsonObject }
        .filter(filter).sortedByDescending { text(it, "publishTime")?.toLongOrNull() ?: 0L }

    /** The users [ids] as the follow lists show them, each with the caller's follow of it. */
    private fun users(call: BackendServer.Call, ids: List<String>) = ids.sorted().map { id ->
        profile(call, id, BackendServer.table("users")[id] as? JsonObject)
    }

    fun install() {
        // Profiles (ProfileViewModel, the profile tab and profile/detail): the caller's own, or another
        // user's (404 when the user has no record).
        BackendServer.on("GET", "/api/app/v1/user/profile/my") { call ->
            if (call.userId.isEmpty()) throw BackendServer.Failure(401, "请先登录")
            // A token the server did not issue for this user (or no longer holds) is an expired session.
            val session = BackendServer.table("sessions")[call.headers["x-token"].orEmpty()] as? JsonPrimitive
            if (session?.content != call.userId) throw BackendServer.Failure(401, "登录已过期，请重新登录")
            profile(call, call.userId, BackendServer.table("users")[call.userId] as? JsonObject)
        }
        BackendServer.on("GET", "/api/app/v1/user/profile") { call ->
            val id = call.text("userId").orEmpty()
            profile(call, id, BackendServer.table("users")[id] as? JsonObject ?: throw BackendServer.Failure(404, "用户不存在"))
        }

        // The profile save (ProfileEditViewModel, SaveUserProfileRequest): the posted fields replace the
        // caller's own in table("users"); the nickname is required.
        BackendServer.on("POST", "/api/app/v1/user/profile/save") { call ->
            if (call.userId.isEmpty()) throw BackendServer.Failure(401, "请先登录")
            if (call.text("nickname").isNullOrBlank()) throw BackendServer.Failure(400, "nickname is required")
            val users = BackendServer.table("users")
            val posted = (call.body as JsonObject).filterValues { it !is kotlinx.serialization.json.JsonNull }
            val saved = JsonObject((users[call.userId] as? JsonObject).orEmpty() + posted + ("userId" to JsonPrimitive(call.userId)))
            users[call.userId] = saved
            saved
        }

        // A user's works (the profile's 作品 page): the caller's own, or creatorId's, newest first.
        BackendServer.on("POST", "/api/app/v1/feed/my-feeds") { call ->
            page(call, newestFeeds { text(it, "creatorId") == call.userId }.map { AppEndpoints.feedDetail(call, it) })
        }
        BackendServer.on("POST", "/api/app/v1/feed/user-feeds") { call ->
            val creator = call.text("creatorId").orEmpty()
            page(call, newestFeeds { text(it, "creatorId") == creator }.map { AppEndpoints.feedDetail(call, it) })
        }

        // The feeds the caller liked (the profile's 赞过 page), newest first.
        BackendServer.on("POST", "/api/app/v1/like/feed/liked/list/my") { call ->
            val liked = BackendServer.table("feedLikes").keys
            page(call, newestFeeds { "${call.userId}>${text(it, "feedId")}" in liked }.map { AppEndpoints.feedDetail(call, it) })
        }


        // The follow lists (FollowListViewModel): whom the caller (my) or followerId follows, and who
        // follows the caller (fan/my) or userId (fan), by user id.
        fun following(follower: String) = BackendServer.table("userFollows").keys.filter { it.startsWith("$follower>") }.map { it.substringAfter('>') }
        fun fans(followee: String) = BackendServer.table("userFollows").keys.filter { it.endsWith(">$followee") }.map { it.substringBefore('>') }
        BackendServer.on("POST", "/api/app/v1/follow/user/my/list") { call -> page(call, users(call, following(call.userId))) }
        BackendServer.on("POST", "/api/app/v1/follow/user/list") { call -> page(call, users(call, following(call.text("followerId").orEmpty()))) }
        BackendServer.on("POST", "/api/app/v1/follow/user/fan/my/list") { call -> page(call, users(call, fans(call.userId))) }
        BackendServer.on("POST", "/api/app/v1/follow/user/fan/list") { call -> page(call, users(call, fans(call.text("userId").orEmpty()))) }
    }
}
