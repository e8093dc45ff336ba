// Stands in for the app's backend: comments, their likes, the message centre and the report reasons (see BackendServer).
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Comments live in table("comments") as the CommentDetail the app reads, under
 * "<feedId>/<order>/<commentId>" (so a feed's comment count is its keys); a reply (level 2) keeps
 * its thread's main comment as parentId/rootId. Likes are "user>commentId" in table("commentLikes").
 * What happens to a user's work (a comment, a reply, a like, a follow) becomes a message in
 * table("messages") under "<receiverId>/<order>/<messageId>": type 3 like, 4 follow, 5 comment
 * (the like/follow tab), any other type the system tab.
 */
object CommentEndpoints {
    private const val PAGE_SIZE = 20
    private val likeFollowTypes = setOf(3, 4, 5)

    private fun comments() = BackendServer.table("comments")

    private fun str(obj: JsonObject?, name: String) = (obj?.get(name) as? JsonPrimitive)?.content

    private fun user(id: String): JsonObject = BackendServer.table("users")[id] as? JsonObject ?: buildJsonObject { put("userId", id) }

    /** The entry of [commentId]: its key and detail. */
    private fun find(commentId: String) = comments().entries.firstOrNull { it.key.endsWith("/$commentId") }

    private fun store(feedId: String, detail: JsonObject) {
        val table = comments()
        synchronized(table) {
            table["$feedId/${table.keys.count { it.startsWith("$feedId/") }.toString().padStart(9, '0')}/${str(detail, "commentId")}"] = detail
        }
    }

    /** [comment] as the caller sees it: its like status and count, and (a main comment) its replies, newest first. */
    private fun view(call: BackendServer.Call, feedId: String, comment: JsonObject): JsonObject {
        val id = str(comment, "commentId").orEmpty()
        val likes = BackendServer.table("commentLikes")
        val like = buildJsonObject {
            put("likeStatus", if (likes.containsKey("${call.userId}>$id")) 1 else 0)
            put("belikeCount", likes.keys.count { it.endsWith(">$id") })
        }
        if (str(comment, "level") != "1") return JsonObject(comment + ("like" to like))
        val replies = comments().entries.filter { it.key.startsWith("$feedId/") }.sortedByDescending { it.key }
            .map { it.value as JsonObject }.filter { str(it, "level") != "1" && str(it, "rootId") == id }
        return JsonObject(comment + mapOf("like" to like, "commentCount" to JsonPrimitive(replies.size),
            "headChilds" to JsonArray(replies.map { view(call, feedId, it) })))
    }

    /** The feed's main comments, newest first. */
    private fun mainComments(feedId: String) = comments().entries.filter { it.key.startsWith("$feedId/") }.sortedByDescending { it.key }
        .map { it.value as JsonObject }.filter { str(it, "level") == "1" }

    private fun page(call: BackendServer.Call, feedId: String, all: List<JsonObject>, given: Int, pageSize: Int): JsonObject {
        val page = all.drop(given).take(pageSize)
        return buildJsonObject {
            put("nextPageNo", (call.text("pageNo")?.toIntOrNull() ?: 0) + 1)
            put("cursor", (given + page.size).toString())
            put("hasMore", given + page.size < all.size)
            put("list", JsonArray(page.map { view(call, feedId, it) }))
        }
    }

    /**
     * The posted mentions (CommentRelated: the ids of the @concepts and @users) as the comment shows them
     * (CommentRelatedDetail): each id's concept (id, name, avatar) or user from the tables.
     */
    private fun related(posted: kotlinx.serialization.json.JsonElement): JsonObject {
        fun ids(name: String) = ((posted as? JsonObject)?.get(name) as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content }
        return buildJsonObject {
            put("atConcepts", JsonArray(ids("atConcepts").map { id ->
                val concept = BackendServer.table("concepts")[id] as? JsonObject
                buildJsonObject { put("conceptId", id); str(concept, "name")?.let { put("name", it) }; str(concept, "avatar")?.let { put("avatar", it) } }
            }))
            put("atUsers", JsonArray(ids("atUsers").map(::user)))
        }
    }

    /** A comment whose text holds a word of table("auditWords") (its keys) fails the content audit (code 603). */
    private fun audit(content: JsonObject) {
        val text = str(content, "text").orEmpty()
        val refused = BackendServer.table("auditWords").keys.firstOrNull { it in text } ?: return
        throw BackendServer.Failure(ImageTaskEndpoints.AUDIT_FAILED, "评论包含违规内容「$refused」，请修改后重试")
    }

    /** A message to [receiver] about [sender]'s act (none to oneself). */
    fun notify(receiver: String?, sender: String, type: Int, text: String, content: JsonObject) {
        if (receiver.isNullOrEmpty() || receiver == sender) return
        val messages = BackendServer.table("messages")
        val messageId = UUID.randomUUID().toString()
        synchronized(messages) {
            messages["$receiver/${messages.keys.count { it.startsWith("$receiver/") }.toString().padStart(9, '0')}/$messageId"] = buildJsonObject {
                put("messageId", messageId); put("receiverId", receiver); put("triggerId", sender); put("type", type)
                put("title", str(user(sender), "nickname") ?: sender); put("text", text); put("content", content)
                put("readStatus", 0); put("createdAt", System.currentTimeMillis())
            }
        }
    }

    fun install() {
        // A comment on a feed (CommentInputViewModel.submit without a reply target); its feed's creator is told.
        BackendServer.on("POST", "/api/app/v1/comment/comment-feed") { call ->
            val feedId = call.text("feedId") ?: throw BackendServer.Failure(400, "feedId is required")
            val content = call.field("content") as? JsonObject ?: throw BackendServer.Failure(400, "content is required")
            audit(content)
            val commentId = UUID.randomUUID().toString()
            val detail = buildJsonObject {
                put("commentId", commentId); put("creatorId", call.userId); put("type", 1); put("parentId", ""); put("parentOwnerId", "")
                put("level", 1); put("content", content); put("rootId", commentId); put("rootOwnerId", call.userId); put("status", 1)
                put("isDeleted", 0); put("createdAt", System.currentTimeMillis()); put("commentCount", 0); put("creator", user(call.userId))
                call.field("related")?.let { put("related", related(it)) }
            }
            store(feedId, detail)
            val feed = BackendServer.table("feeds")[feedId] as? JsonObject
            notify(str(feed, "creatorId"), call.userId, 5, str(content, "text").orEmpty(),
                buildJsonObject { put("commentId", commentId); put("feedId", feedId); put("commentText", str(content, "text")) })
            detail
        }

        // A reply (the reply target's comment, replyCommentId): it joins the thread of that comment's
        // main comment, which becomes its parent; the replied comment's creator is told.
        BackendServer.on("POST", "/api/app/v1/comment/comment-reply") { call ->
            val replied = find(call.text("replyCommentId").orEmpty()) ?: throw BackendServer.Failure(404, "评论不存在")
            val content = call.field("content") as? JsonObject ?: throw BackendServer.Failure(400, "content is required")
            audit(content)
            val feedId = replied.key.substringBefore('/')
            val target = replied.value as JsonObject
            val rootId = str(target, "rootId").orEmpty()
            val root = find(rootId)?.value as? JsonObject
            val commentId = UUID.randomUUID().toString()
            val detail = buildJsonObject {
                put("commentId", commentId); put("creatorId", call.userId); put("type", 1); put("parentId", rootId)
                put("parentOwnerId", str(root, "creatorId").orEmpty()); put("level", 2); put("content", content); put("rootId", rootId)
                put("rootOwnerId", str(root, "creatorId").orEmpty()); put("replyCommentId", str(target, "commentId"))
                put("replyCommentCreatorId", str(target, "creatorId")); put("replyCommentCreator", user(str(target, "creatorId").orEmpty()))
                put("status", 1); put("isDeleted", 0); put("createdAt", System.currentTimeMillis()); put("commentCount", 0)
                put("creator", user(call.userId))
                call.field("related")?.let { put("related", related(it)) }
            }
            store(feedId, detail)
            notify(str(target, "creatorId"), call.userId, 5, str(content, "text").orEmpty(), buildJsonObject {
                put("commentId", commentId); put("feedId", feedId); put("commentText", str(target["content"] as? JsonObject, "text"))
                put("replyText", str(content, "text"))
            })
            detail
        }

        // A feed's main comments, newest first, each with its replies; the cursor is the count already given.
        BackendServer.on("GET", "/api/app/v1/comment/feed/comment/list") { call ->
            val feedId = call.text("feedId").orEmpty()
            page(call, feedId, mainComments(feedId), call.text("cursor")?.toIntOrNull() ?: 0, call.text("pageSize")?.toIntOrNull() ?: PAGE_SIZE)
        }

        // A comment link: the page that starts at the thread holding commentId (its main comment).
        BackendServer.on("GET", "/api/app/v1/comment/feed/comment/locate/list") { call ->
            val feedId = call.text("feedId").orEmpty()
            val located = find(call.text("commentId").orEmpty())?.value as? JsonObject
            val all = mainComments(feedId)
            val start = all.indexOfFirst { str(it, "commentId") == str(located, "rootId") }.coerceAtLeast(0)
            page(call, feedId, all, start, PAGE_SIZE)
        }

        // Liking a comment (FeedViewModel's like); a like tells the comment's creator.
        for ((path, like) in listOf("/api/app/v1/like/like-comment" to true, "/api/app/v1/like/unlike-comment" to false)) {
            BackendServer.on("POST", path) { call ->
                val found = find(call.text("commentId").orEmpty()) ?: throw BackendServer.Failure(404, "评论不存在")
                val comment = found.value as JsonObject
                val key = "${call.userId}>${str(comment, "commentId")}"
                val likes = BackendServer.table("commentLikes")
                if (like && likes.put(key, JsonPrimitive(true)) == null) {
                    notify(str(comment, "creatorId"), call.userId, 3, "赞了你的评论", buildJsonObject {
                        put("commentId", str(comment, "commentId")); put("feedId", found.key.substringBefore('/'))
                        put("commentText", str(comment["content"] as? JsonObject, "text"))
                    })
                }
                if (!like) likes.remove(key)
                null
            }
        }

        // The caller's messages: type 2 the like/follow tab, 1 the system tab, 0 all; newest first,
        // a page of 20 after the cursor, with each tab's unread count and newest text. Messages
        // listed in a tab's own list (types 1 and 2) are read from then on.
        BackendServer.on("POST", "/api/app/v1/message/list") { call ->
            val type = call.text("type")?.toIntOrNull() ?: 0
            val given = call.text("cursor")?.toIntOrNull() ?: 0
            val messages = BackendServer.table("messages")
            val mine = messages.entries.filter { it.key.startsWith("${call.userId}/") }.sortedByDescending { it.key }
            fun tab(likeFollow: Boolean) = mine.filter { (str(it.value as JsonObject, "type")?.toIntOrNull() in likeFollowTypes) == likeFollow }
            fun preview(likeFollow: Boolean) = tab(likeFollow).let { list ->
                buildJsonObject {
                    put("unreadCount", list.count { str(it.value as JsonObject, "readStatus") != "1" })
                    put("text", list.firstOrNull()?.let { str(it.value as JsonObject, "text") } ?: "")
                }
            }
            val listed = when (type) { 2 -> tab(true); 1 -> tab(false); else -> mine }
            val page = listed.drop(given).take(PAGE_SIZE)
            val answer = buildJsonObject {
                put("nextPageNo", (call.text("pageNo")?.toIntOrNull() ?: 1) + 1)
                put("cursor", (given + page.size).toString())
                put("hasMore", given + page.size < listed.size)
                put("systemTab", preview(false))
                put("likeTab", preview(true))
                put("list", JsonArray(page.map { it.value }))
            }
            if (type == 1 || type == 2) synchronized(messages) {
                page.forEach { messages[it.key] = JsonObject((it.value as JsonObject) + ("readStatus" to JsonPrimitive(1))) }
            }
            answer
        }

        // The report reasons of a scene (ReportViewModel): those kept in table("feedbackCauses") for it.
        BackendServer.on("POST", "/api/app/v1/feedback/cause/list") { call ->
            val scene = call.text("scene")
            buildJsonObject {
                put("list", JsonArray(BackendServer.table("feedbackCauses").values.map { it as JsonObject }.filter { str(it, "scene") == scene }
                    .map { buildJsonObject { put("id", it["id"]!!); put("text", it["text"]!!) } }))
            }
        }
    }
}
