/*
 * Click callback for one country row: when invoked with no arguments it hands the row's country to
 * the picker view's onCountrySelected, does nothing if the picker is null, and always returns
 * Unit.
 */
package app.countries;

import countrypicker.CountryPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountryClickAction extends Lambda implements Function0 {
    public final CountryPickerView picker;
    public final CountryListItem item;

    @Override
    public Object invoke() {
        CountryPickerView picker = this.picker;
        if (picker != null) {
            picker.onCountrySelected(item.country);
        }
        return Unit.INSTANCE;
    }

    public CountryClickAction(CountryPickerView picker, CountryListItem item) {
        super(0);
        this.picker = picker;
        this.item = item;
    }
}
