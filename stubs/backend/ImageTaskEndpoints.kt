// Stands in for the backend's AI image tasks (ai/video/create-image-task, query-image-task), shared
// by the image generator (selroza/imagegenerator) and onboarding. No image model can be had: a task
// "generates" imgCount plain pictures, one solid colour each taken from its prompt, references and
// index, at the posted aspect (at most 256 px a side), served by BackendServer under /files/ai-image/.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ImageTaskEndpoints {
    /** Status of a task being generated, and of one done (the app also takes 5 as done, 6 as failed, 7 as timed out). */
    const val RUNNING = 2
    const val DONE = 3

    /** The envelope code of a prompt refused by the content audit. */
    const val AUDIT_FAILED = 603

    fun install() {
        // A new task of the caller's: table("imageTasks") keeps what was posted and how often it was
        // queried. The prompt is required.
        BackendServer.on("POST", "/api/app/v1/ai/video/create-image-task") { call ->
            if (call.userId.isEmpty()) throw BackendServer.Failure(401, "请先登录")
            val prompt = call.text("prompt")
            if (prompt.isNullOrBlank()) throw BackendServer.Failure(400, "prompt is required")
            val taskId = UUID.randomUUID().toString()
            BackendServer.table("imageTasks")[taskId] = JsonObject((call.body as JsonObject) + mapOf(
                "creatorId" to JsonPrimitive(call.userId), "queries" to JsonPrimitive(0)))
            buildJsonObject { put("taskId", taskId) }
        }

        // A task's state: running at its first query, done from the second on with its images. A
        // prompt holding a word of table("auditWords") (its keys) fails the audit (code 603).
        BackendServer.on("POST", "/api/app/v1/ai/video/query-image-task") { call ->
            val taskId = call.text("taskId").orEmpty()
            val tasks = BackendServer.table("imageTasks")
            val task = tasks[taskId] as? JsonObject
            if (task == null || (task["creatorId"] as JsonPrimitive).content != call.userId) throw BackendServer.Failure(404, "任务不存在")
            val prompt = (task["prompt"] as JsonPrimitive).content
            val refused = BackendServer.table("auditWords").keys.firstOrNull { it in prompt }
            if (refused != null) throw BackendServer.Failure(AUDIT_FAILED, "描述包含违规内容「$refused」，请修改后重试")
            val queries = (task["queries"] as JsonPrimitive).content.toInt() + 1
            tasks[taskId] = JsonObject(task + ("queries" to JsonPrimitive(queries)))
            buildJsonObject {
                put("taskId", taskId)
                if (queries == 1) {
                    put("status", RUNNING)
                    put("statusDesc", "生成中")
                    put("percentCompleted", 0.5)
                } else {
                    put("status", DONE)
                    put("statusDesc", "已完成")
                    put("percentCompleted", 1.0)
                    put("images", JsonArray(images(call, taskId, task).map(::JsonPrimitive)))
                }
            }
        }
    }

    /** The task's pictures (made once), as URLs on the server the call came to. */
    private fun images(call: BackendServer.Call, taskId: String, task: JsonObject): List<String> {
        val count = (task["imgCount"] as? JsonPrimitive)?.content?.toIntOrNull()?.coerceIn(1, 9) ?: 1
        val width = (task["width"] as? JsonPrimitive)?.content?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val height = (task["height"] as? JsonPrimitive)?.content?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val scale = 256.0 / maxOf(width, height)
        val seed = "${(task["prompt"] as JsonPrimitive).content}|${task["referenceImages"]}".hashCode()
        return (0 until count).map { index ->
            val path = "/files/ai-image/$taskId/$index.png"
            BackendServer.files.getOrPut(path) {
                val picture = BufferedImage(maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), BufferedImage.TYPE_INT_RGB)
                val graphics = picture.createGraphics()
                graphics.color = java.awt.Color(java.awt.Color.HSBtoRGB(((seed + index * 97) and 0xFFFF) / 65536f, 0.55f, 0.85f))
                graphics.fillRect(0, 0, picture.width, picture.height)
                graphics.dispose()
                "image/png" to ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
            }
            "http://${call.headers["host"]}$path"
        }
    }
}
