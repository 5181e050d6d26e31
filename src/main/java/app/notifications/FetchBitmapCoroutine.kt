/*
 * Loads a bitmap from a URL with Glide and delivers it through a producer channel, for use inside
 * a callbackFlow builder. A successful load sends the bitmap; a failure sends a bitmap drawn from
 * the error drawable, or null when there is none. The call then suspends until the channel closes,
 * and only then clears the Glide target.
 */
package app.notifications

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import app.core4.CallbackImageTarget
import app.core4.NoOpDrawableCallback
import com.eltara.k.common.app.dpToPx
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FetchBitmapCoroutine(
    private val contextHolder: SpotlightImageHelper,
    private val url: String
) {
    suspend fun fetchBitmap(scope: ProducerScope<Bitmap?>) {
        val requestManager = Glide.with(contextHolder.context)
        val request = requestManager.asBitmap().load(url)
        val target = CallbackImageTarget(
            { resource ->
                scope.trySend(resource)
            },
            { errorDrawable ->
                val context = contextHolder.context
                val fallbackSize = context.dpToPx(100).toInt()
                val bitmap = errorDrawable?.let {
                    // Drawables without an intrinsic size, such as a ColorDrawable reporting -1,
                    // fall back to 100dp so toBitmap gets positive dimensions.
                    val width = it.intrinsicWidth.takeIf { w -> w > 0 } ?: fallbackSize
                    val height = it.intrinsicHeight.takeIf { h -> h > 0 } ?: fallbackSize
                    it.toBitmap(width, height)
                }
                scope.trySend(bitmap)
            },
            NoOpDrawableCallback.instance as (android.graphics.drawable.Drawable?) -> Unit
        )
        request.into(target)
        // Without awaitClose the producer would end at once and close the flow before Glide calls
        // back.
        scope.awaitClose {
            Glide.with(contextHolder.context).clear(target)
        }
    }
}
