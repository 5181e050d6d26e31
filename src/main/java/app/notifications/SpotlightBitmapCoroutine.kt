/*
 * Produces one bitmap for a spotlight announcement icon and emits it to a flow collector. When the
 * icon type has a drawable resource, the icon is tinted, centred on a background and drawn into a
 * square bitmap sized from dimension resources. Otherwise imageUrl is loaded through
 * FetchBitmapCoroutine inside a callbackFlow. Null is emitted when the resource drawable cannot be
 * loaded or there is no URL.
 */
package app.notifications

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import announcement.response.AnnouncementIconType
import com.eltara.k.customer.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import order.await

class SpotlightBitmapCoroutine(
    private val iconSource: AnnouncementIconType,
    private val imageUrl: String?,
    private val contextHolder: SpotlightImageHelper
) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap?>) {
        val imageRes = iconSource.drawableResId
        val bitmap = if (imageRes != null) {
            val context = contextHolder.context
            val containerSize = context.resources.getDimensionPixelSize(R.dimen.spotlightDefaultIconSize)
            val paddingPx = context.resources.getDimensionPixelSize(R.dimen.paddingMedium)
            // Padding is removed from both sides, e.g. a 48px container with 8px padding leaves a
            // 32px icon area.
            val innerSize = containerSize - (paddingPx * 2)
            val canvas = Canvas()
            val drawable = ContextCompat.getDrawable(context, imageRes)
                ?.apply { setTint(ContextCompat.getColor(context, R.color.app_holyLight)) }
            var result: Bitmap? = null
            
            if (drawable != null) {
                val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.spotlight_message_icon_background)
                result = Bitmap.createBitmap(containerSize, containerSize, Bitmap.Config.ARGB_8888)
                canvas.setBitmap(result)
                
                // Draw background
                backgroundDrawable?.setBounds(0, 0, containerSize, containerSize)
                backgroundDrawable?.draw(canvas)
                
                // Draw main drawable
                val center = containerSize / 2
                val halfInner = innerSize / 2
                // With 48 and 32 the centre is 24 and half is 16, so the icon spans 8 to 40 on
                // each axis; an odd inner size loses a pixel to integer division.
                drawable.setBounds(center - halfInner, center - halfInner, center + halfInner, center + halfInner)
                drawable.draw(canvas)
            }
            result
        } else {
            // The flow is only built when a URL is present; a null URL yields a null bitmap.
            imageUrl?.let { url ->
                callbackFlow<Bitmap?> {
                    FetchBitmapCoroutine(
                        contextHolder,
                        url
                    ).fetchBitmap(this)
                }
            }?.await { true }
        }
        
        // The collector receives exactly one value per invocation, which may be null.
        collector.emit(bitmap)
    }
}
