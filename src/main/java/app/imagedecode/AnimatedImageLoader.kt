/*
 * Decodes an image from the source's full byte contents with the platform image decoder, noting
 * from the header whether it is animated. Animated results get a repeat count and start and end
 * callbacks from the request extras, and are wrapped in ScalingDrawable with the configured scale.
 * Any other drawable passes through unwrapped.
 */
package app.imagedecode

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import app.image.asImage
import app.image.drawable.ScalingDrawable
import app.image.getExtra
import app.image.request.OptionsHolder
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * 动画图片加载器
 */
class AnimatedImageLoader(
    private val source: SourceHolder, 
    private val config: OptionsHolder, 
    private val preserveAnimation: Boolean
) : ImageDecoder {
    
    override suspend fun decode(): ImageResult {
        var isStatic = false
        // runInterruptible lets coroutine cancellation interrupt the blocking read and decode. The
        // header listener runs during decodeDrawable, so isStatic is already final when the result
        // is built.
        val drawable = runInterruptible {
            val imageSource = android.graphics.ImageDecoder.createSource(
                ByteBuffer.wrap(source.source().readByteArray())
            )
            android.graphics.ImageDecoder.decodeDrawable(imageSource) { _, info, _ ->
                isStatic = !info.isAnimated
            }
        }
        val decorated = deflow(drawable).asImage()
        return ImageResult(decorated, isStatic)
    }
    
    private suspend fun deflow(drawable: Drawable): Drawable {
        if (drawable !is AnimatedImageDrawable) {
            return drawable
        }
        
        // 配置重复次数
        val repeatCount = config.getExtra(repeatCountKey)
        // -2 表示保留解码器自带的重复次数
        if (repeatCount != -2) {
            drawable.repeatCount = repeatCount
        }
        
        // 配置动画回调
        val onStart = config.getExtra(animationStartCallbackKey)
        val onEnd = config.getExtra(animationEndCallbackKey)
        
        // Callbacks are registered only when at least one is set. Registration happens on the main
        // thread; Main.immediate skips the dispatch when the caller is already there.
        if (onStart != null || onEnd != null) {
            withContext(Dispatchers.Main.immediate) {
                drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationStart(animated: Drawable?) {
                        onStart?.invoke()
                    }

                    override fun onAnimationEnd(animated: Drawable?) {
                        onEnd?.invoke()
                    }
                })
            }
        }
        
        return ScalingDrawable(drawable, config.scale)
    }
}
