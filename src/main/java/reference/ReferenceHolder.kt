package reference

/** What app.concept.editor.ServiceLocator index 28 resolves (CreationViewModel's lazyCache, which nothing reads); no member is called. */
class ReferenceHolder
