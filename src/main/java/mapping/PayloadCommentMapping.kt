@file:JvmName("PayloadCommentMappingKt")

package mapping

import app.model3.PayloadComment

/**
 * The comment as the API object sent back with a payload: the author goes by user id only.
 */
fun PayloadComment.toUiModel(): app.cart.PayloadComment =
    app.cart.PayloadComment(id, text, updatedAt, user?.userId, null)
