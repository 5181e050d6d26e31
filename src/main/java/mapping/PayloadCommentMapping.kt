@file:JvmName("PayloadCommentMappingKt")

package mapping

import app.model3.PayloadComment
import app.utils.toJson

/**
 * The comment as the API object sent back with a payload: the author goes by user id only.
 */
fun PayloadComment.toUiModel(): app.cart.PayloadComment =
    app.cart.PayloadComment(id, text, updatedAt, user?.userId, null)

/** The comment as a payload mapped back from the model holds it (Payload.toMixRequest): with its author, whose name the ticket shows. */
fun PayloadComment.toHeldModel(): app.cart.PayloadComment =
    app.cart.PayloadComment(id, text, updatedAt, user?.userId, user?.toJson())
