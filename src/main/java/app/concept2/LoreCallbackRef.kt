/*
 * Runs one of fourteen parameterless actions, chosen by the kind fixed at construction, after
 * casting the bound receiver to the type that action expects. Most kinds act on a view model: they
 * launch a coroutine in its viewModelScope, flip a Boolean state or reset text. Kind 8 settles
 * every node held in the pending sets of a w1.i_2 manager, either to Inactive or along the active
 * node's ancestor chain, and then empties both sets.
 */
package app.concept2

import android.os.Build
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.home.LoadMoreViewModel
import app.home.ObserveConceptsSuspend
import app.likelist.LikeListCollectorCoroutine
import app.likelist.LikeListViewModel
import app.login3.LoginVerifyCodeState
import app.login3.StateViewModel
import app.login3.VerifyCodeLoginAction
import app.theme.TextStateViewModel
import app.selroza.service.SelroZaServiceImpl
import descriptioneditor.ui.UploadViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import q2.y1_2

class LoreCallbackRef(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The receiver must match the kind; for example, kind 4 with anything but an UploadViewModel
     * throws ClassCastException at the cast. Every kind outside 0 to 12 falls into the last
     * branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vm = receiver as SelroZaDetailFeedViewModel
            vm.viewModelScope.launch { vm.RefreshCoroutine(0) }
            Unit
        }
        1 -> (receiver as r0.d_2).N()
        2 -> {
            (receiver as TextStateViewModel).textFlow.value = ""
            Unit
        }
        3 -> {
            val view = receiver as View
            // The f4.h_2.h call runs only on API 30 and above; this branch returns the value of
            // the run block, or null when contentCaptureSession is null, rather than Unit.
            if (Build.VERSION.SDK_INT >= 30) f4.h_2.h(view)
            view.contentCaptureSession?.run { ej.c_2(this, view) }
        }
        // Flips the stored Boolean, so two invocations restore it; a value that is not a Boolean
        // fails the cast.
        4 -> { val vm = receiver as UploadViewModel; vm.isEnabled.value = !(vm.isEnabled.value as Boolean); Unit }
        5 -> { val vm = receiver as UploadViewModel; vm.pending.value = !(vm.pending.value as Boolean); Unit }
        6 -> {
            val vm = receiver as app.login3.StateViewModel
            (vm.stateHolder.value as LoginVerifyCodeState).let {
                // Verification starts only when the state is ready and no login is in progress, so
                // calls made while isLoggingIn is true do nothing.
                if (it.isReadyToVerify() && !it.isLoggingIn) vm.viewModelScope.launch { VerifyCodeLoginAction(vm, it)() }
            }
            Unit
        }
        7 -> w1.b0_2.V0((receiver as v.j0_2).v_3)
        8 -> {
            val manager = receiver as w1.i_2
            val pendingTargets = manager.c
            val pendingEvents = manager.d
            val focusOwner = manager.a
            val activeNode = focusOwner.h()

            // 无活动节点时，所有待处理节点设为 Inactive
            if (activeNode == null) {
                // Each Long in metadata packs eight one-byte slots; a byte below 128 marks a
                // filled slot, whose element is at index group * 8 + slot.
                val elements = pendingEvents.b
                val metadata = pendingEvents.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A word is skipped when every byte has its top bit set and the next bit
                        // clear, so none of its eight slots can be filled.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Groups before lastIndex scan 8 slots; at group == lastIndex,
                            // (0).inv() ushr 31 is 1, so only 7 slots are scanned and the loop
                            // then breaks. With metadata of size 3, group 0 covers elements 0-7
                            // and group 1 covers elements 8-14.
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as w1.g_2).r(w1.z_2.Inactive)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            } else if (activeNode.n) {
                if (pendingTargets.c(activeNode)) {
                    activeNode.T0()
                }

                val focusState = activeNode.S0()
                if (!activeNode.a_5.n) {
                    n2.a_2.b("visitAncestors called on an unattached node")
                }

                // 沿祖先链向上，更新仍待处理的节点
                var node: r1.o_2? = activeNode.a_5
                // The outer loop climbs layout nodes with v(). The inner loop follows node.e links
                // only when (layoutNode.G.g).d has a 0x1400 bit set, starting at activeNode.a_5
                // for the first layout node and at G.f for later ones.
                var layoutNode: q2.g0_2? = q2.l_2.v(activeNode)
                var targetCount = 0
                while (layoutNode != null) {
                    if (((layoutNode.G.g as r1.o_2).d and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.c
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    targetCount++
                                }
                                if (node is w1.g_2 && pendingEvents.c(node)) {
                                    // targetCount holds the number of 0x400 nodes seen so far.
                                    // Pending nodes up to and including the first such node get
                                    // focusState; those at or past the second get ActiveParent.
                                    if (targetCount <= 1) {
                                        node.r(focusState)
                                    } else {
                                        node.r(w1.z_2.ActiveParent)
                                    }
                                    // Removing the node from pendingEvents keeps the Inactive
                                    // sweep below from overwriting the state just assigned.
                                    pendingEvents.l(node)
                                }
                            }
                            node = node.e
                        }
                    }
                    layoutNode = layoutNode.v()
                    node = layoutNode?.G?.f as y1_2?
                }

                // 剩余节点设为 Inactive
                val elements = pendingEvents.b
                val metadata = pendingEvents.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as w1.g_2).r(w1.z_2.Inactive)
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }

            // This check runs after the assignments above, so it sees the states just set.
            if (focusOwner.h() == null || focusOwner.c.S0() == w1.z_2.Inactive) {
                focusOwner.e()
            }

            // Both sets are emptied and manager.e is reset on every path, including when
            // activeNode.n is false and no state was assigned.
            pendingTargets.b()
            pendingEvents.b()

            manager.e = false
            Unit
        }
        9 -> {
            val vm = receiver as LikeListViewModel
            val st = vm.uiState.value
            val still = st.isLoading
            val more = st.hasMore
            val loadingM = st.isLoadingMore
            val refreshing = st.isRefreshing

            // Load-more goes ahead only when nothing else is running and more pages exist. With
            // all three busy flags false and hasMore=true it launches; with hasMore=false it only
            // logs.
            if (still || refreshing || loadingM || !more) {
                Log.d(
                    "LikeListVM",
                    "⚠️ [LikeListVM] 无法加载更多 - isLoading=$still, isRefreshing=$refreshing, isLoadingMore=$loadingM, hasMore=$more"
                )
            } else {
                Log.d("LikeListVM", "📥 [LikeListVM] 触发加载更多")
                vm.viewModelScope.launch(block = LikeListCollectorCoroutine(vm, 3))
            }
            Unit
        }
        10 -> { (receiver as LikeListViewModel).silentRefresh(); Unit }
        11 -> {
            val vm = receiver as LoadMoreViewModel
            val st = vm.stateFlow.value
            val still = st.isLoading
            val more = st.hasMore
            val loadingM = st.isLoadingMore
            val refreshing = st.isRefreshing

            // This is the same gate as kind 9, read from LoadMoreViewModel's stateFlow.
            if (still || refreshing || loadingM || !more) {
                Log.d(
                    "MyConceptsListVM",
                    "⚠️ [MyConceptsListVM] 无法加载更多 - isLoading=$still, isRefreshing=$refreshing, isLoadingMore=$loadingM, hasMore=$more"
                )
            } else {
                Log.d("MyConceptsListVM", "📥 [MyConceptsListVM] 触发加载更多")
                vm.viewModelScope.launch { ObserveConceptsSuspend(3, vm) }
            }
            Unit
        }
        12 -> {
            val vm = receiver as LoadMoreViewModel
            Log.d("MyConceptsListVM", "🔄 [MyConceptsListVM] 触发静默刷新")
            // Unlike kind 11, this call has no gate and passes 5 instead of 3.
            vm.viewModelScope.launch { ObserveConceptsSuspend(5, vm) }
            Unit
        }
        else -> {   // 13
            // Reading value forces lazyScope on first use; the Koin get then throws if no
            // SelroZaServiceImpl definition is registered in that Scope.
            val vm = receiver as LoadMoreViewModel
            Log.d("MyConceptsListVM", "📝 [MyConceptsListVM] 创建次元")
            ((vm.lazyScope as Lazy<*>).value as Scope).get<SelroZaServiceImpl>().showCreateInfo(null)
            Unit
        }
    }
}
