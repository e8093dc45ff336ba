/*
 * Wraps one string argument and a numeric kind into a single-argument callback. Each call casts
 * its input to the type that kind expects, then either writes the string into a ConfigBuilder,
 * filters or matches items by it, slices it, or builds a view model from it.
 */
package app.ui

import app.callbacks2.OneArgCallback
import app.comment3.ChildComment
import app.comment3.CommentDetail
import app.comment3.CommentItem
import app.comment3.ExpandControl
import app.comment3.MainComment
import app.config.ConfigBuilder
import app.config.ConfigKeys
import app.config.DefaultConfig
import app.config.setKind
import app.config.setLabel
import app.contributor.MainViewModel
import app.login3.StateViewModel
import a5.b_2 as InitializerScope
import com.evbevio.sharedapi.FeedDetail

/**
 * 单参数回调，按 kind 分派到不同的操作
 */
class ActionFunction(val arg: String, val kind: Int) : OneArgCallback {
    /**
     * Casting p1 to the wrong type for the kind throws ClassCastException. Config kinds return
     * Unit, and the others return the computed value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = p1 as ConfigBuilder
                builder.setLabel(arg)
                Unit
            }

            1 -> {
                val builder = p1 as ConfigBuilder
                builder.set(ConfigKeys.label, arg)
                Unit
            }

            2 -> {
                val builder = p1 as ConfigBuilder
                builder.setLabel(arg)
                builder.setKind(5)
                Unit
            }

            3 -> {
                val builder = p1 as ConfigBuilder
                builder.set(ConfigKeys.label, arg)
                builder.set(ConfigKeys.order, 0f)
                Unit
            }

            4 -> {
                val builder = p1 as ConfigBuilder
                builder.set(ConfigKeys.config, DefaultConfig())
                builder.set(ConfigKeys.label, arg)
                Unit
            }

            5 -> {
                // Returns a new filtered list and leaves the input unchanged. With arg "c1", a
                // MainComment whose commentId is "c1" is dropped, and so is every ChildComment or
                // ExpandControl whose parentId is "c1".
                val list = p1 as List<CommentItem>
                // 移除与 arg 关联的所有条目
                list.filter {
                    when (it) {
                        is MainComment -> (it as MainComment).data.commentId != arg
                        is ChildComment -> (it as ChildComment).parentId != arg
                        is ExpandControl -> (it as ExpandControl).parentId != arg
                    }
                }
            }

            6 -> {
                val detail = p1 as CommentDetail
                detail.commentId == arg
            }

            7 -> {
                val scope = p1 as InitializerScope
                MainViewModel(arg)
            }

            8 -> {
                val range = p1 as IntRange
                // The IntRange end is inclusive, so arg "hello" with 1..3 gives "ell". A range
                // outside arg throws.
                arg.substring(range)
            }

            9 -> {
                val feed = p1 as FeedDetail
                feed.feedId == arg
            }

            10 -> {
                val scope = p1 as InitializerScope
                StateViewModel(arg)
            }

            else -> {
                // Any other kind falls back to the same label and kind 5 that kind 2 applies.
                val builder = p1 as ConfigBuilder
                builder.setLabel(arg)
                builder.setKind(5)
                Unit
            }
        }
    }
}
