/*
 * Holds three optional counters and a nested award record, all null by default, encoded through
 * AIVideoTaskTimesDataSerializer.
 */
package profile.apimodels

import kotlinx.serialization.Serializable

@Serializable(with = AIVideoTaskTimesDataSerializer::class)
data class AIVideoTaskTimesData(
    val dailyLeftTimes: Int? = null,
    val userLeftTimes: Int? = null,
    val awardTimesRecord: AwardTimesRecord? = null,
)
