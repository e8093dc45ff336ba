/*
 * Carries one comment in display-ready form, with the author, reply target, like state, media,
 * tagged concepts and users, and preloaded child comments. Counts and times are mixed: likeCount
 * and createTime are strings, while commentCount is an Int.
 */
package app.comment3

import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.UserDetail
import videofeed.apimodels.CommentContentAddition

/**
 * Every field is a constructor val, so an update means building a new instance, for example with
 * copy. medias and headChilds are typed List<Any?>, so whoever reads them must check each
 * element's type.
 */
data class CommentDetailUI(
    val id: String,                                     // 评论id
    val content: String,                                // 评论主内容
    val creatorId: String,                              // 创建者id
    val creatorName: String,                            // 创建者昵称
    val creatorAvatar: String,                          // 创建者头像
    val replyCommentCreator: UserDetail?,               // 回复评论的用户
    val createTime: String,                             // 评论创建时间
    val likeCount: String,                              // 评论点赞的数量
    val isLiked: Boolean,                               // 是否点了赞
    val medias: List<Any?>,                             // 评论媒体内容
    val relatedConcepts: List<ConceptSimple>,           // 评论里的概念
    val relatedUsers: List<UserDetail>,                 // 关联的用户
    val commentCount: Int,                              // 当前主评论下的子评论数量
    val headChilds: List<Any?>,                         // 预展示的子评论
    val shadowType: Int?,                               // 是否为影子账号，1 表示影子账号
    val shadowConcept: ConceptSimple?,                  // 影子账号概念
    val replyCommentShadowType: Int?,                   // 回复他的评论是否为影子账号
    val replyCommentShadowConcept: ConceptSimple?,      // 评论影子账号概念
    val location: String?,                              // 评论位置
    val contentType: Int?,                              // 评论类型
    val contentAddition: CommentContentAddition?,        // 评论扩展字段
)
