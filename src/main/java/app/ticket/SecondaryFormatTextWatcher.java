/*
 * Does the same reformat-and-restore-cursor work as PrimaryFormatTextWatcher on its EditText, but
 * stores the formatted text as the concrete amount before it notifies the listener. Edits run only
 * through afterTextChanged; the other two callbacks are empty.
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

public final class SecondaryFormatTextWatcher implements TextWatcher {
    public final EditText editText;
    public final NumberFormat numberFormat;
    public final TicketWaterInputWithQuantity state;
    public final ViewBinder listener;


    @Override
    public void afterTextChanged(Editable editable) {
        // The cursor is captured before replace so it can be compared afterwards.
        Integer start = this.editText.getSelectionStart();
        Integer end = this.editText.getSelectionEnd();
        // If the cursor position fails the decimal check, nothing is formatted or stored and the
        // listener is not called.
        if (editable != null && ViewExtensionsKt.isDecimalPositionValid(editable, start.intValue())) {
            String original = editable.toString();
            String formatted = ExtensionKt.formatLocalized(original, this.numberFormat);

            if (!Intrinsics.areEqual(original, formatted)) {

                // Writing into the Editable here fires this watcher again on the new text.
                editable.replace(0, editable.length(), formatted);

                // If replace already moved the selection start, it is not adjusted again.
                if (editText.getSelectionStart() == start.intValue()) {
                    String expectedText = original.substring(0, start.intValue());
                    // Capping at getLastIndex keeps the prefix end within the formatted text when
                    // the cursor sat at the end of a longer original.
                    String newTextUpToCursor = formatted.substring(0, RangesKt.coerceAtMost(start.intValue(),
                            StringsKt.getLastIndex(formatted)));

                    // For example, "12345" becoming "12,345" with the cursor at 5 gives diff 1 and
                    // a new cursor at 6, clamped to 0..6.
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

            // Stored even when formatting changed nothing, as long as the decimal check passed.
            this.state.action.concreteAmount = formatted;
            if (this.listener != null) {
                this.listener.bindViews(this.state);
            }
        }
    }

    public SecondaryFormatTextWatcher(EditText editText, NumberFormat numberFormat, TicketWaterInputWithQuantity state, ViewBinder listener) {
        this.editText = editText;
        this.numberFormat = numberFormat;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
