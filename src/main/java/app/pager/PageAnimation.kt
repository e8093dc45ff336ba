package app.pager

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * 页面动画，用于处理滑动翻页动画
 * 先跳到起始偏移，再以 220ms 的动画滑到结束偏移，随后切换页面并复位
 *
 * @param pagerState 值动画控制器，用于实现滑动动画
 * @param startOffset 动画起始偏移值
 * @param endOffset 动画结束偏移值
 * @param pageIndexState 页面索引状态
 * @param pageIndex 目标页面索引
 * @param onPageChange 页面改变回调
 * @param visibleState 可见性状态
 * @param offsetState 偏移量状态
 */
class PageAnimation(
    val pagerState: Animatable<Float, AnimationVector1D>,
    val startOffset: Float,
    val endOffset: Float,
    val pageIndexState: MutableState<Int>,
    val pageIndex: Int,
    val onPageChange: (Int) -> Unit,
    val visibleState: MutableState<Boolean>,
    val offsetState: MutableState<Float>
) {
    /**
     * 执行页面滑动动画
     */
    suspend fun animate() {
        visibleState.value = true
        // Snap first so every run starts from startOffset, whatever value an earlier run left
        // behind.
        pagerState.snapTo(startOffset)
        pagerState.animateTo(endOffset, tween(durationMillis = 220, easing = t.w_2.a))
        pageIndexState.value = pageIndex // 更新页面索引
        onPageChange(pageIndex) // 触发页面改变回调
        // The offset returns to zero only after the index and callback have moved to the new page.
        pagerState.snapTo(0f)

        offsetState.value = 0f // 重置偏移量
        visibleState.value = false // 隐藏页面
    }
}
