/*
 * Top-level helpers shared across the app: null, blank and empty checks, decimal parsing and
 * formatting that follows the device locale, view and ConstraintLayout shortcuts, and coroutine
 * launchers tied to a lifecycle. Decimal text goes through parseLocalizedDecimalOrNull, and
 * formatLocalized and parseLocalizedDecimalOrZero build on it. The lifecycle helpers launch work
 * when the owner reaches STARTED and cancel it when the owner stops, so each restart runs the
 * block again from the beginning.
 */
@file:JvmName("ExtensionKt")

package com.eltara.k.common.app

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.clicks.DebouncedClickListener
import app.company2.Company
import app.core4.DoneEditorActionListener
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.util2.AppLogger
import network.NetworkState
import org.threeten.bp.Duration

// Sorts by accent-insensitive, lowercased name, then by id
@JvmField
val SORT_ORDER: Comparator<Company?> = compareBy<Company?> { it?.name?.normalizeAscii() }
    .thenBy { it?.id }

/**
 * Equal values are skipped, so observers are not notified again. Assigning value must happen on
 * the main thread.
 */
fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    if (this.value != value) {
        this.value = value
    }
}

fun EditText.setOnDoneAction() {
    this.setOnEditorActionListener(
        DoneEditorActionListener(this)
    )
}

internal fun <T> valueIfTrue(condition: Boolean, supplier: () -> T): T? {
    return if (condition) supplier.invoke() else null
}

internal fun <T : CharSequence?> T?.isNotNullOrBlank(): Boolean = isNullOrBlank().not()

internal fun <T> Collection<T?>?.isNotNullOrEmpty(): Boolean {
    return this.isNullOrEmpty().not()
}

internal fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

internal fun <K, V> Map<out K, V>?.isMapNotNullOrEmpty(): Boolean {
    return this.isNullOrEmpty().not()
}

internal fun NetworkState.isNotOnline() = this != NetworkState.ONLINE

/**
 * Nanoseconds are dropped; 125.7 seconds gives 2 * 60 + 5 = 125.
 */
internal fun Duration.totalSeconds(): Long = toMinutes() * 60 + (seconds % 60)

/**
 * Scales by density with no rounding; at density 2.0, 16 dp gives 32f.
 */
internal fun Context.dpToPx(dp: Int) = dp * resources.displayMetrics.density

internal fun Context.spToPx(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)

internal fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    // Cloning first lets the block edit only what changes on top of the layout's current
    // constraints.
    val constraint = ConstraintSet()
    constraint.clone(this)
    block.invoke(constraint)
    constraint.applyTo(this)
}

internal fun BigDecimal?.isNullOrZero() =
    this == null || this.compareTo(BigDecimal.ZERO) == 0

internal infix fun <T : Any> MutableCollection<T>.addIfNotNull(t: T?) {
    if (t != null) {
        this.add(t)
    }
}

internal fun BigDecimal.formatDecimal(
    minFractionDigits: Int = 2,
    maxFractionDigits: Int = 2
): String {
    // Locale.US with grouping off always gives a dot and no thousands separators; 1234.5 becomes
    // "1234.50".
    val format = NumberFormat.getNumberInstance(Locale.US).apply {
        this.minimumFractionDigits = minFractionDigits
        this.maximumFractionDigits = maxFractionDigits
        this.isGroupingUsed = false
    }
    return format.format(this)
}

internal fun String.formatLocalized(format: NumberFormat): String {
    // Text that cannot be parsed, or a value the format rejects, yields an empty string.
    return parseLocalizedDecimalOrNull()?.let {
        try{
            format.format(it)
        }
        catch (e: IllegalArgumentException) {
            AppLogger.error("BUSINESS", "Failed to format: $it")
            ""}
    } ?: ""
}

@JvmOverloads
internal fun String?.parseLocalizedDecimalOrNull(
    decimalSeparator: Char = DecimalFormatSymbols.getInstance().decimalSeparator,
    groupingSeparator: Char = DecimalFormatSymbols.getInstance().groupingSeparator
): BigDecimal? {
    // Grouping separators are removed before the decimal separator is swapped for a dot. With '.'
    // grouping and ',' decimal, "1.234,50" becomes "1234.50", and then 1234.5. The reverse order
    // would strip the new dot.
    val normalized = this
        ?.replace(groupingSeparator.toString(), "")
        ?.replace(decimalSeparator, '.')
    // Any plain zero such as "0" or "0.00" is returned as BigDecimal.ZERO
    return if (normalized != null && Regex("(?<!\\.)\\b0(?:\\.0+)?(?!\\.)\\b").matches(normalized)) {
        BigDecimal.ZERO
    } else {
        normalized?.toBigDecimalOrNull()?.stripTrailingZeros()
    }
}

@JvmOverloads
internal fun String?.parseLocalizedDecimalOrZero(
    decimalSeparator: Char = DecimalFormatSymbols.getInstance().decimalSeparator,
    groupingSeparator: Char = DecimalFormatSymbols.getInstance().groupingSeparator
): BigDecimal {
    return parseLocalizedDecimalOrNull(decimalSeparator, groupingSeparator) ?: BigDecimal.ZERO
}

fun CharSequence.normalizeAscii(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("[^\\p{ASCII}]".toRegex(), "")
        .lowercase()

inline fun <T, R> Iterable<T?>.mapAllOrNull(transform: (T) -> R?): List<R>? =
    map {
        // The return leaves the whole function, so one null element or null result makes the
        // answer null; [1, null] gives null.
        it?.let(transform) ?: return null
    }


inline fun <T, K> mergeByKey(
    firstList: List<T>?,
    secondList: List<T>?,
    keySelector: (T) -> K
): List<T>? {
    if (firstList == null && secondList == null) {
        return null
    }
    // On equal keys the second list wins, while the key keeps its first position; [a1, b1] and
    // [b2, c2] give [a1, b2, c2]. Within one list, the last duplicate wins.
    return (firstList?.associateBy(keySelector) ?: emptyMap())
        .plus(secondList?.associateBy(keySelector) ?: emptyMap())
        .values.toList()
}


internal inline fun <T : CharSequence?> T?.nullIfBlank(): T? = this?.takeIf { it.isNotBlank() }

internal fun launchWhenStarted(lifecycleOwner: LifecycleOwner, block: suspend () -> Unit) {
    // Each onStart launches a new block and onStop cancels it. If the owner is already started,
    // adding the observer fires onStart at once.
    object : DefaultLifecycleObserver {
        private var job: Job? =
            null
        override fun onStart(owner: LifecycleOwner) {
            job = owner.lifecycleScope.launch { block() }
        }

        override fun onStop(owner: LifecycleOwner) {
            job?.cancel()
            job = null
        }
    }.also(lifecycleOwner.lifecycle::addObserver)
}

internal fun String?.nullIfBlank(): String? =
    this?.takeIf { it.isNotBlank() }

internal fun View.setClickAndVisible(visible: Boolean, onClick: () -> Unit) {
    // Hiding the view also clears its listener, so a hidden view keeps no stale click action.
    if(visible)
        setOnClick(onClick)
    else
        setOnClickListener(null)
    setVisible(visible)
}

internal fun View.setOnClick(onClick: () -> Any?) {
    // onClick runs from onClicked of the DebouncedClickListener subclass.
    val safeClickListener = object : DebouncedClickListener() {
        override fun onClicked(v: View?) {
            onClick.invoke()
        }
    }
    this.setOnClickListener(safeClickListener)
}

internal fun View.setVisible(visible: Boolean) {
    // isVisible is true only for VISIBLE, so an INVISIBLE view stays INVISIBLE when visible is
    // false.
    if(isVisible != visible) {
        this.visibility = if(visible) View.VISIBLE else View.GONE
    }
}

internal fun LifecycleOwner.launchAndRepeatOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
): Job =
    lifecycleScope.launch {
        // The block is relaunched each time minActiveState is reached and cancelled below it.
        // Cancelling the returned job ends the repetition.
        lifecycle.repeatOnLifecycle(minActiveState, block)
    }

internal fun <K, V> Map<K, V>?.orDefaultMap(
    defaultPair: Pair<K, V>
): Map<K, V> {
    // An existing entry for defaultPair's key is replaced by defaultPair's value.
    return this?.plus(defaultPair) ?: mapOf(defaultPair)
}

fun <T, R : Iterable<T>> R.plusIfCondition(
    condition: ((R) -> Boolean),
    supplier: () -> T
): List<T> {
    // supplier runs only when condition passes on the receiver.
    return if (condition(this))
        this.plus(supplier())
    else
        this.toList()
}

internal inline fun <T> orSingletonList(list: List<T>?, value: T) =
    list?.plus(value) ?: listOf(value)

internal fun <T> Iterable<T>.replaceMatching(item: T, predicate: (T) -> Boolean): List<T> {
    // Every match is replaced, and the item is appended only when nothing matches. With item 9,
    // [1, 2, 3] gives [1, 9, 3] for "is even" and [1, 2, 3, 9] for "greater than 5".
    if (none(predicate)) return plus(item)
    return map { if (predicate(it)) item else it }
}

internal fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

inline fun <T, R> T?.ifNotNull(block: (T) -> R): R? = this?.let(block)

operator fun <K, V> Map<out K, V>?.plus(pair: Pair<K, V>): Map<K, V> =
    LinkedHashMap<K, V>(this ?: emptyMap()).apply { put(pair.first, pair.second) }

/**
 * Collects the flow while the owner is at least started; stopping cancels the collection and
 * starting again collects anew.
 */
fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart calls collect again, so a cold flow starts over.
            collect { action(it) }
        }
    }
