@file:JvmName("PayloadCommentMappingKt")

package mapping

import app.model3.PayloadComment
import app.utils.toJson

/**
 * The comment as the API object of a payload mapped back from the model (Payload.toMixRequest),
 * with its author, whose name the ticket shows.
 */
fun PayloadComment.toUiModel(): app.cart.PayloadComment =
    app.cart.PayloadComment(id, text, updatedAt, user?.userId, user?.toJson())
