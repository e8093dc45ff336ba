// Stands in for the app's backend endpoints (see BackendServer); each part adds its own here.
package backend

import java.security.SecureRandom
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object AppEndpoints {
    private val random = SecureRandom()

    /** A kept feed as the FeedDetail the app reads, with the caller's like and concept follows. */
    fun feedDetail(call: BackendServer.Call, feed: JsonObject): JsonObject {
        val id = (feed["feedId"] as JsonPrimitive).content
        val creatorId = (feed["creatorId"] as JsonPrimitive).content
        val related = feed["related"] as? JsonObject
        val posted = (related?.get("concepts") as? JsonArray).orEmpty().mapNotNull { ((it as? JsonObject)?.get("conceptId") as? JsonPrimitive)?.content }
        return JsonObject(feed + mapOf(
            "status" to JsonPrimitive(1), "isDeleted" to JsonPrimitive(0),
            "type" to (feed["type"] ?: JsonPrimitive(1)), "title" to (feed["title"] ?: JsonPrimitive("")),
            "creator" to (BackendServer.table("users")[creatorId] ?: buildJsonObject { put("userId", creatorId) }),
            "related" to JsonObject(related.orEmpty() + ("concepts" to JsonArray(posted.mapNotNull { BackendServer.table("concepts")[it] as? JsonObject }.map { concept ->
                JsonObject(concept + ("follow" to buildJsonObject { put("status", if (BackendServer.table("conceptFollows").containsKey("${call.userId}>${(concept["conceptId"] as? JsonPrimitive)?.content}")) 1 else 0) }))
            }))),
            "like" to buildJsonObject {
                put("likeStatus", if (BackendServer.table("feedLikes").containsKey("${call.userId}>$id")) 1 else 0)
                put("belikeCount", BackendServer.table("feedLikes").keys.count { it.endsWith(">$id") })
            },
            "comment" to buildJsonObject { put("commentCount", BackendServer.table("comments").keys.count { it.startsWith("$id/") }) },
        ))
    }

    /** A login of the number: a new number registers; the token is a new session of the user. */
    private fun login(phone: String): JsonObject {
        val users = BackendServer.table("userByPhone")
        val isRegister = users[phone] == null
        val userId = (users.getOrPut(phone) { JsonPrimitive(UUID.randomUUID().toString()) } as JsonPrimitive).content
        val token = UUID.randomUUID().toString()
        BackendServer.table("sessions")[token] = JsonPrimitive(userId)
        return buildJsonObject { put("token", token); put("userId", userId); put("isRegister", isRegister) }
    }

    /**
     * The posted type label as the server keeps it (id and name): the built-in types are posted by id
     * ("1" 角色, "2" 世界), a custom one by its name (its id is the name).
     */
    private fun typeLabel(body: JsonObject): Map<String, JsonObject> {
        val posted = body["typeLabel"] as? JsonObject ?: return emptyMap()
        val id = (posted["id"] as? JsonPrimitive)?.content
        val name = (posted["name"] as? JsonPrimitive)?.content ?: mapOf("1" to "角色", "2" to "世界")[id] ?: return emptyMap()
        return mapOf("typeLabel" to buildJsonObject { put("id", id ?: name); put("name", name) })
    }

    fun install() {
        FeedEndpoints.install()
        CommentEndpoints.install()
        ConceptEndpoints.install()
        ImageTaskEndpoints.install()
        OnboardEndpoints.install()
        ContributionEndpoints.install()
        ShareEndpoints.install()
        ProfileEndpoints.install()
        RemoteConfigEndpoints.install()
        // Creating AI videos and the drafts they give; uploads (credentials, object store).
        AiVideoEndpoints.install()
        UploadEndpoints.install()

        // Push registration (PushNotificationService.syncRegistrationId): one device per account.
        BackendServer.on("POST", "/api/app/v1/push/save-device") { call ->
            val deviceId = call.text("deviceId")
            if (deviceId.isNullOrEmpty()) throw BackendServer.Failure(400, "deviceId is required")
            BackendServer.table("devices")[call.userId.ifEmpty { "guest" }] = buildJsonObject {
                put("platform", call.text("platform"))
                put("deviceId", deviceId)
                put("version", call.text("version"))
            }
            null
        }

        // Phone login, step 1: a new code for the number; the "sms" table is the phone's inbox.
        BackendServer.on("POST", "/api/app/v1/user/login/phone/verify_code/send") { call ->
            val phone = call.text("phoneNumber")
            if (phone.isNullOrEmpty()) throw BackendServer.Failure(400, "phoneNumber is required")
            val requestId = UUID.randomUUID().toString()
            val code = String.format("%06d", random.nextInt(1_000_000))
            BackendServer.table("sms")[phone] = buildJsonObject { put("requestId", requestId); put("code", code) }
            buildJsonObject { put("requestId", requestId) }
        }

        // Phone login, step 2: the code sent for this request logs in (a new number registers).
        BackendServer.on("POST", "/api/app/v1/user/login/phone/verify_code") { call ->
            val phone = call.text("phoneNumber").orEmpty()
            val sent = BackendServer.table("sms")[phone] as? kotlinx.serialization.json.JsonObject
            if (sent == null || (sent["requestId"] as JsonPrimitive).content != call.text("requestId") ||
                (sent["code"] as JsonPrimitive).content != call.text("verifyCode")) {
                throw BackendServer.Failure(400, "验证码错误")
            }
            BackendServer.table("sms").remove(phone)
            login(phone)
        }

        // One-click login: the carrier's token (the number-auth SDK's) names the SIM's number, as the
        // carrier's gateway would tell; that number logs in as with a code. A token without one fails.
        BackendServer.on("POST", "/api/app/v1/user/login/one-click") { call ->
            val phone = runCatching { String(java.util.Base64.getUrlDecoder().decode(call.text("accessToken").orEmpty())) }
                .getOrNull()?.substringBefore(':', "")?.takeIf { Regex("^1[3-9]\\d{9}$").matches(it) }
                ?: throw BackendServer.Failure(400, "无法获取本机号码，请使用验证码登录")
            login(phone)
        }

        // Concept search (app.search.SearchViewModel): the concepts held in table("concepts") (by
        // id, each a ConceptDetail) whose name holds the keyword, newest first, a page at a time.
        BackendServer.on("POST", "/api/app/v1/concept/search") { call ->
            val keyword = ((call.field("cond") as? JsonObject)?.get("keyword") as? JsonPrimitive)?.content.orEmpty()
            val pageNo = call.text("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
            val found = BackendServer.table("concepts").values.map { it as JsonObject }
                .filter { (it["name"] as? JsonPrimitive)?.content.orEmpty().contains(keyword, ignoreCase = true) }
                .sortedByDescending { (it["createdAt"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
            buildJsonObject {
                put("cursor", (pageNo + 1).toString())
                put("hasMore", found.size > pageNo * pageSize)
                put("nextPageNo", pageNo + 1)
                put("list", JsonArray(found.drop((pageNo - 1) * pageSize).take(pageSize)))
            }
        }

        // The concept picker (ConceptSelectionViewModel): recommend pages through every concept in
        // table("concepts"), newest first; user-concept/my/list through those the caller created;
        // follow/concept/my/list (below, with follow-concept) through those the caller follows; each
        // concept carries the caller's follow status (conceptPage). Page 0 (RecommendRepository's) is the first.
        fun concepts() = BackendServer.table("concepts").values.map { it as JsonObject }
        BackendServer.on("POST", "/api/app/v1/concept/recommend") { call -> conceptPage(call, concepts(), call.text("scene") == "TopPicked") }
        // The create form (selroza/createinfo): concept/create keeps the posted fields in
        // table("concepts") under a new conceptId with the caller as creator; concept/edit overwrites
        // the posted fields of a concept the caller created; concept/detail gives one back with the
        // caller's follow status, its creator and its fan count.
        BackendServer.on("POST", "/api/app/v1/concept/create") { call ->
            if (call.text("name").isNullOrBlank() || call.text("avatar").isNullOrBlank()) throw BackendServer.Failure(400, "name and avatar are required")
            val conceptId = UUID.randomUUID().toString()
            val now = JsonPrimitive(System.currentTimeMillis())
            BackendServer.table("concepts")[conceptId] = JsonObject((call.body as JsonObject) + typeLabel(call.body as JsonObject) + mapOf(
                "conceptId" to JsonPrimitive(conceptId), "creatorId" to JsonPrimitive(call.userId), "editorId" to JsonPrimitive(call.userId),
                "versionId" to JsonPrimitive("1"), "status" to JsonPrimitive(1), "isDeleted" to JsonPrimitive(0), "createdAt" to now, "editAt" to now))
            buildJsonObject { put("conceptId", conceptId) }
        }
        BackendServer.on("POST", "/api/app/v1/concept/edit") { call ->
            val conceptId = call.text("conceptId").orEmpty()
            val concept = BackendServer.table("concepts")[conceptId] as? JsonObject ?: throw BackendServer.Failure(404, "no such concept")
            if ((concept["creatorId"] as? JsonPrimitive)?.content != call.userId) throw BackendServer.Failure(403, "not the creator")
            BackendServer.table("concepts")[conceptId] = JsonObject(concept + (call.body as JsonObject) + typeLabel(call.body as JsonObject) + ("editAt" to JsonPrimitive(System.currentTimeMillis())))
            buildJsonObject { put("conceptId", conceptId) }
        }
        BackendServer.on("GET", "/api/app/v1/concept/detail") { call ->
            val conceptId = call.text("conceptId").orEmpty()
            val concept = BackendServer.table("concepts")[conceptId] as? JsonObject ?: throw BackendServer.Failure(404, "no such concept")
            val follows = BackendServer.table("conceptFollows")
            val followed = follows.containsKey("${call.userId}>$conceptId")
            // The creator's profile and the fan count (the concept's followers) come with it.
            val creatorId = (concept["creatorId"] as? JsonPrimitive)?.content.orEmpty()
            val counter = listOf("belikeCount", "playCount", "contributorCount", "feedCount").associateWith { JsonPrimitive(0) } +
                (concept["counter"] as? JsonObject).orEmpty() + ("fanCount" to JsonPrimitive(follows.keys.count { it.endsWith(">$conceptId") }))
            JsonObject(concept + mapOf(
                "follow" to buildJsonObject { put("status", if (followed) 1 else 0) },
                "creator" to (BackendServer.table("users")[creatorId] ?: buildJsonObject { put("userId", creatorId) }),
                "counter" to JsonObject(counter)))
        }
        BackendServer.on("POST", "/api/app/v1/concept/user-concept/my/list") { call ->
            conceptPage(call, concepts().filter { (it["creatorId"] as? JsonPrimitive)?.content == call.userId })
        }

        // Publishing a video (a1.y2_2 kind 28): the posted feed is kept in table("feeds") under its
        // feedId (a new one unless an existing feed is edited), with its creator.
        BackendServer.on("POST", "/api/app/v1/feed/publish") { call ->
            val content = call.field("content") as? JsonObject
            if ((content?.get("url") as? JsonPrimitive)?.content.isNullOrEmpty()) throw BackendServer.Failure(400, "content.url is required")
            val feedId = call.text("feedId") ?: UUID.randomUUID().toString()
            val published = (BackendServer.table("feeds")[feedId] as? JsonObject)?.get("publishTime") ?: JsonPrimitive(System.currentTimeMillis())
            BackendServer.table("feeds")[feedId] = JsonObject((call.body as JsonObject) + mapOf(
                "feedId" to JsonPrimitive(feedId), "creatorId" to JsonPrimitive(call.userId), "publishTime" to published))
            buildJsonObject { put("feedId", feedId) }
        }

        // The recommended feeds (the home feed, FeedLoadContinuation): every published feed in
        // table("feeds"), newest first, as the FeedDetail the app reads (feedDetail); the cursor is the
        // count already given.
        BackendServer.on("POST", "/api/app/v1/feed/recommend/list") { call ->
            val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
            val given = call.text("cursor")?.toIntOrNull() ?: 0
            // The 关注 page (scene FollowingPage) holds only the feeds of users the caller follows;
            // a feed the caller marked not interested (FeedEndpoints) is left out.
            val following = call.text("scene") == "FollowingPage"
            val all = BackendServer.table("feeds").values.map { it as JsonObject }
                .filter { !following || BackendServer.table("userFollows").containsKey("${call.userId}>${(it["creatorId"] as JsonPrimitive).content}") }
                .filter { !BackendServer.table("notInterested").containsKey("${call.userId}>${(it["feedId"] as JsonPrimitive).content}") }
                .sortedByDescending { (it["publishTime"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
            val page = all.drop(given).take(pageSize)
            buildJsonObject {
                put("cursor", (given + page.size).toString())
                put("hasMore", given + page.size < all.size)
                put("list", JsonArray(page.map { feedDetail(call, it) }))
            }
        }

        // Video search (the search page's works tab, VideoSearchListViewModel): the published feeds whose
        // title or desc holds cond.keyword, newest first, page pageNo of pageSize; the session id is
        // kept across pages (a new one for page 1 without one).
        BackendServer.on("POST", "/api/app/v1/feed/recommend/search") { call ->
            val keyword = ((call.field("cond") as? JsonObject)?.get("keyword") as? JsonPrimitive)?.content.orEmpty()
            val pageNo = call.text("pageNo")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
            val found = BackendServer.table("feeds").values.map { it as JsonObject }
                .filter { feed -> listOf("title", "desc").any { (feed[it] as? JsonPrimitive)?.content.orEmpty().contains(keyword) } }
                .sortedByDescending { (it["publishTime"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
            val page = found.drop((pageNo - 1) * pageSize).take(pageSize)
            buildJsonObject {
                put("sessionId", call.text("sessionId") ?: UUID.randomUUID().toString())
                put("cursor", ((pageNo - 1) * pageSize + page.size).toString())
                put("hasMore", pageNo * pageSize < found.size)
                put("nextPageNo", pageNo + 1)
                put("list", JsonArray(page.map { feedDetail(call, it) }))
            }
        }

        // Liking a feed (FeedActionHandler's like kind): table("feedLikes") holds liker>feedId.
        for ((path, like) in listOf("/api/app/v1/like/like-feed" to true, "/api/app/v1/like/unlike-feed" to false)) {
            BackendServer.on("POST", path) { call ->
                val feedId = call.text("feedId")
                if (feedId == null || BackendServer.table("feeds")[feedId] == null) throw BackendServer.Failure(404, "作品不存在")
                if (like && BackendServer.table("feedLikes").put("${call.userId}>$feedId", JsonPrimitive(true)) == null) {
                    val creator = ((BackendServer.table("feeds")[feedId] as JsonObject)["creatorId"] as? JsonPrimitive)?.content
                    CommentEndpoints.notify(creator, call.userId, 3, "赞了你的作品", buildJsonObject { put("feedId", feedId) })
                }
                if (!like) BackendServer.table("feedLikes").remove("${call.userId}>$feedId")
                null
            }
        }

        // A play of a feed (ReportFeedPlayTask, once per play start): its counter.playCount grows by one.
        BackendServer.on("POST", "/api/app/v1/feed/play/report") { call ->
            val feeds = BackendServer.table("feeds")
            synchronized(feeds) {
                val feedId = call.text("feedId").orEmpty()
                val feed = feeds[feedId] as? JsonObject ?: throw BackendServer.Failure(404, "作品不存在")
                val counter = (feed["counter"] as? JsonObject).orEmpty()
                val plays = ((counter["playCount"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L) + 1
                feeds[feedId] = JsonObject(feed + ("counter" to JsonObject(mapOf("shareCount" to JsonPrimitive(0), "remixCount" to JsonPrimitive(0)) +
                    counter + ("playCount" to JsonPrimitive(plays)))))
            }
            null
        }

        // A video prompt for a character (CreationViewModel's inspiration): the newest description
        // published (feed/publish) with a concept of that name, the name made the "%s" the app puts
        // the character's mention in; 404 while nothing was published with it.
        BackendServer.on("POST", "/api/app/v1/onboard/video-prompts") { call ->
            val name = call.text("name")
            if (name.isNullOrEmpty()) throw BackendServer.Failure(400, "name is required")
            val desc = BackendServer.table("feeds").values.map { it as JsonObject }
                .filter { feed -> ((feed["related"] as? JsonObject)?.get("concepts") as? JsonArray).orEmpty().any { concept ->
                    val id = ((concept as? JsonObject)?.get("conceptId") as? JsonPrimitive)?.content
                    val known = (BackendServer.table("concepts")[id.orEmpty()] as? JsonObject)?.get("name") ?: (concept as? JsonObject)?.get("name")
                    (known as? JsonPrimitive)?.content == name
                } }
                .sortedByDescending { (it["publishTime"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
                .firstNotNullOfOrNull { (it["desc"] as? JsonPrimitive)?.content?.takeIf(String::isNotBlank) }
                ?: throw BackendServer.Failure(404, "暂无灵感")
            buildJsonObject { put("prompt", if (name in desc) desc.replaceFirst(name, "%s") else "%s $desc") }
        }

        // User search (app.feed.actions.SearchViewModel): the users in table("users") (by id, each a
        // UserDetail) whose nickname holds the keyword, a page at a time, with the caller's follow of each (mutual when followed back).
        BackendServer.on("POST", "/api/app/v1/user/search/list") { call ->
            val keyword = ((call.field("cond") as? JsonObject)?.get("keyword") as? JsonPrimitive)?.content.orEmpty()
            val pageNo = call.text("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
            val found = BackendServer.table("users").values.map { it as JsonObject }
                .filter { (it["nickname"] as? JsonPrimitive)?.content.orEmpty().contains(keyword) }
                .sortedBy { (it["userId"] as JsonPrimitive).content }
            val follows = BackendServer.table("userFollows")
            buildJsonObject {
                put("cursor", (pageNo + 1).toString())
                put("hasMore", found.size > pageNo * pageSize)
                put("nextPageNo", pageNo + 1)
                put("list", JsonArray(found.drop((pageNo - 1) * pageSize).take(pageSize).map { user ->
                    val id = (user["userId"] as JsonPrimitive).content
                    JsonObject(user + ("follow" to buildJsonObject {
                        put("status", if (follows.containsKey("${call.userId}>$id")) 1 else 0)
                        put("mutual", follows.containsKey("${call.userId}>$id") && follows.containsKey("$id>${call.userId}"))
                    }))
                }))
            }
        }

        // Following a user (ProfileService, the search list): table("userFollows") holds follower>followee.
        for ((path, follow) in listOf("/api/app/v1/follow/follow-user" to true, "/api/app/v1/follow/unfollow-user" to false)) {
            BackendServer.on("POST", path) { call ->
                val followee = call.text("followeeId")
                if (followee == null || BackendServer.table("users")[followee] == null) throw BackendServer.Failure(404, "用户不存在")
                if (follow && BackendServer.table("userFollows").put("${call.userId}>$followee", JsonPrimitive(true)) == null) {
                    CommentEndpoints.notify(followee, call.userId, 4, "关注了你", buildJsonObject { put("followerId", call.userId) })
                }
                if (!follow) BackendServer.table("userFollows").remove("${call.userId}>$followee")
                null
            }
        }

        // Following a concept (FollowConceptService): table("conceptFollows") holds follower>conceptId.
        for ((path, follow) in listOf("/api/app/v1/follow/follow-concept" to true, "/api/app/v1/follow/unfollow-concept" to false)) {
            BackendServer.on("POST", path) { call ->
                val concept = call.text("followeeId")
                if (concept == null || BackendServer.table("concepts")[concept] == null) throw BackendServer.Failure(404, "次元不存在")
                if (follow) BackendServer.table("conceptFollows")["${call.userId}>$concept"] = JsonPrimitive(true)
                else BackendServer.table("conceptFollows").remove("${call.userId}>$concept")
                null
            }
        }

        // The concepts a user follows (FollowConceptViewModel): the caller's own list, or followerId's,
        // by concept id, a page at a time, each with the caller's follow of it.
        for (path in listOf("/api/app/v1/follow/concept/my/list", "/api/app/v1/follow/concept/list")) {
            BackendServer.on("POST", path) { call ->
                val follower = if (path.endsWith("/my/list")) call.userId else call.text("followerId").orEmpty()
                val pageNo = call.text("pageNo")?.toIntOrNull() ?: 1
                val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
                val follows = BackendServer.table("conceptFollows")
                val found = BackendServer.table("concepts").entries.filter { follows.containsKey("$follower>${it.key}") }
                    .sortedBy { it.key }.map { it.value as JsonObject }
                buildJsonObject {
                    put("cursor", (pageNo + 1).toString())
                    put("hasMore", found.size > pageNo * pageSize)
                    put("nextPageNo", pageNo + 1)
                    put("list", JsonArray(found.drop((pageNo - 1) * pageSize).take(pageSize).map { concept ->
                        val id = (concept["conceptId"] as JsonPrimitive).content
                        JsonObject(concept + ("follow" to buildJsonObject { put("status", if (follows.containsKey("${call.userId}>$id")) 1 else 0) }))
                    }))
                }
            }
        }

        // A report (app.feed.AppTask kind 5): kept in table("reports") with its reporter.
        BackendServer.on("POST", "/api/app/v1/feedback/submit") { call ->
            if (call.text("targetId").isNullOrEmpty() || call.text("causeId") == null) throw BackendServer.Failure(400, "targetId and causeId are required")
            BackendServer.table("reports")[UUID.randomUUID().toString()] = JsonObject((call.body as JsonObject) + mapOf(
                "reporterId" to JsonPrimitive(call.userId)))
            null
        }
    }

    /** A page (pageNo, pageSize) of [concepts], newest first, each with the caller's follow status. */
    fun conceptPage(call: BackendServer.Call, concepts: List<JsonObject>, cursorPaging: Boolean = false): JsonObject {
        // With cursorPaging (recommend's top picks, BannerViewModel) a cursor this page handed out (the next
        // page's number) goes before pageNo, and the last page hands out none.
        val posted = if (cursorPaging) call.text("cursor")?.toIntOrNull() else null
        val pageNo = (posted ?: call.text("pageNo")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
        val sorted = concepts.sortedByDescending { (it["createdAt"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L }
        return buildJsonObject {
            put("cursor", if (cursorPaging && sorted.size <= pageNo * pageSize) null else (pageNo + 1).toString())
            put("hasMore", sorted.size > pageNo * pageSize)
            put("nextPageNo", pageNo + 1)
            put("list", JsonArray(sorted.drop((pageNo - 1) * pageSize).take(pageSize).map { concept ->
                val followed = BackendServer.table("conceptFollows").containsKey("${call.userId}>${(concept["conceptId"] as? JsonPrimitive)?.content}")
                JsonObject(concept + ("follow" to buildJsonObject { put("status", if (followed) 1 else 0) }))
            }))
        }
    }
}
