package app.comment2

/** Whom a comment input is addressed to: a concept (ConceptTarget) or a user (UserTarget). */
sealed class ConversationTarget
