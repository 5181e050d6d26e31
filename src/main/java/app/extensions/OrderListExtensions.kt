package app.extensions

import android.view.View
import android.widget.TextView
import announcement2.Announcement
import app.activity.StringProvider
import app.jobsite.User
import app.orders.PageEdgeMetaData
import app.utils.ChipPresentation

/**
 * The user's name as the order list shows who ordered: the "my user" wording for the signed-in
 * user, else the full name.
 */
fun User.displayName(strings: StringProvider, currentUser: User?): String =
        ChipPresentation.getDisplayName(this, strings, currentUser)

/**
 * A page without a top key is the first page: nothing more is loaded above it.
 */
fun PageEdgeMetaData.isFirstPage(): Boolean = topPaginationOrderId == null

/**
 * Link of the announcement's image shown on its spotlight card; null without an image.
 */
fun Announcement.subtitle(): String? =
        imageId?.let { System.getProperty("eltara.api.url", "https://api.company.example/api/") + "v1/messaging/announcements/image/download/$it" }

/**
 * Shows the text, or hides the view (GONE) when there is none.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
