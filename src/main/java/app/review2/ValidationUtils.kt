/*
 * Evaluates attribute and event-count conditions combined by an "and"/"or" operator, maps a
 * Payload into the PayloadApiObject request, and supplies small range, modulo, min, power-of-two,
 * coroutine-start and view-update helpers. The two condition evaluators fold the same way: the
 * first condition's outcome seeds the result and each later one is or-ed or and-ed into it, with
 * checkStringCondition2 and logConditionFailure as the per-condition test and error path.
 * Attribute values come from AttributeCache and counts from EventLogger, read again for each
 * condition, so this object keeps no state between calls. The file-level suppression lets the
 * coroutine helpers reach kotlinx members such as ScopeCoroutine, makeCompletingOnce and
 * CompletedExceptionally, which are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review2

import android.widget.EditText
import attributes.AttributeCache
import app.cart.BatchResult
import app.cart.CartItemRequest
import app.cart.PayloadApiObject
import app.cart.PayloadESignature
import app.cart.PayloadEvent
import app.cart.PayloadTestResult
import app.cart.RiskAssessment
import app.cart.RiskAssessmentAnswer
import app.cart.WaterAdditionApiObject
import app.cart.WaterReport
import com.google.android.material.textfield.TextInputLayout
import com.eltara.k.common.app.formatDecimal
import com.eltara.k.common.app.isNotNullOrBlank
import conditions.Condition
import events.EventLogger
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import app.logging.Logger2
import mapping.toUiModel
import app.order.messages.MessageType
import app.model3.Payload
import app.model3.PayloadComment
import app.model3.WaterAddition
import ordermessages.OrderMessage
import app.orders.OrderProgressRawInfo
import reporting.ErrorReporter
import tracking.EventTracker
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.ranges.rangeTo as comparableRangeTo

@Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
object ValidationUtils {

    /**
     * Decides whether cached custom attributes satisfy a list of string conditions, e.g.
     * conditions [tier equal gold, region equal eu] with "or" and cached tier=gold, region=us give
     * true, with "and" false.
     */
    @JvmStatic
    fun checkCustomAttributes(
        customAttributesConditions: ArrayList<Condition>?,
        conditionsOperator: String
    ): Boolean {
        Logger2.debug(
            "ValidationUtils",
            "checkCustomAttributesConditions(customAttributesConditions: ${customAttributesConditions?.size ?: 0}, conditionsOperator: $conditionsOperator)"
        )
        // The initial value only survives when the list is null or empty: "and" then yields true
        // and any other operator yields false, since index 0 overwrites it otherwise.
        var result = conditionsOperator == "and"
        customAttributesConditions?.forEachIndexed { conditionIndex: Int, condition: Condition? ->
            var matches = true
            // A null element leaves matches true, so it counts as a passing condition in the fold.
            customAttributesConditions.get(conditionIndex)?.let { c: Condition ->
                val attributes = AttributeCache.getAttributes()
                // An attribute absent from the cache fails the condition before its operator is
                // looked at; the attribute map is fetched again for every condition.
                if (!attributes.containsKey(c.name) || !checkStringCondition2(
                        condition = c,
                        actualValue = attributes[c.name]
                    )
                ) {
                    matches = false
                }
            }
            // Any operator other than "or", including unknown strings, combines like "and" from
            // the second condition on.
            result =
                if (conditionIndex == 0) matches else if ("or" == conditionsOperator) result or matches else result and matches
        }
        return result
    }

    /**
     * Tests one attribute value against a condition's operator and expected value; comparisons are
     * case-sensitive, e.g. value "gold", actual "golden", operator "contain" gives true, while
     * "not_contain" gives false.
     */
    @JvmStatic
    fun checkStringCondition2(
        condition: Condition?,
        actualValue: String?
    ): Boolean {
        Logger2.debug(
            "ValidationUtils",
            "checkStringCondition(condition: $condition, actualValue: $actualValue)"
        )
        // A missing condition counts as satisfied, but a missing expected value, operator or
        // actual value below counts as failed.
        if (condition == null) return true
        val r = condition.value
        val s5 = condition.operator
        if (r != null && actualValue != null && s5 != null) {
            // An operator outside these four strings never matches.
            return when (s5) {
                "equal" -> actualValue == r
                "contain" -> actualValue.contains(r)
                "not_equal" -> !(actualValue == r)
                "not_contain" -> !actualValue.contains(r)
                else -> false
            }
        } else return false
    }

    /**
     * Sends the failure to ErrorReporter and the log, then returns false so a caller can use the
     * call itself as the failed outcome.
     */
    @JvmStatic
    fun logConditionFailure(
        condition: Condition?,
        e1: Throwable
    ): Boolean {
        ErrorReporter.report(
            e1,
            "Failed to resolve condition: $condition"
        )
        Logger2.error(
            "ValidationUtils",
            "Failed to resolve condition: $condition",
            e1
        )
        return false
    }

    /**
     * Same fold as checkCustomAttributes, but each condition compares how often an event named by
     * condition.name was logged, e.g. count 3 with value "2" and "greater_than" matches, with
     * "less_than" it does not.
     */
    @JvmStatic
    fun checkUserEventConditions(
        conditions: ArrayList<Condition>?,
        conditionsOperator: String
    ): Boolean {
        // As above, this start value only matters for a null or empty list: true for "and", false
        // otherwise; a null condition element counts as passing.
        var result = conditionsOperator == "and"
        conditions?.forEachIndexed { conditionIndex: Int, condition: Condition? ->
            var matches = true

            if (condition != null) {
                // the event count is only reachable through a non-public method of the logger
                val actualEventLoggingCount = condition.name?.let {
                    try {
                        // Looks up method "b" taking a String on EventLogger and opens it with
                        // isAccessible; a non-Int result, a missing method, an access failure or
                        // an exception thrown inside it all give a count of 0, while other
                        // exception types are not caught here.
                        EventLogger::class.java.getDeclaredMethod("b", String::class.java).apply {
                            isAccessible = true
                        }.invoke(EventLogger.getInstance(), it) as? Int
                            ?: 0
                    } catch (e1: NoSuchMethodException) {
                        Logger2.info(EventTracker::class.java, "METHOD NOT FOUND !")
                        e1.printStackTrace()
                        0
                    } catch (e1: IllegalAccessException) {
                        Logger2.info(EventTracker::class.java, "METHOD NOT FOUND !")
                        e1.printStackTrace()
                        0
                    } catch (e1: InvocationTargetException) {
                        Logger2.info(EventTracker::class.java, "METHOD NOT FOUND !")
                        e1.printStackTrace()
                        0
                    }
                } ?: 0

                // Both debug lines log the same count under different labels.
                Logger2.debug(
                    "ValidationUtils",
                    "checkUserEvent(condition: $condition, actualEventLoggingCount: $actualEventLoggingCount)"
                )
                Logger2.debug(
                    "ValidationUtils",
                    "checkUserEvent(condition: $condition, actualValue: $actualEventLoggingCount)"
                )
                // Without an expected value or an operator the condition fails outright rather
                // than comparing against 0.
                condition.value?.let { r: String ->
                    condition.operator?.let { s7: String ->
                        try {
                            // The expected value must parse as a whole number; text such as "2.5"
                            // lands in the NumberFormatException branch, is reported and fails the
                            // condition.
                            val x = r.toInt()
                            matches = when (s7) {
                                "equal" -> actualEventLoggingCount == x
                                "not_equal" -> actualEventLoggingCount != x
                                "greater_than" -> actualEventLoggingCount > x
                                "less_than" -> actualEventLoggingCount < x
                                else -> false
                            }
                        } catch (e1: NumberFormatException) {
                            logConditionFailure(
                                condition = condition,
                                e1 = e1
                            )
                            matches = false
                        }
                    } ?: run { matches = false }
                } ?: run { matches = false }
            }
            // Combines exactly as in checkCustomAttributes: index 0 seeds the result, "or" or-s,
            // anything else and-s.
            result =
                if (conditionIndex == 0) matches else if (conditionsOperator == "or") result or matches else result and matches
        }
        return result
    }

    /**
     * Clamps a Float into [minimumValue, maximumValue], e.g. 12.5 with 0..10 gives 10; a NaN
     * receiver fails both comparisons and comes back unchanged.
     */
    @JvmStatic
    fun Float.coerceInFloat(
        minimumValue: Float,
        maximumValue: Float
    ): Float {
        // Reversed bounds are rejected before any comparison, so equal bounds are allowed and give
        // that single value.
        if (minimumValue > maximumValue) throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
        return when {
            this < minimumValue -> minimumValue
            this > maximumValue -> maximumValue
            else -> this
        }
    }

    /**
     * Int version of the same clamp, e.g. -4 with bounds 0 and 10 gives 0.
     */
    @JvmStatic
    fun Int.coerceInInt(
        minimumValue: Int,
        maximumValue: Int
    ): Int {
        if (minimumValue > maximumValue) throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
        return when {
            this < minimumValue -> minimumValue
            this > maximumValue -> maximumValue
            else -> this
        }
    }

    /**
     * Clamps an Int into a closed range, e.g. 15 with 0..10 gives 10 and 5 gives 5.
     */
    @JvmStatic
    fun Int.coerceInRange(
        range: ClosedRange<Int>
    ): Int {
        // The floating-point range branch compares through the range's own lessThanOrEquals
        // instead of the plain operators.
        if (range is ClosedFloatingPointRange<Int>) {
            if (range.isEmpty()) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: $range."
            )
            return when {
                range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start
                range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive
                else -> this
            }
        }
        val range1 = range
        // Any other range is cast to IntRange and clamped to its first and last, after the same
        // empty-range check.
        return with(range1 as IntRange) {
            if (isEmpty()) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: $range1."
            )
            when {
                this@coerceInRange < first -> first
                this@coerceInRange > last -> last
                else -> this@coerceInRange
            }
        }
    }

    /**
     * Throws when toIndex exceeds size; toIndex equal to size passes, e.g. toIndex 5 with size 5
     * is accepted, 6 throws.
     */
    @JvmStatic
    inline fun checkToIndex(
        toIndex: Int,
        size: Int
    ) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Descending progression with step -1, e.g. 5 downTo 2 yields 5, 4, 3, 2; when to is above
     * this it is empty.
     */
    @JvmStatic
    inline infix fun Int.downTo(to: Int): IntProgression = IntProgression.fromClosedRange(this, to, -1)

    /**
     * Copies a Payload into a freshly built PayloadApiObject field by field, converting quantities
     * to strings, nested objects to their request types and comments to UI models.
     */
    @JvmStatic
    fun Payload.toMixRequest(): PayloadApiObject {
        return PayloadApiObject().apply {
            id = this@toMixRequest.id
            ticketReference = this@toMixRequest.ticketReference
            // Only the numeric value of the volume and cumulative quantity is sent, as text; a
            // null value leaves the field null.
            quantity = this@toMixRequest.volume.value?.toString()
            cumulativeQuantity = this@toMixRequest.cumulativeQuantity?.value?.toString()
            // The status is sent as the lowercased enum constant name.
            status = this@toMixRequest.status.name.lowercase()
            siteId = this@toMixRequest.siteId
            transportedByVehicleId = this@toMixRequest.transportedByVehicleId
            vehicleId = this@toMixRequest.vehicleId
            payloadEvent = this@toMixRequest.payloadEvent?.let {
                PayloadEvent().apply {
                    batchStartTime = it.batchStartTime
                    batchEndTime = it.batchEndTime
                    departureTime = it.departureTime
                    arrivalTime = it.arrivalTime
                    pouringStartTime = it.pouringStartTime
                    pouringFinishTime = it.pouringFinishTime
                    washTime = it.washingTime
                    departureTimeQuality = it.departureTimeQuality
                    arrivalTimeQuality = it.arrivalTimeQuality
                }
            }
            orderId = this@toMixRequest.orderId
            orderItemId = this@toMixRequest.orderItemId
            // Water amounts are formatted with one fraction digit as both minimum and maximum, and
            // the list is sorted by position after mapping.
            waterAdditions = this@toMixRequest.waterAdditions.map { wa: WaterAddition ->
                WaterAdditionApiObject().apply {
                    id = wa.id
                    position = wa.position
                    waterAddedQuantity = wa.waterAddedQuantity
                        ?.formatDecimal(
                            minFractionDigits = 1,
                            maxFractionDigits = 1
                        )
                    waterAddedUom = wa.waterAddedUom
                    concreteToPourQuantity = wa.concreteToPourQuantity
                        ?.formatDecimal(
                            minFractionDigits = 1,
                            maxFractionDigits = 1
                        )
                    concreteToPourUom = wa.concreteToPourUom
                    lastUpdatedAt = wa.lastUpdatedAt
                }
            }.sortedBy { it.position }
            // A missing hasESignature flag is sent as false rather than null.
            isHasESignature = this@toMixRequest.hasESignature ?: false
            eSignature = this@toMixRequest.payloadSignature?.run {
                // A blank or null imageId becomes null, and the coordinates are sent as strings.
                PayloadESignature(
                    updatedAt,
                    if (imageId.isNotNullOrBlank()) imageId else null,
                    latitude?.toString(),
                    longitude?.toString(),
                    eSignatureBase64Image,
                    jobSiteWaiverAccepted
                )
            }
            eSignatureMissing = this@toMixRequest.eSignatureMissing
            eSignatureMissingComment = this@toMixRequest.eSignatureMissingComment?.let { c: PayloadComment ->
                c.toUiModel()
            }
            driverComments = this@toMixRequest.driverComments.map { c: PayloadComment ->
                c.toUiModel()
            }
            customerComments = this@toMixRequest.customerComments.map { c: PayloadComment ->
                c.toUiModel()
            }
            dispatcherComments = this@toMixRequest.dispatcherComments.map { c: PayloadComment ->
                c.toUiModel()
            }
            eta = this@toMixRequest.eta
            etaCalculatedAt = this@toMixRequest.etaCalculatedAt
            etaQuality = this@toMixRequest.payloadETAQuality
            systemId = this@toMixRequest.systemId

            // When the payload has no test result, the let below assigns null; otherwise the test
            // air value is formatted with one fraction digit.
            this@toMixRequest.payloadTestResult?.run {
                PayloadTestResult().apply {
                    testSlump = this@run.testSlump
                    testAir = this@run.testAir?.formatDecimal(
                        minFractionDigits = 1,
                        maxFractionDigits = 1
                    )
                    testOther = this@run.testOther
                    testCylindersCollected = this@run.testCylindersCollected
                }
            }.let { payloadTestResult = it }
            // Batch results and the water report are copied unchanged into their snake_case
            // request fields.
            batchResults = this@toMixRequest.batchResults.map {
                BatchResult().apply {
                    external_id = it.externalId
                    material = it.material
                    design_qty = it.designQuantity
                    design_qty_uom = it.designQuantityUom
                    required_qty = it.requiredQuantity
                    required_qty_uom = it.requiredQuantityUom
                    batched_qty = it.batchedQuantity
                    batched_qty_uom = it.batchedQuantityUom
                    variation = it.variation
                    moisture = it.moisture
                }
            }
            waterContent = this@toMixRequest.waterContent?.let {
                WaterReport().apply {
                    water_cement_ratio_design = it.waterCementRatioDesign
                    water_cement_ratio_actual = it.waterCementRatioActual
                    design_water = it.designWater
                    design_water_uom = it.designWaterUom
                    actual_water = it.actualWater
                    actual_water_uom = it.actualWaterUom
                    water_to_add = it.waterToAdd
                    water_to_add_uom = it.waterToAddUom
                }
            }
            riskAssessment = this@toMixRequest.riskAssessment?.run {
                RiskAssessment().apply {
                    answers = this@run.answers?.map {
                        RiskAssessmentAnswer().apply {
                            questionId = it.questionId
                            answer = it.answer
                        }
                    }
                    lastUpdatedAt = this@run.lastUpdatedAt
                }
            }
            isSupportsAdditives = this@toMixRequest.supportsAdditives
            additives = this@toMixRequest.additives.map {
                CartItemRequest().apply {
                    product_item_id = it.productItemId
                    external_id = it.externalId
                    item_external_id = it.itemExternalId
                    // Additive quantities are formatted with no fraction digits, as whole numbers.
                    quantity = it.quantity.formatDecimal(
                        minFractionDigits = 0,
                        maxFractionDigits = 0,
                    )
                }
            }
            deliveredAt = this@toMixRequest.deliveredAt
            slump = this@toMixRequest.slump
            createdAt = this@toMixRequest.createdAt
            timeOnSite = this@toMixRequest.timeOnSite
        }
    }

    /**
     * Height for the progress layout is the larger of the total poured, batched and ticketed
     * amount and the ordered amount, e.g. 4 + 2 + 1 = 7 against 10 ordered gives 10.
     */
    @JvmStatic
    inline fun OrderProgressRawInfo.maxLayoutHeight(): Float {
        return max(
            pouredQuantity + batchedQuantity + ticketedQuantity,
            orderedQuantity
        )
    }

    @JvmStatic
    inline fun OrderMessage.isAlertLevel(): Boolean {
        return messageType == MessageType.ALERT
    }

    /**
     * Remainder shifted into [0, other) for a positive divisor, e.g. -7 with 3: -7 % 3 is -1, plus
     * 3 gives 2.
     */
    @JvmStatic
    inline fun Int.floorModInt(other: Int): Int {
        val r = this % other
        return if (r < 0) r + other else r
    }

    @JvmStatic
    inline fun Long.floorModLong(other: Long): Long  {
        val r = this % other
        return if (r < 0L) r + other else r
    }

    /**
     * Builds a ClosedRange for any Comparable through the aliased library rangeTo, so this
     * operator does not call itself.
     */
    @JvmStatic
    inline operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = this.comparableRangeTo(that)

    /**
     * Rounds up to a power of two by counting leading zeros of this - 1, e.g. 5: 4 has 29 leading
     * zeros, so 1 shl 3 gives 8; 8 also gives 8.
     */
    @JvmStatic
    inline fun Int.nextPowerOfTwo(): Int {
        return 1 shl (32 - (this - 1).countLeadingZeroBits())
    }

    /**
     * Starts the suspend block on the receiver without interception and routes its outcome into
     * completion.
     */
    @JvmStatic
    inline fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>)  {
        val value = try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } catch (e: Throwable) {
            // A synchronous throw fails the completion, and the early return keeps it from being
            // resumed a second time.
            completion.resumeWith(Result.failure(e))
            return
        }
        // When the block suspended, the completion is resumed later by the block itself, so
        // nothing is done here.
        if (value !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(value as T))
        }
    }

    // Runs the block in place and completes this coroutine with its result unless it suspended
    @JvmStatic
    internal fun <T, R> ScopeCoroutine<T>.invokeSuspendBlock(receiver: R, block: suspend R.() -> T): Any? {
        // A throw from the block is wrapped as CompletedExceptionally so it passes through the
        // same completion path as a normal result.
        val suspendOrReturn = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (throwable: Throwable) {
            CompletedExceptionally(throwable)
        }
        return when {
            suspendOrReturn === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
            else -> when (val state = makeCompletingOnce(suspendOrReturn)) {
                // When child coroutines are still running the outcome is reported as suspended; a
                // failed state rethrows its cause and any other state is unboxed into the return
                // value.
                COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                is CompletedExceptionally -> throw state.cause
                else -> state.unboxState()
            }
        }
    }

    /**
     * Replaces the step size while keeping direction, e.g. 10 downTo 1 with step 3 yields 10, 7,
     * 4, 1; zero or negative steps are rejected.
     */
    @JvmStatic
    inline infix fun IntProgression.withStep(step: Int): IntProgression {
        if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
        return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
    }

    @JvmStatic
    inline infix fun Int.until(endExclusive: Int): IntRange {
        // endExclusive - 1 would wrap around to Int.MAX_VALUE at Int.MIN_VALUE, so that case
        // returns the empty range; otherwise 0 until 3 gives 0..2.
        if (endExclusive <= Int.MIN_VALUE) return IntRange.EMPTY
        return this .. endExclusive - 1
    }

    /**
     * Returns other only when this is strictly larger, so on a tie or a NaN comparison this is
     * returned.
     */
    @JvmStatic
    inline fun Float.minFloat(other: Float): Float {
        return if (this > other) other else this
    }

    /**
     * On a tie the receiver is returned.
     */
    @JvmStatic
    inline fun Long.minLong(other: Long): Long {
        return if (this <= other) this else other
    }

    /**
     * The hint is only assigned when it differs from the current one.
     */
    @JvmStatic
    inline fun TextInputLayout.setHintIfChanged(newHint: String) {
        if (hint != newHint) hint = newHint
    }

    /**
     * Replaces the editable's whole content in place instead of setting new text, and reports
     * whether the text differed; a null text is written as an empty string.
     */
    @JvmStatic
    inline fun EditText.setTextIfChanged(text: String?): Boolean {
        var changed = false
        if (this.text?.toString() != text) {
            this.text?.replace(0, this.text?.length ?: 0, text ?: "")
            changed = true
        }
        return changed
    }
}
