/*
 * Draws the drawer menu icon with an optional badge on top: a text label when hasText is set,
 * otherwise a dot when hasDot is set. The label is rendered by an inflated TextView drawn onto the
 * canvas. The dot is drawn with two paints whose colours are read once at construction.
 */
package app.navigation.menu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.withTranslation
import androidx.core.content.res.ResourcesCompat
import com.eltara.k.common.app.dpToPx
import com.eltara.k.customer.R
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

class BadgeView(private val context: Context) : DrawerArrowDrawable(context) {
    private val textView = View.inflate(context, R.layout.menu_badge, null) as TextView
    /**
     * Callers set these fields and draw reads them each time it runs; when both flags are true,
     * hasText wins over hasDot.
     */
    var badgeText: String? = null
    var hasText = false
    var hasDot = false
    private val backgroundPaint = Paint()
    private val highlightPaint = Paint()

    init {
        backgroundPaint.color = ResourcesCompat.getColor(context.resources, R.color.backgroundPrimaryDark, null)
        highlightPaint.color = ResourcesCompat.getColor(context.resources, R.color.app_attentionHighlight, null)
        backgroundPaint.isAntiAlias = true
        highlightPaint.isAntiAlias = true
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!hasText && !hasDot) {
            return
        }

        if(hasText) {
            textView.text = badgeText
            // The badge view is not attached to a window, so it has to be measured and laid out by hand
            textView.measure(
                View.MeasureSpec.getSize(textView.measuredWidth),
                View.MeasureSpec.getSize(textView.measuredHeight)
            )
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

            // The label is shifted 12dp right and 10dp up from the drawable's origin, so it sits
            // above the icon's top edge.
            val marginHorizontal = textView.context.dpToPx(12)

            val marginVertical = -textView.context.dpToPx(10)

            canvas.withTranslation(marginHorizontal, marginVertical) {
                textView.draw(this)
            }
            return
        }

        val dotSize = context.dpToPx(8)
        val icoSize = context.dpToPx(6)
        val marginHorizontal = context.dpToPx(12)
        val marginVertical = context.dpToPx(4)

        // The dot is two circles sharing a centre at x = 8 + 12 = 20dp, y = 4dp: an 8dp background
        // circle and a 6dp highlight circle inside it, leaving a 2dp ring in the background
        // colour.
        canvas.drawCircle(
            dotSize + marginHorizontal,
            marginVertical,
            dotSize,
            backgroundPaint
        )

        canvas.drawCircle(
            dotSize + marginHorizontal,
            marginVertical,
            icoSize,
            highlightPaint
        )
    }
}
