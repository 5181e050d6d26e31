/*
 * Turns each state emitted by the items flow into what the SSD fragment shows: a loading
 * indicator, an error with a retry action, an empty message, or a table in a RecyclerView. On
 * success, batch rows and up to two water rows are first flattened into display strings, then laid
 * out as a seven-column table in landscape or a four-column table in portrait. Every column's
 * pixel width comes from measuring its header captions and cell texts with the shared
 * TextWidthMeasurer, and any spare screen width goes to the last column. The adapter, sticky
 * header decoration and scroll listener are created on the first non-empty success; later ones
 * only swap the adapter's list.
 */
package app.ssd

import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.launchAndRepeatOnLifecycle
import com.eltara.k.common.app.setVisible
import com.eltara.k.common.payload.ssd.SSDFragment
import com.eltara.k.customer.R
import network.ErrorState
import network.LoadingState
import network.NetworkStateMonitor
import network.SuccessResult
import app.ssd2.SsdRecord
import app.ssd2.WaterSsdRecord
import app.search.SsdAdapter
import app.search.SsdFooterItem
import app.search.SsdHeaderLandscapeItem
import app.search.SsdHeaderPortraitItem
import app.search.SsdListItemLandscape
import app.search.SsdListItemPortrait
import app.search.StickyHeaderDecoration
import app.search.TextWidthMeasurer

/**
 * The fragment, items flow, width measurer and network monitor are all supplied by the caller; the
 * presenter keeps no state of its own between emissions.
 */
class SSDPresenter(
    private val view: SSDFragment,
    private val repository: ItemsFlowProvider,
    private val tableBuilder: TextWidthMeasurer,
    private val networkStateHelper: NetworkStateMonitor
) : PayloadPresenter {

    /**
     * Starts collection and reacts to each state inside one collector, so the success, loading and
     * error branches never run at the same time.
     */
    override fun fetchAndObserveSSDValues() {
        // The collection is tied to the fragment's view lifecycle owner, not the fragment, and is
        // launched with STARTED as the target state.
        view.viewLifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
            repository.observeItems().collect { state ->
                if (state is SuccessResult) {
                    // The result splits into a batch list and a nullable water object. Each batch
                    // becomes an SsdRecord numbered "1.", "2.", and so on. A null required or
                    // batched quantity gives an empty cell. Variation and moisture get a "%" only
                    // when non-blank, so "2.5" becomes "2.5%" and " " becomes "".
                    val (batches, water) = state.result

                    // The indicator is hidden before the rows are built, so an empty result still
                    // clears it.
                    view.binding.loadingIndicator.hide()

                    // ------------ 1) rows data ----------
                    val ssdList = batches.mapIndexed { idx, it ->
                        SsdRecord(
                            it.externalId,
                            "${idx + 1}.",
                            it.material.orEmpty(),
                            "${it.designQuantity.orEmpty()} ${it.designQuantityUom.orEmpty()}",
                            it.requiredQuantity?.let { quantity -> "$quantity ${it.requiredQuantityUom}" } ?: "",
                            it.batchedQuantity?.let { quantity -> "$quantity ${it.batchedQuantityUom}" } ?: "",
                            it.variation?.takeIf { s -> s.isNotBlank() }?.plus("%") ?: "",
                            it.moisture?.takeIf { s -> s.isNotBlank() }?.plus("%") ?: ""
                        )
                    }

                    // Water rows are added only when the water object is non-null, and there are
                    // always exactly two of them. Numbering continues from the batch rows: with
                    // three batches, the ratio row is "4." and the volume row is "5.".
                    val waterList = water?.let { w ->
                        val startIndex = ssdList.size

                        // The IDs are fixed strings, so the two water rows keep the same identity
                        // from one emission to the next.
                        listOf(
                            // Row 1: Water/Cement Ratio
                            WaterSsdRecord(
                                "WC_RATIO_ID",
                                "${(startIndex + 1)}.",
                                tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableColumn_wcRatio),
                                w.waterCementRatioDesign.orEmpty(),
                                w.waterCementRatioActual.orEmpty(),
                                ""
                            ),
                            // Row 2: Water Volume
                            WaterSsdRecord(
                                "WATER_VOLUME_ID",
                                "${(startIndex + 2)}.",
                                tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableColumn_waterVolume),
                                w.designWater?.let { "$it ${w.designWaterUom}" } ?: "",
                                w.actualWater?.let { "$it ${w.actualWaterUom}" } ?: "",
                                w.waterToAdd?.let { "$it ${w.waterToAddUom.orEmpty()}" } ?: ""
                            )
                        )
                    } ?: emptyList()

                    // ===== Portrait vs. Landscape -----------------------------------
                    val items = if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                        // ---------- LANDSCAPE ----------
                        val portraitCols = listOf(
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_percentVariation),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_percentMoisture)
                        )

                        // The first caption is blank because column 0 holds only row numbers.
                        // Adding the two percentage captions gives seven entries, one per
                        // landscape column.
                        val captionsTop = listOf(
                            "",
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_material),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_designQuantity),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_required),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_batched)
                        ) + portraitCols

                        // Whether the second section exists depends only on the water list, which
                        // is either empty or has two rows.
                        val hasWater = waterList.isNotEmpty()

                        // The water captions also have seven entries, matching the table's
                        // columns. Columns 2 and 6 are blank because the water rows leave those
                        // cells empty, and column 5 carries the "to add" caption.
                        val captionsWater = if (hasWater) listOf(
                            "",
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_material),
                            "",
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_required),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_batched),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_toAdd),
                            ""
                        ) else null

                        // When water is absent, only the top caption row is measured, so water
                        // headers do not widen the columns.
                        val headerRows = listOfNotNull(captionsTop, captionsWater)

                        // These pixel paddings go into the measurement of the first and last
                        // columns and into the row padding below.
                        val padding16Px = tableBuilder.view.dpToPx(16).toInt()
                        val padding32Px = tableBuilder.view.dpToPx(32).toInt()
                        // Each call measures one column across both caption rows, the batch texts
                        // and the water texts, with the given extra padding. Column 5 measures
                        // batch variation together with water "to add", because both share that
                        // column. Columns 2 and 6 measure empty strings for water.
                        val maxWidths = tableBuilder.run {
                            listOf(
                                measureMaxWidth(headerRows, 0, ssdList.map { it.number }, waterList.map { it.number }, true, padding32Px),
                                measureMaxWidth(headerRows, 1, ssdList.map { it.material }, waterList.map { it.material }, true, 0),
                                measureMaxWidth(headerRows, 2, ssdList.map { it.designQuantity }, waterList.map { "" }, false, 0),
                                measureMaxWidth(headerRows, 3, ssdList.map { it.required }, waterList.map { it.required }, false, 0),
                                measureMaxWidth(headerRows, 4, ssdList.map { it.batched }, waterList.map { it.batched }, true, 0),
                                measureMaxWidth(headerRows, 5, ssdList.map { it.variation }, waterList.map { it.toAdd }, true, 0),
                                measureMaxWidth(headerRows, 6, ssdList.map { it.moisture }, waterList.map { "" }, true, padding16Px)
                            )
                        }
                        // The result is the total width of the seven measured columns.
                        val sumOfWidths = maxWidths.sum()
                        // The fixed 160 dp is added on top of the columns. For example, if the
                        // columns sum to 600 px and dpToPx(160) gives 480, then minRequired is
                        // 1080.
                        val minRequired = sumOfWidths + tableBuilder.view.dpToPx(160).toInt()
                        // The table is never narrower than the screen. With a 1440 px screen and
                        // minRequired 1080, containerW is 1440. With a 900 px screen it stays
                        // 1080, wider than the screen.
                        val containerW = maxOf(minRequired, tableBuilder.view.screenWidth)
                        // This is never negative, because containerW is at least minRequired. In
                        // the 1440 px example it is 360, and it is 0 whenever the content is wider
                        // than the screen.
                        val extraSpace = containerW - minRequired
                        // The spare width is added to the base 16 dp padding. For example, 48 +
                        // 360 gives 408.
                        val finalPadding = padding16Px + extraSpace

                        // Only the last column absorbs extraSpace, so every other column keeps its
                        // measured width and stays aligned with the rows below.
                        val headerSsd = SsdHeaderLandscapeItem(
                            0,
                            captionsTop[0] to maxWidths[0],
                            captionsTop[1] to maxWidths[1],
                            captionsTop[2] to maxWidths[2],
                            captionsTop[3] to maxWidths[3],
                            captionsTop[4] to maxWidths[4],
                            captionsTop[5] to maxWidths[5],
                            captionsTop[6] to (maxWidths[6] + extraSpace),
                            containerW,
                            finalPadding
                        )

                        // Batch rows use the same width list as the header. The last-row flag is
                        // set only for the final batch row.
                        val rowsSsd = ssdList.mapIndexed { idx, r ->
                            SsdListItemLandscape(
                                r.id,
                                r.number        to maxWidths[0],
                                r.material      to maxWidths[1],
                                r.designQuantity to maxWidths[2],
                                r.required      to maxWidths[3],
                                r.batched       to maxWidths[4],
                                r.variation     to maxWidths[5],
                                r.moisture      to (maxWidths[6] + extraSpace),
                                containerW,
                                finalPadding,
                                (idx == ssdList.lastIndex)
                            )
                        }

                        // The water header reuses the batch column widths, so the two sections
                        // line up column for column.
                        val headerWater = if (hasWater) SsdHeaderLandscapeItem(
                            0,
                            captionsWater!![0] to maxWidths[0],
                            captionsWater[1] to maxWidths[1],
                            ""               to maxWidths[2],
                            captionsWater[3] to maxWidths[3],
                            captionsWater[4] to maxWidths[4],
                            captionsWater[5] to maxWidths[5],
                            ""               to (maxWidths[6] + extraSpace),
                            containerW,
                            finalPadding
                        ) else null

                        // Water cells in columns 2 and 6 are empty strings. The "to add" value
                        // sits in the variation column, and the last-row flag marks the second
                        // water row.
                        val rowsWater = if (hasWater) waterList.mapIndexed { idx, w ->
                            SsdListItemLandscape(
                                w.id,
                                w.number        to maxWidths[0],
                                w.material      to maxWidths[1],
                                ""              to maxWidths[2],
                                w.required      to maxWidths[3],
                                w.batched       to maxWidths[4],
                                w.toAdd         to maxWidths[5],
                                ""              to (maxWidths[6] + extraSpace),
                                containerW,
                                finalPadding,
                                (idx == waterList.lastIndex)
                            )
                        } else emptyList()

                        // The landscape and portrait branches use different footer strings.
                        val footerText = tableBuilder.strings.getString(R.string.kMapp_ssdWeights_rotateDeviceLandscape)
                        // The footer is sized to the screen width, not to containerW, so it does
                        // not stretch with a wide table.
                        val footer     = SsdFooterItem(footerText, tableBuilder.view.screenWidth)

                        (listOf(headerSsd) + rowsSsd)
                            .run {
                                // The list order is batch header, batch rows, then the water
                                // header and water rows when present, then the footer.
                                if (headerWater != null) this + (listOf(headerWater) + rowsWater)
                                else this
                            }
                            .plus(footer)

                    } else {
                        // The portrait table has four columns: number, material, batched and
                        // variation. Required, design and moisture are not shown in this layout.
                        val captionsTop = listOf(
                            "",
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_material),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_batched),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_percentVariation)
                        )

                        // As in landscape, the water section depends only on whether the water
                        // list is non-empty.
                        val hasWater = waterList.isNotEmpty()
                        // Column 1 uses the water-content caption, and the last column holds "to
                        // add" where the batch table shows variation.
                        val captionsWater = if (hasWater) listOf(
                            "",
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_waterContent),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_batched),
                            tableBuilder.strings.getString(R.string.kMapp_ssdWeights_tableHeader_toAdd)
                        ) else null

                        // The result matches the landscape listOfNotNull form: either one or two
                        // caption rows.
                        val headerRows = listOf(captionsTop) + listOfNotNull(captionsWater)

                        // The paddings match the landscape branch. The 32 dp goes to the number
                        // column and the 16 dp to the last column.
                        val padding16Px = tableBuilder.view.dpToPx(16).toInt()
                        val padding32Px = tableBuilder.view.dpToPx(32).toInt()
                        // There are four measurements, one per portrait column. Column 3 compares
                        // batch variation with water "to add" because they share that column.
                        val maxWidths = tableBuilder.run {
                            listOf(
                                measureMaxWidth(headerRows, 0, ssdList.map { it.number }, waterList.map { it.number }, true, padding32Px),
                                measureMaxWidth(headerRows, 1, ssdList.map { it.material }, waterList.map { it.material }, true, 0),
                                measureMaxWidth(headerRows, 2, ssdList.map { it.batched }, waterList.map { it.batched }, true, 0),
                                measureMaxWidth(headerRows, 3, ssdList.map { it.variation }, waterList.map { it.toAdd }, true, padding16Px)
                            )
                        }
                        // The four measured widths are added up here.
                        val sumOfWidths = maxWidths.sum()
                        // Portrait reserves a smaller fixed margin than landscape: 64 dp instead
                        // of 160 dp.
                        val minRequired = sumOfWidths + tableBuilder.view.dpToPx(64).toInt()
                        // The rule is the same as in landscape: at least the screen width, and
                        // wider when the content needs it.
                        val containerW = maxOf(minRequired, tableBuilder.view.screenWidth)
                        // The spare width is never negative and goes entirely to the last column.
                        val extraSpace = containerW - minRequired
                        // The spare width is also added to the base 16 dp padding passed to the
                        // header and rows.
                        val finalPadding = padding16Px + extraSpace

                        // The portrait header takes padding before container width, which is the
                        // reverse of the landscape header and of the portrait rows.
                        val headerTop = SsdHeaderPortraitItem(
                            0,
                            captionsTop[0] to maxWidths[0],
                            captionsTop[1] to maxWidths[1],
                            captionsTop[2] to maxWidths[2],
                            captionsTop[3] to (maxWidths[3] + extraSpace),
                            finalPadding,
                            containerW
                        )

                        // The last-row flag is true only for the final batch row. With an empty
                        // batch list, no row carries it.
                        val rowsTop = ssdList.mapIndexed { idx, r ->
                            SsdListItemPortrait(
                                r.id,
                                r.number  to maxWidths[0],
                                r.material to maxWidths[1],
                                r.batched  to maxWidths[2],
                                r.variation to (maxWidths[3] + extraSpace),
                                containerW,
                                finalPadding,
                                (idx == ssdList.lastIndex)
                            )
                        }

                        // The portrait water header reuses the same four widths, so both sections
                        // share column edges.
                        val headerBottom = if (hasWater) SsdHeaderPortraitItem(
                            0,
                            captionsWater!![0] to maxWidths[0],
                            captionsWater[1] to maxWidths[1],
                            captionsWater[2] to maxWidths[2],
                            captionsWater[3] to (maxWidths[3] + extraSpace),
                            finalPadding,
                            containerW
                        ) else null

                        // Water rows fill the last column with "to add", widened by extraSpace
                        // like the batch variation cells.
                        val rowsBottom = if (hasWater) waterList.mapIndexed { idx, w ->
                            SsdListItemPortrait(
                                w.id,
                                w.number  to maxWidths[0],
                                w.material to maxWidths[1],
                                w.batched  to maxWidths[2],
                                w.toAdd    to (maxWidths[3] + extraSpace),
                                containerW,
                                finalPadding,
                                (idx == waterList.lastIndex)
                            )
                        } else emptyList()

                        // This footer string is specific to portrait.
                        val footerText = tableBuilder.strings.getString(R.string.kMapp_ssdWeights_rotateDevicePortrait)
                        // The footer width is the screen width, whatever containerW is.
                        val footer     = SsdFooterItem(footerText, tableBuilder.view.screenWidth)

                        (listOf(headerTop) + rowsTop)
                            .run {
                                // The water section is appended only when its header was built,
                                // and the footer always comes last.
                                if (headerBottom != null) this + (listOf(headerBottom) + rowsBottom)
                                else this
                            }
                            .plus(footer)
                    }

                    // The items list is built even here, but it is not shown when there are
                    // neither batch nor water rows.
                    if (ssdList.isEmpty() && waterList.isEmpty()) {
                        // The empty message is shown and the table's scroll container is hidden.
                        view.binding.emptyText.setVisible(true)
                        view.hideScrollView()
                    } else {
                        view.hideEmptyText()
                        // Making the scroll view visible undoes the hide done by a previous
                        // loading, error or empty state.
                        view.binding.horizontalScrollView.setVisible(true)

                        // The check on the adapter's type decides between the first display and a
                        // refresh.
                        val existingAdapter = view.binding.batchData.adapter
                        // On later emissions, only the list is swapped. This avoids adding a
                        // second decoration and a second scroll listener to the same RecyclerView.
                        if (existingAdapter is SsdAdapter) {
                            existingAdapter.updateList(items)
                        } else {
                            view.binding.batchData.run {
                                // The layout manager is set before the adapter is attached.
                                layoutManager = LinearLayoutManager((view as SSDFragment).context)
                                // header cells start aligned with the current horizontal scroll position
                                val initialScrollX     = view.binding.horizontalScrollView.scrollX
                                // The adapter receives the full item list and the starting
                                // horizontal offset.
                                val adapter            = SsdAdapter(items, null, initialScrollX)
                                // The decoration starts from the same offset as the adapter, so
                                // sticky headers match the cells.
                                val stickyDecoration   = StickyHeaderDecoration(initialScrollX)
                                // The decoration is added once, inside this first-display branch.
                                addItemDecoration(stickyDecoration)
                                // Inside run, this refers to the RecyclerView, so the assignment
                                // targets its adapter and not the local value.
                                this.adapter = adapter
                                // Horizontal scroll offsets are passed as Int to an updater that
                                // holds both the adapter and the decoration, so both receive each
                                // offset.
                                view.binding.horizontalScrollView.setListener(
                                    BatchDecorationUpdater(adapter, stickyDecoration, view as SSDFragment) as (Int) -> Unit
                                )
                            }
                        }
                    }
                }

                // A loading state hides the empty text and the table and shows only the indicator.
                if (state is LoadingState) {
                    val value = state.value; val error = state.error
                    // Both hides run so that leftovers from an earlier empty or success state are
                    // cleared.
                    view.hideEmptyText()
                    view.hideScrollView()
                    view.binding.loadingIndicator.showLoading()
                }
                // An error state first clears the empty text and the table, like the loading
                // branch.
                if (state is ErrorState) {
                    state.error
                    view.hideEmptyText()
                    view.hideScrollView()
                    // The network check picks the retry action code and the boolean passed to
                    // showError. Online uses 0 and true; offline uses 1 and false.
                    if (networkStateHelper.isOnline()) {
                        view.binding.loadingIndicator.showError(ViewActionRunnable(view as SSDFragment, 0), true)
                    } else {
                        // The offline branch uses the same view, with action code 1 and false.
                        view.binding.loadingIndicator.showError(ViewActionRunnable(view as SSDFragment, 1), false)
                    }
                }
            }
        }
    }

}
