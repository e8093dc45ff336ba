package app.concept2

/** Base of the concept page's one-off events (ConceptViewModel.eventFlow): ShowToast, NavigateBack. */
abstract class SelroZaDetailAction

/** Leaves the concept page (after the back action or a finished deregistration). */
object NavigateBack : SelroZaDetailAction()

// The concept page's actions, as ConceptViewModel.handleAction takes them (SelroZaActionInvoker's
// callback ids in brackets).

/** Back (7): leaves the page. */
object MentionType : SelroZaScreen()

/** More (8): shows the share panel with the concept's tools. */
object CommentFeedListRequestCompanion : SelroZaScreen()

/** Closes the deregister confirmation. */
object ClearConceptAction : SelroZaScreen()

/** Confirms the deregistration: deletes the concept. */
object FeedRecommendRequest : SelroZaScreen()

/** Cover tap (6): previews the reference image (or the avatar). */
object ConceptType : SelroZaScreen()

/** Closes the image preview (11, 12). */
object CommentCreateRequestCompanion : SelroZaScreen()

/** Opens the creator's profile. */
object OpenCreatorAction : SelroZaScreen()
