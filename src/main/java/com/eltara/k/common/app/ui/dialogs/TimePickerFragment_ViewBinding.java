/*
 * Binds TimePickerFragment's timePicker field to the RSMTimePicker with id timePicker, after the
 * base binding has bound its own fields; unbind clears that field before the base binding clears
 * its own.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;

import com.eltara.k.common.app.ui.layouts.RSMTimePicker;
import com.eltara.k.customer.R;

import butterknife.internal.Utils;

public class TimePickerFragment_ViewBinding extends BasePickerFragment_ViewBinding {
    public TimePickerFragment target4;

    public TimePickerFragment_ViewBinding(TimePickerFragment target, View source) {
        super(target, source);

        this.target4 = target;

        target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", RSMTimePicker.class);
    }

    @Override
    public void unbind() {
        TimePickerFragment target4 = this.target4;
        // A second unbind finds target4 already null and throws.
        if (target4 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target4 = null;

        target4.timePicker = null;

        super.unbind();
    }
}
