package app.notifications

import android.content.Context
import android.graphics.Bitmap
import announcement.response.AnnouncementIconType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Makes the picture of a spotlight (announcement) notification: the icon of its type on the
 * spotlight background, or else the announcement's image loaded from its URL.
 */
class SpotlightImageHelper(val context: Context) {

    /** Emits one bitmap, or null when there is neither an icon nor an image. */
    fun getSpotlightBitmap(iconType: AnnouncementIconType, imageUrl: String?): Flow<Bitmap?> = flow {
        SpotlightBitmapCoroutine(iconType, imageUrl, this@SpotlightImageHelper)(this)
    }
}
