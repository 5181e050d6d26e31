/*
 * Reformats a number field after each edit and stores the result as the water amount in shared
 * ticket state. afterTextChanged reads the cursor and checks it with isDecimalPositionValid. It
 * formats the whole text with the given NumberFormat and writes it back if it changed. If the
 * replace moved the text before the cursor, it moves the cursor back into place, then stores the
 * text and notifies the listener. The other two TextWatcher callbacks do nothing.
 */
package app.ticket;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import adapters.ViewBinder;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class PrimaryFormatTextWatcher implements TextWatcher {
    public final EditText editText;
    public final NumberFormat numberFormat;
    public final TicketWaterInputWithQuantity state;
    public final ViewBinder listener;

    @Override
    public void afterTextChanged(Editable editable) {
        // The selection is read before any replace, so the old cursor can be compared with the one
        // after it.
        Integer start = this.editText.getSelectionStart();
        Integer end = this.editText.getSelectionEnd();

       if (editable != null && ViewExtensionsKt.isDecimalPositionValid(editable, start.intValue())) {
            String original = editable.toString();
            String formatted = ExtensionKt.formatLocalized(original, this.numberFormat);

            if (!Intrinsics.areEqual(original, formatted)) {

                // Replacing the Editable inside afterTextChanged fires this watcher again, so the
                // nested call runs on the formatted text.
                editable.replace(0, editable.length(), formatted);

                // The cursor is adjusted only when replace left the selection start unchanged; if
                // it already moved, it is left alone.
                if (editText.getSelectionStart() == start.intValue()) {
                    String expectedText1 = original.substring(0, start.intValue());
                    String expectedText = expectedText1;
                    // The prefix end is capped at getLastIndex, which is the length minus one;
                    // with start 5 and formatted "1,234", only the first four characters are
                    // compared.
                    String newTextUpToCursor1 = formatted.substring(0, RangesKt.coerceAtMost(start.intValue(),
                            StringsKt.getLastIndex(formatted)));
                    String newTextUpToCursor = newTextUpToCursor1;


                    // Example: if "1234" with the cursor at 4 becomes "1,234", the prefixes "1234"
                    // and "1,23" differ and diff is 1, so the cursor moves to 5; coerceIn keeps
                    // both ends within 0..length.
                    if (!Intrinsics.areEqual(expectedText, newTextUpToCursor)) {
                        // Shift the selection by the change in length so it stays next to the same characters
                        int diff = formatted.length() - original.length();
                        editText.setSelection(
                            RangesKt.coerceIn(start.intValue() + diff, 0, formatted.length()),
                            RangesKt.coerceIn(end.intValue() + diff, 0, formatted.length())
                        );

                    }

                }
            }

            // The value is stored whenever isDecimalPositionValid passed, even when formatting left the
            // text unchanged.
            this.state.action.waterAmount = formatted;
            // listener is optional; when it is null the state is still updated, but no rebind is
            // requested.
            if (this.listener != null) {
                this.listener.bindViews(this.state);
            }
        }
    }

    public PrimaryFormatTextWatcher(EditText editText, NumberFormat numberFormat,
                                    TicketWaterInputWithQuantity ticketWaterInputWithQuantity, ViewBinder listener) {
        this.editText = editText;
        this.numberFormat = numberFormat;
        this.state = ticketWaterInputWithQuantity;
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
