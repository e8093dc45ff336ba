/*
 * Fills a prompt's %s or %@ placeholders with concept tokens, the primary id first, and returns
 * the filled text with the concepts used.
 */
package apimodels4

@kotlinx.serialization.Serializable
data class OnboardVideoRandomPromptsData(
  val prompt: String,
  val concepts: List<OnboardVideoRandomPromptConcept> = emptyList()
) {
  //新的 prompt 修改%s
  fun resolvePrompt(primaryId:String): FilledPromptResult?{
    val oldPrompts: String = prompt
    // Count the %s / %@ placeholders, skipping past each match
    var countS = 0
    var i = 0
    while (i < oldPrompts.length) {
      val s = oldPrompts.substring(i)
      if (s.startsWith("%s") || s.startsWith("%@")) {
        countS++
        i += 2
      } else {
        i++
      }
    }
    // A prompt without any placeholder yields null.
    if (countS <= 0) return null
    // One placeholder goes to the primary id, so three placeholders take at most two concepts;
    // with fewer concepts, the extra placeholders stay unfilled.
    val count  = kotlin.math.max(0, countS- 1)
    val takenConcepts: List<OnboardVideoRandomPromptConcept> = concepts.take(count)

    val prefix: List<String> = listOf("@{concept_$primaryId} ")
    val addPrompts: List<String> = prefix + takenConcepts.map { "@{concept_${it.id}}" }

    var result: String = oldPrompts
    addPrompts.forEach { item->
      val index = result.indexOf("%s").takeIf { it >= 0 } ?: result.indexOf("%@").takeIf { it >= 0 } ?: return@forEach
      result =  result.substring(0, index) + item + result.substring(index + 2)
    }
    val filledPromptResult = FilledPromptResult(
      prompt = result,
      concepts = takenConcepts
    )
    return  filledPromptResult
  }

};
