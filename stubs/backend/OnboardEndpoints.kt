// Stands in for the backend's onboarding inspiration (onboard/image-random-prompts): the character descriptions others posted as image tasks.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object OnboardEndpoints {
    fun install() {
        // Prompt inspiration (the prompt panel's 换一个, RandomPromptLoader): the prompts of the image
        // tasks other users created (table("imageTasks")), each once, leaving out those the content
        // audit refuses (table("auditWords")); an empty list while there are none.
        BackendServer.on("GET", "/api/app/v1/onboard/image-random-prompts") { call ->
            val refused = BackendServer.table("auditWords").keys
            val prompts = BackendServer.table("imageTasks").values.map { it as JsonObject }
                .filter { (it["creatorId"] as? JsonPrimitive)?.content != call.userId }
                .mapNotNull { (it["prompt"] as? JsonPrimitive)?.content?.trim()?.takeIf(String::isNotEmpty) }
                .filter { prompt -> refused.none { it in prompt } }
                .distinct()
            buildJsonObject { put("prompts", JsonArray(prompts.map(::JsonPrimitive))) }
        }
    }
}
