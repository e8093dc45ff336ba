package audit

/** What app.concept.editor.ServiceLocator index 9 resolves from Koin; nothing in the tree asks for it or reads a member. */
class AuditHolder
