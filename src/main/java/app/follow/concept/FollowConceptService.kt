/*
 * Follows or unfollows a followee through one of two POST endpoints, and only on success moves the
 * shared follow counter up or down. likeNotebook does the work and reports success as a Boolean.
 * setFollowing forwards to it, replacing a null id through orEmpty().
 */
package app.follow.concept

import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.toggle.ConceptEditState
import apimodels.FollowFollowConceptRequest
import apimodels.FollowUnfollowConceptRequest
import counter2.Countdown
import kotlinx.serialization.builtins.serializer

class FollowConceptService(
    private val client: ApiClientHolder,
    private val followCounter: Countdown
) : ConceptEditState {
    override suspend fun likeNotebook(followeeId: String, flag: Boolean): Boolean {
        val result =
            if (flag) client.execute(
                HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/follow/follow-concept", body = FollowFollowConceptRequest(followeeId))
            ) else {
                client.execute(
                    HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/follow/unfollow-concept", body = FollowUnfollowConceptRequest(followeeId))
                )
            }
        val success = result is ApiSuccess
        if (success) {
            if (flag) {
                // The value is read as a Number and written back one higher, so it must hold a
                // Number or the cast throws; a failed call leaves the counter alone.
                val current = (followCounter.count.value as Number).toInt()
                followCounter.count.value = current + 1
            } else {
                followCounter.decrement()
            }
        }
        return success
    }

    /** The same under the name its suspension frame (FlagContinuation) re-enters. */
    suspend fun setFollowing(followeeId: String?, flag: Boolean): Boolean = likeNotebook(followeeId.orEmpty(), flag)
}
