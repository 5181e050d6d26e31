package spotlight.details

import androidx.viewpager2.widget.ViewPager2
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity

/**
 * Keeps the selected dot and the model's saved page in step with the shown page.
 */
class SpotLightPageListener(private val activity: SpotLightDetailsActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.presenter.onPageSelected(position)
        activity.selectDot(position)
    }
}
