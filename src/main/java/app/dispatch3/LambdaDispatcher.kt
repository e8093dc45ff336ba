/*
 * Implements a single one-argument callback that can act as any of twelve behaviours, each holding
 * its own four captured values. The behaviour is picked by caseIndex, which ranges from 0 to 11,
 * with every other value falling to the last branch. Each branch casts the four slots and the
 * argument to the types that branch expects. Behaviours include summing list item sizes, inserting
 * a comment reply, starting an editor session, tracking page stages, dispatching link taps,
 * stepping animations, filling a lazy list and hiding the keyboard on submit. The secondary
 * constructors fix the slot order and case for behaviours 1 and 0.
 */
package app.dispatch3

import app.ui.SwitchingFunction
import app.common.SwitchingLambda
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.t2
import app.comment3.ChildComment
import app.comment3.CommentDetail
import app.comment3.CommentItem
import app.comment3.ExpandDirection
import app.comment3.FeedViewModel
import app.comment3.MainComment
import share.SharePanelConfiguration
import app.share3.ShareItem
import app.search.Submit
import app.share.action.ShareActionViewModel
import app.callbacks2.ZeroArgCallback
import app.callbacks2.OneArgCallback
import app.messages.ActionSuspendLambda
import app.textfield.TextInputState
import app.textfield.SessionDisposer
import app.home.ui.PageTracker
import app.home.ui.LoadState
import app.player.session.PlayerCoordinator
import app.pelvalia.BaseFeedViewModel
import app.feed6.FeedUiState
import app.feed6.FeedSlotLambda
import feedconfig.ItemDecorator
import app.feedcontent.FeedContentLambda
import app.animation.AnimatedValue
import app.animation.AnimateHelper
import app.animation.AnimationConfig
import app.animation.AnimationSession
import app.animation.AnimationTarget
import app.animation.TransitionGroup
import app.ui.gesture.FloatDefaults
import app.ui.gesture.OverscrollHelper
import axis.ScrollAxis
import app.scrolling.ScrollDispatcher
import l1.e_2 as ComposeLambda
import app.textinput.EditorSession
import app.textinput.EditorSessionKey
import app.textinput.EditorSessionRegistry
import app.textinput.EditorSessionState
import kotlin.jvm.internal.Ref
import coroutines.TaskScope
import coroutines.BuildersKt2
import app.navigation.NavEntry as ScreenState
import n7.t_2 as ScreenHost
import app.navlaunch.ScreenLauncher
import app.richtext.LinkedText
import app.richtext.TaggedRange
import app.richtext.findAnnotations
import app.pager.PageStage
import androidx.compose.foundation.lazy.LazyListScope
import app.lazylist.LazyItemsBuilder
import androidx.compose.ui.focus.FocusManager
import androidx.core.view.ViewCompat
import androidx.compose.ui.text.input.TextFieldValue
import app.render.RenderState as ImeSubmitAction

/** Runs one of several captured lambdas, chosen by [caseIndex], with the four captured values. */
class LambdaDispatcher(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val caseIndex: Int,
) : OneArgCallback {

    /**
     * The IntRef goes into the third slot and the view model into the fourth, matching the casts
     * in case 1.
     */
    constructor(first: String, second: CommentDetail, fourth: FeedViewModel, third: Ref.IntRef) :
        this(first, second, third, fourth, 1)

    /**
     * Arguments fill the slots that case 0 reads: first, second, third and fourth.
     */
    constructor(first: ArrayList<Int>?, third: Ref.IntRef, second: List<*>, index: Int, fourth: ListMeasureState) :
        this(first, second, third, fourth, 0)

    /**
     * A slot or argument of the wrong type throws ClassCastException at its cast. Case 1 returns
     * the new list and case 3 returns a SessionDisposer; every other case returns Unit.
     */
    override fun invoke(p: Any?): Any? {
        when(caseIndex){
            0 -> { val c = first as MutableList<Int>?;val b = third as Ref.IntRef;val r = second as List<*>
            val m = fourth as ListMeasureState;val isL = p as h1_2
                // A null item collection counts as zero items, so an empty sum of 0 is still
                // appended.
                val h = isL.e?.count() ?: 0
                // Each packed size holds the vertical extent in the low 32 bits and the horizontal one in the high 32 bits
                c?.add((0 until h).fold(0){ a,i-> a+(if(m.orientation==ScrollAxis.Vertical) (isL.e?.sizeAt(i) ?: 0L).toInt() else ((isL.e?.sizeAt(i) ?: 0L) shr 32).toInt())})
                // The counter stops rising once it equals the size of the second list.
                if(b.element!=r.size) b.element++; return Unit }
            1 -> { val c=first as String;val d=second as CommentDetail;val e=fourth as FeedViewModel;val b=third as Ref.IntRef
                // Editing a copy leaves the caller's list unchanged, and the copy is what this
                // case returns.
                val l=ArrayList(p as List<CommentItem>)
                // An earlier copy of the reply is dropped, then the new child goes before the
                // first existing child of the same parent.
                @Suppress("UNCHECKED_CAST")
                l.removeAll(SwitchingFunction(c,26,d) as (CommentItem) -> Boolean)
                var i=l.indexOfFirst{u->u is ChildComment && u.parentId==c}
                // With no child of this parent, the reply goes right after its main comment, or at
                // the end if that is also missing. For [Main(c), Main(x)], i becomes 0+1=1. minOf
                // keeps i from exceeding the list size.
                if(i==-1){i=l.indexOfFirst{u->u is MainComment && u.data.commentId==c}.let{if(it!=-1) minOf(it+1,l.size) else l.size}}
                l.add(i,ChildComment(c,d))
                // The view model receives the new list, the parent id, the counter and the
                // insertion index.
                e.updateExpandControl(l,c,b.element, ExpandDirection.ACTION_ADD,i)
                return l }
            2 -> { val s=first as SharePanelConfiguration;val u=second as ShareActionViewModel;val a=third as MutableState<Boolean>;val o=fourth as ZeroArgCallback
                // The share cell's click is ShareActionViewModel's: the item's first share way runs
                // while the flag blocks further taps, then the panel closes.
                u.onShareItemClick(s,p as ShareItem,a){ o.invoke() }
                return Unit }
            3 -> { val c=first as TextInputState;val d=second as EditorSessionRegistry;val r=third as EditorSessionState
            val e=fourth as EditorSessionKey
                // A session is started only while the input has focus; the disposer is returned
                // either way.
                if(c.hasFocus()){ val sc=c.processor;val v=c.onValueChange;val g=c.onImeAction
                    val ref=Ref.ObjectRef<EditorSession>()
                    val t=SwitchingLambda(sc,v,ref,14)
                    // The session is published to the service and the input state; the ref is
                    // filled only now because the callback above needed it first.
                    val p=d.startInput(r,e,t,g);ref.element=p;c.session=p}
                return SessionDisposer() }
            4 -> { val c=first as PageTracker;val d=second as String;val c2=third as PlayerCoordinator;val r=fourth as BaseFeedViewModel
                when(p as PageStage){
                    // A PRELOAD marks the key triggered only when its entry in triggerState is
                    // already ThresholdReached.
                    PageStage.PRELOAD->{ if((c.triggerState.value as Map<*,*>)[d]==LoadState.ThresholdReached) c.markTriggered(d) }
                    PageStage.LOAD -> c.markThresholdReached(d)
                    // Recycling resets the tracker, releases the player session for this key and
                    // notifies the view model, in that order.
                    PageStage.RECYCLE->{ c.markIdle(d); c2.releaseSession(d); r.onRecycled() }
                }
                return Unit }
            5 -> { val c=first as Ref.BooleanRef;val s=second as ScreenLauncher;val t=third as ScreenHost
            val b=fourth as Bundle
                // The flag is set before launching, so it is already true while launch runs.
                c.element=true; s.launch(t,b,p as ScreenState,emptyList());return Unit }
            6 -> { val c=first as LinkedText;val b=third as ZeroArgCallback;val c2=second as ZeroArgCallback;val zz=fourth as ZeroArgCallback
                // The argument is a character offset, so only URL annotations covering that single
                // position match, and only the first is used.
                val index=p as Int
                (c.findAnnotations(index,index,"URL").firstOrNull() as TaggedRange?)?.let{
                    // Tags map to the third, fourth and second slots respectively; any other tag
                    // does nothing.
                    when(it.item as String){ "user_agreement"->b.invoke(); "privacy_policy"->zz.invoke(); "personal_info_protection"->c2.invoke() }
                }; return Unit }
            7 -> { val e=first as AnimatedValue;val h=second as AnimationConfig;val t2_=third as OneArgCallback?
                val b3z=fourth as Ref.BooleanRef
                val session=p as AnimationSession
                AnimateHelper.syncState(session, e.config)
                val tcurv=session.valueState as t2<Any?>
                // Clamping uses the animated value's own config.
                val v=AnimatedValue.clampValue(e, tcurv.value)
                // When clamping changes the value, it is written to both configs, the callback
                // runs, the session stops and the flag records the stop. Otherwise only the
                // callback runs.
                if(v!=tcurv.value){ (e.config.currentValue as t2<Any?>).value=v; (h.currentValue as t2<Any?>).value=v; t2_?.invoke(e); session.cancel(); b3z.element=true
                } else t2_?.invoke(e)
                return Unit }
            8 -> { val a=first as MutableState<*>;val u=second as TransitionGroup
                val l=third as Ref.FloatRef
                val c3=fourth as TaskScope
                val nanos=p as Long
                // The frame time in nanoseconds is used unless the first slot holds a state whose
                // value overrides it.
                val many=(a.value as State<*>?)?.let{ (it.value as Number).toLong() }?:nanos
                val d=u.startTimeNanos
                val vector=u.animations
                // The start time is reset when it has never been set, or when the coroutine's
                // duration scale differs from the remembered one. Every target is then restarted.
                if(d==Long.MIN_VALUE||l.element!=AnimateHelper.durationScale(c3.coroutineContext)){ u.startTimeNanos=nanos
                    val content=vector.content;val size=vector.size
                    for(i in 0 until size) (content[i] as AnimationTarget).restart=true
                    l.element=AnimateHelper.durationScale(c3.coroutineContext) }
                val scale=l.element
                // A zero scale skips timing and snaps every target straight to its target value.
                if(scale==0f){ val content=vector.content;val size=vector.size
                    for(i in 0 until size){ val x=content[i] as AnimationTarget; val e=x.animation.targetValue; (x.valueState as t2<Any?>).value=e; x.restart=true }
                } else { val f=((many-u.startTimeNanos)/scale).toLong()
                    val content=vector.content;val size=vector.size
                    var all=true
                    // Elapsed time is divided by the scale. For example, start 1_000_000_000,
                    // frame 1_500_000_000 and scale 2 give f=250_000_000. A restarted target takes
                    // f as its offset, so its own play time begins at 0.
                    for(i in 0 until size){ val x=content[i] as AnimationTarget; if(!x.finished){ (x.holder.runningState as t2<Any?>).value=false; if(x.restart){x.restart=false;x.startOffset=f}; val l3=f-x.startOffset
                        // A target finished on an earlier frame is left as it is, and isRunning
                        // stays true while any target is unfinished.
                        val v=x.animation.valueAt(l3); (x.valueState as t2<Any?>).value=v;x.finished=x.animation.isFinishedAt(l3)}; if(!x.finished) all=false }
                    (u.isRunning as t2<Any?>).value=!all}
                return Unit }
            9 -> { val c=first as ((Any?, Any?) -> Any?)?;val u=second as FeedUiState;val t=third as ItemDecorator
            val r=fourth as FeedViewModel
                val l=p as LazyListScope
                // The header item is added only when a header lambda was captured; the empty-state
                // item is always added after it.
                if(c!=null){ LazyItemsBuilder.addItem(l,"feed_header",ComposeLambda(FeedSlotLambda(1,c),-1400751267,true),2) }
                LazyItemsBuilder.addItem(l,"empty_state",ComposeLambda(FeedContentLambda(u,t,r,8),2090186264,true),2)
                return Unit }
            10 -> { val c=first as Ref.FloatRef;val u=second as ScrollDispatcher
            val r=third as OverscrollHelper;val h=fourth as OneArgCallback
                val t=p as AnimationSession
                // The first slot holds how much of the animated value has already been scrolled.
                val el=((t.valueState as t2<Any?>).value as Number).toFloat()
                val d=el-c.element
                if(!FloatDefaults.isNearZero(d))
                { if(!FloatDefaults.isNearZero(d-u.scrollBy(r,d))) { t.cancel(); return Unit }; c.element+=d }
                // The callback gets the running total, and a true result stops the animation.
                if(h.invoke(c.element) as Boolean) t.cancel();return Unit }
            11 -> { val c=first as View;val t=second as FocusManager;val f=third as OneArgCallback
                // Type 8 is the IME's insets: the keyboard is hidden only while it takes room.
                fun gt3(){ val w=ViewCompat.getRootWindowInsets(c)?.getInsets(8)
                    if(w!=null&&w.bottom>0){ c.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(c.windowToken,0)};t.clearFocus() }
                // The keyboard is hidden and focus cleared before the current field text is passed
                // on as a Submit.
                gt3(); f.invoke(Submit((fourth as MutableState<TextFieldValue>).value.text)); return Unit }
            else -> { val b=first as String;val c=second as TaskScope;val d=third as MutableState<Boolean>
            val e=fourth as ImeSubmitAction
                // The suspend action is launched only when the argument is true, the flag is false
                // and the first-slot string has no characters.
                if((p as Boolean)&&!d.value&&b.length==0) BuildersKt2.launchDefault(c,null,ActionSuspendLambda(e,null,27),3); return Unit }
        }
    }
}
