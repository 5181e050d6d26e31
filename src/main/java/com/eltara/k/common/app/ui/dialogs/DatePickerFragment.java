/*
 * Dialog fragment that shows a date picker without the title area. The date comes either from
 * selectedDate, which setupContent applies, or from the key_year, key_month and key_day arguments,
 * which onViewCreated applies once the view exists.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.eltara.k.common.app.ui.layouts.RSMDatePicker;
import com.eltara.k.customer.R;

import java.util.Calendar;

import app.ui.clicks.DebouncedClickListener;

public class DatePickerFragment extends BasePickerFragment {

    @BindView(R.id.date)
    public RSMDatePicker date;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Year, month and day; all three at DEFAULT_VALUE means no date was chosen, and setupContent
     * then leaves the picker unchanged.
     */
    public int[] selectedDate = {DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE};

    public DatePickerFragment() {
        Calendar.getInstance();
        contentLayoutId = R.layout.dialog_date_picker;
    }

    @Override
    public void setupContent() {
        titleContainersContainer.removeView(titleContainer);

        buttonsHolder.requestLayout();

        // Update date if chosen
        if (selectedDate[0] != DEFAULT_VALUE || selectedDate[1] != DEFAULT_VALUE || selectedDate[2] != DEFAULT_VALUE) {
            date.updateDate(selectedDate[0], selectedDate[1], selectedDate[2]);
        }
    }

    @Override
    public void setupButtons() {
        super.setupButtons();

        // Replaces the continue handler from super.setupButtons, so continue only dismisses and
        // the OnContinueListener isn't told; cancel keeps the base handler.
        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // super.onViewCreated has already run setupContent and set viewCreated, so the date from
        // the arguments also goes straight into the picker.
        if (bundle != null && bundle.containsKey("key_year")) {
            int[] result = {
                bundle.getInt("key_year"),
                bundle.getInt("key_month"),
                bundle.getInt("key_day")};
            selectedDate = result;

            // If the date picker is already created
            if (viewCreated) {
                date.init(result[0], result[1], result[2], null);
            }
        }
    }
}
