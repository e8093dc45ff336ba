/*
 * Wraps a UserDetail; it adds no shadow fields to sent comments.
 */
package app.comment2

import com.evbevio.sharedapi.UserDetail

data class UserTarget(val user: UserDetail) : ConversationTarget()
