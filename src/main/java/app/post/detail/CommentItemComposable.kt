/*
 * Draws one comment entry from a composer and a change-flag Int. An outer row holds the avatar, a
 * weighted body column and a like column. The body stacks a header (nickname, optional badge and
 * reply target), rich text with mentions, either an attachment card or an image grid, and a footer
 * (time, location and a reply action). Each click handler is kept through the composer and rebuilt
 * only when a value it captures reports a change. Every container opened with e0 has a matching
 * p(true) further down, in nesting order, and those pairs must stay balanced when containers are
 * added or removed.
 */
package app.post.detail

import app.ui.h6_2
import app.ui.p6_2

import androidx.compose.runtime.q2_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2

import b0.f1_2
import b0.u1_2
import b0.w_2
import b0.z1_2

/**
 * All inputs are captured at construction. state and expanded are handed to click handlers, and
 * expanded also picks the like icon and tint. replyCount supplies the number under the like icon,
 * images feeds badge lookup through tagFor, and showFallback picks the missing-user label when
 * there is no reply target.
 */
class CommentItemContent(
    val comment: app.comment3.CommentDetail,
    val actions: app.comment3.CommentListController,
    val feedId: String,
    val state: z0_2<Boolean>,
    val colors: app.compose2.CommentSkin,
    val input: app.selroza.service.SelroZaServiceImpl,
    val images: List<*>,
    val showFallback: Boolean,
    val expanded: z0_2<Boolean>,
    val replyCount: q2_2
) : (Any?, Any?) -> Any? {
    /**
     * composerParam must be a t_2 and changedParam an Int, or the casts throw. The whole layout is
     * built only when the S check passes; otherwise only V is called. The method always returns
     * Unit.
     */
    override fun invoke(composerParam: Any?, changedParam: Any?): Any? {
        val colors = colors
        val textColor = colors.textColor
        val highlightColor = colors.highlightColor
        val composer = composerParam as androidx.compose.runtime.t_2
        val changed = changedParam as Int

        // Despite its name, this value is used only as both sides of the attachment card size,
        // giving Pair(80, 80).
        val repliesPreview: Int = 80
        val centerVertically = r1.c_2.k
        // The check passes the low bit and whether the two low bits differ from 2. For example,
        // changed = 2 gives (0, false) and changed = 3 gives (1, true).
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val modifier = r1.m_2.b
            val fullWidth = z1_2.d(modifier, 1.0f)
            // This handler captures only state, so it is built once, when P returns the empty
            // marker, and the cached one is reused on every later pass.
            var stateAction = composer.P()
            val empty = androidx.compose.runtime.o_2.a
            if (stateAction === empty) {
                stateAction = p6_2(state, 22)
                composer.l0(stateAction)
            }
            val onStateAction = stateAction as () -> Unit
            // The checks are joined with non-short-circuit or, so h and f are called on every pass
            // whichever input changed. The handler is rebuilt if any of comment, actions or feedId
            // reports a change.
            val commentChanged = composer.h(comment)
            val actionsChanged = commentChanged or composer.h(actions)
            val feedChanged = actionsChanged or composer.f(feedId)
            var commentAction = composer.P()
            if (feedChanged || commentAction === empty) {
                commentAction = CommentClickHandler(comment, actions, feedId, 1)
                composer.l0(commentAction)
            }
            // The whole row gets two handlers: the state one built above and the comment one with
            // code 1.
            val clickable = v.m_2.o(fullWidth, onStateAction, commentAction as () -> Unit, 239)
            val spacing = 4f
            val padded = b0.c_2.D(b0.c_2.A(clickable, 12f, spacing), 43f, 0.0f, 0.0f, 0.0f, 14)
            val top = r1.c_2.j

            // Outer row: avatar and comment body
            val rowPolicy = u1_2.a(b0.i_2.a, top, composer, 48)
            // Each container follows this sequence. A key comes from composer.T, locals from l,
            // and the modifier from r1.a_2.c. Then e0 is called, followed by k with the node
            // factory when S is true, or o0 otherwise. Finally the policy, locals, key, children
            // and modifier setters run in this order.
            val rowKey = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = r1.a_2.c(composer, padded)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, rowPolicy, setMeasurePolicy)
            val setLocals = q2.g_2.e
            u_2.J(composer, rowLocals, setLocals)
            val setKey = q2.g_2.g
            u_2.x(composer, rowKey, setKey)
            val setChildren = q2.g_2.h
            u_2.F(composer, setChildren)
            val setModifier = q2.g_2.d
            u_2.J(composer, rowModifier, setModifier)

            val avatar = comment.avatar
            val attachment = comment.attachment
            val content = comment.content
            val replyToUserFlag = comment.replyToUserFlag
            val contentType = comment.contentType
            val pictures = comment.images
            val authorFlag = comment.authorFlag
            // isAuthor is true only when authorFlag is exactly 1. A null flag, or a flag of 0 or
            // 2, gives false.
            val isAuthor = authorFlag != null && authorFlag == 1
            val avatarChanged = composer.h(actions) or composer.h(comment)
            var avatarClick = composer.P()
            if (avatarChanged || avatarClick === empty) {
                // CommentAction takes a code that picks which action runs on the same actions and
                // comment: 6 for the avatar, 7 for the nickname, 8 for the reply target name and 9
                // for the attachment card.
                avatarClick = CommentAction(actions, comment, 6)
                composer.l0(avatarClick)
            }
            app.comment.CommentUi.commentAvatar(28, 48, composer, avatar, avatarClick as () -> Unit, isAuthor)
            val gap = 8f
            // This puts a gap of 8 between the avatar and the body column.
            b0.c_2.g(composer, z1_2.o(modifier, gap))
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // The body column gets this modifier instead of the plain one, so only it carries
            // f1_2(1.0f, true).
            val weight = f1_2(1.0f, true)

            // Body column
            val columnPolicy = w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = r1.a_2.c(composer, weight)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            u_2.J(composer, columnLocals, setLocals)
            // Unlike the outer row, the key and children steps here go through a single s3.a_2.m
            // call instead of separate x and F calls.
            s3.a_2.m(columnKey, composer, setKey, composer, setChildren)
            u_2.J(composer, columnModifier, setModifier)

            // Header row: author name, badge and reply target
            val headerPolicy = u1_2.a(b0.i_2.g(spacing), centerVertically, composer, 54)
            val headerKey = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerModifier = r1.a_2.c(composer, modifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, headerPolicy, setMeasurePolicy)
            u_2.J(composer, headerLocals, setLocals)
            s3.a_2.m(headerKey, composer, setKey, composer, setChildren)
            u_2.J(composer, headerModifier, setModifier)
            val nickname = comment.nickname
            // The nickname uses highlightColor only when authorFlag is 1; a null flag or any other
            // value falls back to textColor.
            val nameColor = if (authorFlag == null || authorFlag != 1) textColor else highlightColor
            val fontSize = 15f
            val nameSize = sj.b_2.g(fontSize, composer)
            val bold = f3.k.e
            val cachedNameSource = composer.P()
            // The interaction source is taken from P when present, or else made by s3.a_2.l. This
            // call site does not pass it to l0.
            val nameInteraction = (if (cachedNameSource === empty) s3.a_2.l(composer) else cachedNameSource) as z.i_2
            val nameChanged = composer.h(actions) or composer.h(comment)
            var nameClick = composer.P()
            if (nameChanged || nameClick === empty) {
                nameClick = CommentAction(actions, comment, 7)
                composer.l0(nameClick)
            }
            h6_2.b(nickname, v.m_2.l(modifier, nameInteraction, null, false, null, nameClick as () -> Unit, 28), nameColor,
                nameSize, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960, 241576)
            // Both branches make a b0 call with their own constant and a p(false) call, even the
            // empty branch. Every conditional below keeps this shape, so any new branch needs its
            // own distinct constant. The badge appears only for authorFlag 1 and is chosen by
            // tagFor from userBadge and images.
            if (authorFlag == null || authorFlag != 1) {
                composer.b0(1560817655)
                composer.p(false)
            } else {
                composer.b0(1560702335)
                app.comment.CommentUi.userTag(app.comment.CommentUi.tagFor(comment.userBadge, images), composer, 0)
                composer.p(false)
            }
            val replyToUser = comment.replyToUser
            val replyName = if (replyToUser != null) replyToUser.nickname else null
            // The reply target shows only when replyToUser exists and its nickname is non-null and
            // non-empty. A reply target whose nickname is "" falls to the showFallback branch,
            // which draws missingUserLabel. If showFallback is false, nothing is drawn.
            if (replyToUser != null && replyName != null && replyName.length != 0) {
                composer.b0(1561106327)
                // An icon of size 11 in secondaryColor sits between the author name and the reply
                // target name.
                a1.z1_2.b(sj.b_2.k(), null, z1_2.k(modifier, 11f), colors.secondaryColor, composer, 432, 0)
                // Like the author name, the reply name is highlighted only when replyToUserFlag is
                // exactly 1.
                val replyNameColor = if (replyToUserFlag == null || replyToUserFlag != 1) textColor else highlightColor
                val replyNameSize = sj.b_2.g(fontSize, composer)
                val cachedReplySource = composer.P()
                val replyInteraction =
                    (if (cachedReplySource === empty) s3.a_2.l(composer) else cachedReplySource) as z.i_2
                val replyNameChanged = composer.h(actions) or composer.h(comment)
                var replyNameClick = composer.P()
                if (replyNameChanged || replyNameClick === empty) {
                    replyNameClick = CommentAction(actions, comment, 8)
                    composer.l0(replyNameClick)
                }
                h6_2.b(replyName, v.m_2.l(modifier, replyInteraction, null, false, null, replyNameClick as () -> Unit, 28),
                    replyNameColor, replyNameSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960,
                    241640)
                if (replyToUserFlag == null || replyToUserFlag != 1) {
                    composer.b0(1562345335)
                    composer.p(false)
                } else {
                    composer.b0(1562210795)
                    app.comment.CommentUi.userTag(app.comment.CommentUi.tagFor(comment.replyToUserBadge, images), composer, 0)
                    composer.p(false)
                }
                // This p(false) pairs with the b0 at the start of the reply branch, after the
                // nested badge branch has made its own pair.
                composer.p(false)
            } else if (showFallback) {
                composer.b0(1562401786)
                app.comment.CommentUi.missingUserLabel(0, composer)
                composer.p(false)
            } else {
                composer.b0(1562460407)
                composer.p(false)
            }
            // This call pairs with the header row's e0, and a spacer of 3 follows before the
            // content.
            composer.p(true)
            b0.c_2.g(composer, z1_2.f(modifier, 3f))

            // Rich text with concept and user mentions
            if (content.length > 0) {
                composer.b0(161406946)
                // Concepts map to MentionItem with the fourth argument false, and mentioned users
                // with true. A null name or nickname becomes an empty string.
                val conceptMentions = comment.concepts.map { concept ->
                    ai.audit.MentionItem(concept.conceptId, concept.name ?: "", concept.avatar, false, false)
                }
                val userMentions = comment.mentionedUsers.map { user ->
                    ai.audit.MentionItem(user.userId, user.nickname ?: "", user.avatar, true, false)
                }
                val richContent = ai.audit.RichContent(content, conceptMentions, userMentions)
                // The colour from y1.w_2.A is widened to Long and masked to its low 32 bits, so a
                // negative Int such as 0xFF000000 (-16777216) becomes 4278190080 rather than a
                // negative Long.
                val mentionColor = y1.w_2.A(highlightColor).toLong() and 0xffffffffL
                val linkColor = 0xffffffffL and y1.w_2.A(highlightColor).toLong()
                val mentionChanged = composer.h(actions)
                var mentionClick = composer.P()
                if (mentionChanged || mentionClick === empty) {
                    // The mention handler captures only actions, so only a change in actions
                    // rebuilds it.
                    mentionClick = MentionClickHandler(actions, 1)
                    composer.l0(mentionClick)
                }
                val onMentionClick = mentionClick as (Any?) -> Unit
                // The rich text is limited to 2 lines, and renderContent receives the click
                // handler, the long-click handler and a text size of 14.
                val maxLines = 2
                val mentionArgb = ai.audit.ArgbColor(mentionColor)
                val linkArgb = ai.audit.ArgbColor(linkColor)
                val contentChanged = composer.h(comment) or composer.h(actions) or composer.f(feedId)
                var contentClick = composer.P()
                if (contentChanged || contentClick === empty) {
                    contentClick = CommentClickHandler(comment, actions, feedId, 2)
                    composer.l0(contentClick)
                }
                val onContentClick = contentClick as () -> Unit
                var contentLongClick = composer.P()
                if (contentLongClick === empty) {
                    // The long-click handler captures only state with code 23, so like the row's
                    // state handler it is built once.
                    contentLongClick = p6_2(state, 23)
                    composer.l0(contentLongClick)
                }
                val onContentLongClick = contentLongClick as () -> Unit
                val textSize = 14.0f
                // renderContent returns a function that is then invoked with the plain modifier,
                // the composer and 6.
                app.selroza.service.SelroZaServiceImpl.renderContent(input, richContent, onMentionClick, null, maxLines, null, false,
                    mentionArgb, linkArgb, null, null, null, onContentClick, onContentLongClick, textSize, 138796)
                    .invoke(modifier, composer, 6)
                // A spacer of 6 after the text is added only if images follow: pictures is
                // non-empty, or contentType is 101.
                if (pictures.isEmpty() && (contentType == null || contentType != 101)) {
                    composer.b0(163719515)
                    composer.p(false)
                } else {
                    composer.b0(163645518)
                    kotlin.jvm.internal.q_2.v(modifier, 6f, composer, false)
                }
                composer.p(false)
            } else {
                composer.b0(163737371)
                composer.p(false)
            }

            // Attachment card for type 101, image grid otherwise
            if (contentType == null || contentType != 101 || attachment == null) {
                if (!pictures.isEmpty()) {
                    composer.b0(164421727)
                    val gridModifier = b0.c_2.B(modifier, 0.0f, 2f, 1)
                    val imageChanged = composer.h(actions) or composer.h(comment)
                    var imageClick = composer.P()
                    if (imageChanged || imageClick === empty) {
                        // Unlike the other handlers, ImageClickHandler takes one argument when
                        // invoked, which imageGrid supplies.
                        imageClick = ImageClickHandler(actions, comment, 1)
                        composer.l0(imageClick)
                    }
                    app.comment.CommentUi.imageGrid(48, 0, composer, pictures, gridModifier, imageClick as (Any?) -> Unit)
                    kotlin.jvm.internal.q_2.v(modifier, spacing, composer, false)
                } else {
                    composer.b0(164848411)
                    composer.p(false)
                }
            } else {
                composer.b0(163871570)
                val cover = attachment.cover
                val title = attachment.model.name
                val attachmentId = attachment.id
                val cardSize = Pair(repliesPreview, repliesPreview)
                val cardChanged = composer.h(actions) or composer.h(comment)
                var cardClick = composer.P()
                if (cardChanged || cardClick === empty) {
                    cardClick = CommentAction(actions, comment, 9)
                    composer.l0(cardClick)
                }
                // The card uses the attachment's cover, model name and id with the 80 by 80 size
                // pair, followed by a spacer of spacing.
                app.comment.CommentUi.attachmentCard(cover, title, attachmentId, cardSize, cardClick as () -> Unit, composer, 3072, 0)
                kotlin.jvm.internal.q_2.v(modifier, spacing, composer, false)
            }

            // Footer row: time, location and reply action
            val footerPolicy = u1_2.a(b0.i_2.g(spacing), centerVertically, composer, 54)
            val footerKey = composer.T.hashCode()
            val footerLocals = composer.l()
            val footerModifier = r1.a_2.c(composer, modifier)
            // The footer and like column reuse the same q2.g_2 factory and setters under new local
            // names.
            val footerNodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(footerNodeFactory)
            } else {
                composer.o0()
            }
            val footerSetPolicy = q2.g_2.f
            u_2.J(composer, footerPolicy, footerSetPolicy)
            val footerSetLocals = q2.g_2.e
            u_2.J(composer, footerLocals, footerSetLocals)
            val footerSetKey = q2.g_2.g
            u_2.x(composer, footerKey, footerSetKey)
            val footerSetChildren = q2.g_2.h
            u_2.F(composer, footerSetChildren)
            val footerSetModifier = q2.g_2.d
            u_2.J(composer, footerModifier, footerSetModifier)
            val timeText = comment.timeText
            val secondaryColor = colors.secondaryColor
            val smallSize = 13f
            // The time text is always drawn, in secondaryColor at size 13.
            h6_2.b(timeText, null, secondaryColor, sj.b_2.g(smallSize, composer), null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 262122)
            val location = comment.location
            // The location is shown only when it is non-null and non-empty.
            if (location != null && location.length != 0) {
                composer.b0(-153616410)
                h6_2.b(location, null, colors.secondaryColor, sj.b_2.g(smallSize, composer), null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262122)
                composer.p(false)
            } else {
                composer.b0(-153376160)
                composer.p(false)
            }
            // The reply action is drawn only when contentType is not 101, so attachment comments
            // get no reply label.
            if (contentType == null || contentType != 101) {
                composer.b0(-153257523)
                val replyColor = colors.replyColor
                val replySize = sj.b_2.g(smallSize, composer)
                val cachedReplyActionSource = composer.P()
                val replyActionInteraction =
                    (if (cachedReplyActionSource === empty) s3.a_2.l(composer) else cachedReplyActionSource) as z.i_2
                val replyChanged = composer.h(actions) or composer.h(comment) or composer.f(feedId)
                var replyClick = composer.P()
                if (replyChanged || replyClick === empty) {
                    // This handler is built from actions, comment and feedId, and is rebuilt when
                    // any of the three reports a change.
                    replyClick = CommentClickHandler(actions, comment, feedId)
                    composer.l0(replyClick)
                }
                h6_2.b("\u56de\u590d",
                    v.m_2.l(modifier, replyActionInteraction, null, false, null, replyClick as () -> Unit, 28), replyColor,
                    replySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262120)
                composer.p(false)
            } else {
                composer.b0(-152540896)
                composer.p(false)
            }
            // These two calls pair with the footer row's e0 and then the body column's e0, in that
            // order.
            composer.p(true)
            composer.p(true)
            // A gap of 8 separates the body column from the like column.
            b0.c_2.g(composer, z1_2.o(modifier, gap))

            // Like column: icon and count
            val centerHorizontally = r1.c_2.n
            val likePolicy = w_2.a(b0.i_2.c, centerHorizontally, composer, 48)
            val likeKey = composer.T.hashCode()
            val likeLocals = composer.l()
            val likeModifier = r1.a_2.c(composer, modifier)
            composer.e0()
            if (composer.S) {
                composer.k(footerNodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, likePolicy, footerSetPolicy)
            u_2.J(composer, likeLocals, footerSetLocals)
            s3.a_2.m(likeKey, composer, footerSetKey, composer, footerSetChildren)
            u_2.J(composer, likeModifier, footerSetModifier)
            // When expanded holds true, the icon from t4.g_2.d and likedColor are used; otherwise
            // u0.b_2.l and secondaryColor are used.
            val likeIcon = if (expanded.value) t4.g_2.d() else u0.b_2.l()
            val likeTint = if (expanded.value) colors.likedColor else colors.secondaryColor
            val iconModifier = z1_2.k(modifier, 18f)
            val cachedLikeSource = composer.P()
            val likeInteraction = (if (cachedLikeSource === empty) s3.a_2.l(composer) else cachedLikeSource) as z.i_2
            // expanded and replyCount are checked with f, while actions and comment use h. A
            // change in any of the four rebuilds the like handler.
            val expandedChanged = composer.f(expanded)
            val countState = replyCount
            val likeChanged = expandedChanged or composer.f(countState) or composer.h(actions) or composer.h(comment)
            var likeClick = composer.P()
            if (likeChanged || likeClick === empty) {
                likeClick = LikeClickHandler(actions, comment, expanded, countState, 1)
                composer.l0(likeClick)
            }
            // The icon is 18 in size, has the content description "child like", and is clickable
            // through likeClick.
            a1.z1_2.b(likeIcon, "child like",
                v.m_2.l(iconModifier, likeInteraction, null, false, null, likeClick as () -> Unit, 28), likeTint, composer,
                48, 0)
            b0.c_2.g(composer, z1_2.f(modifier, 2f))
            // The number under the icon is the text form of countState.g(), shown in
            // secondaryColor at size 11.
            h6_2.b(countState.g().toString(), null, colors.secondaryColor, sj.b_2.g(11f, composer), null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122)
            // These calls pair with the like column's e0 and then the outer row's e0.
            composer.p(true)
            composer.p(true)
        } else {
            // When the S check fails, only V is called and no layout is built on this pass.
            composer.V()
        }
        return Unit
    }
}
