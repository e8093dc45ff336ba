package app.report

import a1.y2_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.o0_2
import apimodels3.ReportUser
import comment.LazyInitializer
import lk.d0_2
import ok.k0_2
import ok.z0_2

class ReportViewModel(val targetId: String, val pageName: String?) : o0_2(), zl.a_2 {
    /**
     * With SYNCHRONIZED, the initializer runs at most once even under concurrent first access. The
     * type is Any, so users must cast.
     */
    val lazyFirst: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 17))
    val lazySecond: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 18))
    val categoryFlow: z0_2<ReportState> = ok.l_2.c(ReportIdle)
    val category: k0_2<ReportState> = k0_2(this.categoryFlow)
    val itemsFlow: z0_2<List<Any?>> = ok.l_2.c(emptyList<Any?>())
    val items: k0_2<List<Any?>> = k0_2(this.itemsFlow)
    val pendingUriFlow: z0_2<ReportReason?> = ok.l_2.c(null)
    val pendingUri: k0_2<ReportReason?> = k0_2(this.pendingUriFlow)
    val textFlow: z0_2<String> = ok.l_2.c("")
    val text: k0_2<String> = k0_2(this.textFlow)
    val loadingFlow: z0_2<Boolean> = ok.l_2.c(false)
    val loading: k0_2<Boolean> = k0_2(this.loadingFlow)
    val submittingFlow: z0_2<Boolean> = ok.l_2.c(false)
    val submitting: k0_2<Boolean> = k0_2(this.submittingFlow)
    val imagesFlow: z0_2<List<Any?>> = ok.l_2.c(emptyList<Any?>())
    val images: k0_2<List<Any?>> = k0_2(this.imagesFlow)

    /** The names the report form's callers read: the submit state, the chosen reason and the text. */
    val _uiState get() = categoryFlow
    val uiState get() = categoryFlow
    val column get() = pendingUriFlow
    val reportText get() = textFlow

    override fun c(): ji.f_2 {
        return t1.c_2.j()
    }

    init {
        ok.l_2.c(false)
        // Init blocks run after the property initializers above them, so itemsFlow already exists
        // here and pageName is set.
        this.itemsFlow.k(null, reasonsFor(resolveSourceType()))
        d0_2.x(j0_2.g(this), null, y2_2(this, null, 11), 3)
    }

    /**
     * Matching is exact and case-sensitive. A null or unlisted pageName yields FEED, and only
     * "user" and "concept" map to anything else.
     */
    fun resolveSourceType(): ReportUser {
        val variableValue = this.pageName
        if (variableValue != null) {
            when (variableValue.intern()) {
                "feed" -> {
                    return ReportUser.FEED
                }
                "user" -> {
                    return ReportUser.USER
                }
                "concept" -> {
                    return ReportUser.CONCEPT
                }
                "HomePage" -> {
                    return ReportUser.FEED
                }
                "ConceptCoFeeds" -> {
                    return ReportUser.FEED
                }
                "ConceptFeed" -> {
                    return ReportUser.FEED
                }
                "ProfileFeed" -> {
                    return ReportUser.FEED
                }
                "FollowingPage" -> {
                    return ReportUser.FEED
                }
            }
        }
        return ReportUser.FEED
    }
}
