// Stands in for the app's AI video backend (ai/video/create, list, delete, task-times): the tasks
// posted are kept in table("aiVideoTasks"); generating a video is not rebuilt: a task is done once
// GENERATION_MS have passed, its video an object-store URL named after the task.
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object AiVideoEndpoints {
    /** How long a task generates. */
    var GENERATION_MS = 3000L
    /** Tasks a user may create a day (task-times' dailyLeftTimes counts down from it). */
    const val DAILY_TASKS = 10

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.content
    private fun today(call: BackendServer.Call) = BackendServer.table("aiVideoTasks").values.map { it as JsonObject }
        .filter { it.text("creatorId") == call.userId && System.currentTimeMillis() - it.text("createdAt")!!.toLong() < 86_400_000L }

    fun install() {
        // A new task for the posted prompt and @concepts (remixing remixFeedId's video when given).
        BackendServer.on("POST", "/api/app/v1/ai/video/create") { call ->
            if (call.userId.isEmpty()) throw BackendServer.Failure(401, "请先登录")
            if (call.text("desc").isNullOrBlank()) throw BackendServer.Failure(400, "desc is required")
            val atConcepts = ((call.field("related") as? JsonObject)?.get("atConcepts") as? JsonArray).orEmpty()
            val remixFeedId = call.text("remixFeedId").orEmpty()
            // A remix starts from its video; a new video needs an @concept.
            if (atConcepts.isEmpty() && remixFeedId.isEmpty()) throw BackendServer.Failure(400, "需要 @ 至少一个对象")
            if (today(call).size >= DAILY_TASKS) throw BackendServer.Failure(429, "今日生成次数已用完")
            val taskId = UUID.randomUUID().toString()
            val remixVideo = (BackendServer.table("feeds")[remixFeedId] as? JsonObject)?.get("content") ?: JsonNull
            BackendServer.table("aiVideoTasks")[taskId] = buildJsonObject {
                put("taskId", taskId)
                put("creatorId", call.userId)
                put("createdAt", System.currentTimeMillis())
                put("input", JsonObject((call.body as JsonObject) + ("remixVideo" to remixVideo)))
            }
            buildJsonObject { put("taskId", taskId) }
        }

        // The caller's tasks, newest first, a page at a time; the @concepts as the concepts table
        // holds them; a task past GENERATION_MS carries its video.
        BackendServer.on("POST", "/api/app/v1/ai/video/list") { call ->
            val pageNo = call.text("pageNo")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pageSize = call.text("pageSize")?.toIntOrNull() ?: 20
            val host = "http://" + call.headers["host"].orEmpty()
            val mine = BackendServer.table("aiVideoTasks").values.map { it as JsonObject }
                .filter { it.text("creatorId") == call.userId }
                .sortedByDescending { it.text("createdAt")!!.toLong() }
                .map { task -> task(task, host) }
            val page = mine.drop((pageNo - 1) * pageSize).take(pageSize)
            buildJsonObject {
                put("nextPageNo", pageNo + 1)
                put("sessionId", call.text("sessionId") ?: UUID.randomUUID().toString())
                put("cursor", ((pageNo - 1) * pageSize + page.size).toString())
                put("hasMore", pageNo * pageSize < mine.size)
                put("hasCreating", mine.any { it.text("status") == "0" })
                put("list", JsonArray(page))
            }
        }

        // Deleting the caller's own tasks of taskIdList.
        BackendServer.on("POST", "/api/app/v1/ai/video/delete") { call ->
            val ids = (call.field("taskIdList") as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }
            if (ids.isEmpty()) throw BackendServer.Failure(400, "taskIdList is required")
            val tasks = BackendServer.table("aiVideoTasks")
            for (id in ids) {
                if ((tasks[id] as? JsonObject)?.text("creatorId") == call.userId) tasks.remove(id)
            }
            null
        }

        // What the caller may still create today.
        BackendServer.on("POST", "/api/app/v1/ai/video/task-times") { call ->
            buildJsonObject {
                put("dailyLeftTimes", (DAILY_TASKS - today(call).size).coerceAtLeast(0))
                put("userLeftTimes", 0)
            }
        }
    }

    /** A stored task as the app reads it (AiVideoTask): status 0 generating, 1 done. */
    private fun task(stored: JsonObject, host: String): JsonObject {
        val input = stored["input"] as JsonObject
        val related = input["related"] as? JsonObject
        val atConcepts = (related?.get("atConcepts") as? JsonArray).orEmpty().map { posted ->
            val id = ((posted as JsonObject)["conceptId"] as JsonPrimitive).content
            (BackendServer.table("concepts")[id] as? JsonObject)?.let { JsonObject(posted + it) } ?: posted
        }
        val done = System.currentTimeMillis() - stored.text("createdAt")!!.toLong() >= GENERATION_MS
        val landscape = input.text("aspectRatio") == "16:9"
        val taskId = stored.text("taskId")!!
        val result: JsonElement = if (done) buildJsonObject {
            put("video", buildJsonObject {
                put("url", "$host/${UploadEndpoints.BUCKET}/ai-video/$taskId.mp4")
                put("duration", 5)
                put("w", if (landscape) 1280 else 720)
                put("h", if (landscape) 720 else 1280)
            })
        } else buildJsonObject {}
        return buildJsonObject {
            put("taskId", taskId)
            put("creatorId", stored.text("creatorId"))
            put("status", if (done) 1 else 0)
            put("input", JsonObject(input + ("related" to JsonObject(related.orEmpty() + ("atConcepts" to JsonArray(atConcepts))))))
            put("result", result)
        }
    }
}
