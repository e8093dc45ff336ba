package apimodels3

import kotlinx.serialization.Serializable

/**
 * The scene a report is about (FeedbackSubmitRequest.scene): the report page picks it from its
 * page name, and each scene has its own reason list.
 */
@Serializable
enum class ReportUser {
    USER,
    CONCEPT,
    FEED
}
