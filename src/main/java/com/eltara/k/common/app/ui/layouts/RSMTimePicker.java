/*
 * TimePicker inflated with NumberPickerTextColorStyle: the theme wrapper must go into super so the
 * picker's children are built with it. After inflation, a C40EncodingStep made with 8 is applied
 * to each direct child.
 */
package com.eltara.k.common.app.ui.layouts;

import pickers.C40EncodingStep;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TimePicker;

import com.eltara.k.customer.R;

public class RSMTimePicker extends TimePicker {

    public RSMTimePicker(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle), attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        C40EncodingStep output = new C40EncodingStep(8);

        for (int i = 0; i < this.getChildCount(); i++) {
            output.applyTo(this.getChildAt(i));
        }

    }
}
