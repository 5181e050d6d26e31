/*
 * Computes a column width as the largest measured width among one column of table rows and two
 * lists of labels. Each measurement goes through TextWidthProvider.TextWidthDefaults.measureWidth
 * with the stored provider.
 */
package app.search;

import app.activity.StringProvider;
import app.ssd.TextWidthProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TextWidthMeasurer {
    public final TextWidthProvider view;
    public final StringProvider strings;

    public TextWidthMeasurer(TextWidthProvider textWidthProvider, StringProvider stringResolver) {
        Intrinsics.checkNotNullParameter(textWidthProvider, "view");
        Intrinsics.checkNotNullParameter(stringResolver, "strings");
        this.view = textWidthProvider;
        this.strings = stringResolver;
    }

    // Bit 0x20 of the mask means the extra width was omitted and defaults to 0.
    public static int measureMaxWidth$default(TextWidthMeasurer textWidthMeasurer, List rows, int columnIndex, List labels, List extraLabels, boolean bold, int extraWidth, int mask) {
        return textWidthMeasurer.measureMaxWidth(rows, columnIndex, labels, extraLabels, bold, (mask & 0x20) != 0 ? 0 : extraWidth);
    }

    /**
     * Row cells are measured with bold false, while labels and extra labels use the given bold
     * flag. extraWidth is added to every width before the maximum is taken. For example, cells of
     * 40 and 55, a label of 60 and extraWidth 8 give 48, 63 and 68, so the result is 68. With all
     * three lists empty the result is 0.
     */
    public final int measureMaxWidth(List<? extends List<String>> rows, int columnIndex, List<String> labels, List<String> extraLabels, boolean bold, int extraWidth) {
        // The list is presized to the row count when rows is a Collection, and to 10 otherwise.
        Collection<Integer> rowWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (List<String> row : rows) {
            // Throws IndexOutOfBoundsException when a row has fewer than columnIndex + 1 cells.
            rowWidths.add(TextWidthProvider.TextWidthDefaults.measureWidth(this.view, row.get(columnIndex), false, true, 2, null) + extraWidth);
        }
        Collection<Integer> labelWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
        for (String label : labels) {
            labelWidths.add(TextWidthProvider.TextWidthDefaults.measureWidth(this.view, label, bold, false, 4, null) + extraWidth);
        }
        List widths = CollectionsKt.plus(rowWidths, labelWidths);
        Collection<Integer> extraLabelWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraLabels, 10));
        for (String extraLabel : extraLabels) {
            extraLabelWidths.add(TextWidthProvider.TextWidthDefaults.measureWidth(this.view, extraLabel, bold, false, 4, null) + extraWidth);
        }
        Integer maxWidth = CollectionsKt.maxOrNull((Iterable<Integer>) CollectionsKt.plus(widths, extraLabelWidths));
        return maxWidth == null ? 0 : maxWidth.intValue();
    }
}
