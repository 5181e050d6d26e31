/*
 * Dialog fragment that shows a time picker without the title area, with a minute column in steps
 * of 5. setCallback stores an IntegerRange and puts an hour and minute into the arguments.
 * setupContent relabels the minute column and applies selectedTime and the range values, and
 * onViewCreated then applies the arguments through setTime. The picker's minute value is a step
 * index from 0 to 11: setTime divides minutes by 5 and the continue handler multiplies back.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;

import com.eltara.k.common.app.ui.layouts.RSMTimePicker;
import com.eltara.k.customer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.survey.source.IntegerRange;

import app.ui.clicks.DebouncedClickListener;

import app.util2.AppLogger;

public class TimePickerFragment extends BasePickerFragment {

    @BindView(R.id.timePicker)
    public RSMTimePicker timePicker;

    // = Time picker =
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Hour, and minute in minutes rather than steps; {0, 0} counts as unset, so setupContent
     * doesn't apply midnight.
     */
    public int[] selectedTime = {0, 0};
    /**
     * Must be set through setCallback before the view is created, since setupContent reads it
     * without a null check; its max value is used as an hour and its min value as a minute.
     */
    public IntegerRange callback;

    public TimePickerDialog.OnTimeSetListener timeSetListener;

    public TimePickerFragment() {
        contentLayoutId = R.layout.dialog_time_picker;
    }

    @Override
    public void setupContent() {
        // Change the minutes dialog to show steps of minute 5 (0, 5, 10, ...) instead of 1 (0, 1, 2, ...)
        try {
            // Looks up the platform's own minute NumberPicker inside the time picker by its id in
            // the android package.
            NumberPicker minutesSpinner = timePicker.findViewById(
                Resources.getSystem().getIdentifier("minute", "id", "android"));

            minutesSpinner.setMinValue(0);
            minutesSpinner.setMaxValue(11);
            final List<String> minutesList = new ArrayList<>();
            // Twelve labels for indices 0 to 11; for example, index 7 shows "35" and index 11
            // shows "55".
            for (int i = 0; i < 60; i += 5) {
                minutesList.add(String.format("%02d", i));
            }
            String[] minutesArray = minutesList.toArray(new String[0]);
            minutesSpinner.setDisplayedValues(minutesArray);
        } catch (Exception ex) {
            // On any failure the error is logged and the rest of the setup still runs.
            AppLogger.errorWithThrowable("UI", ex);
        }

        titleContainersContainer.removeView(titleContainer);

        buttonsHolder.requestLayout();

        if (selectedTime[0] != 0 || selectedTime[1] != 0) {
            setTime(selectedTime[0], selectedTime[1]);
        }

        Integer minHour = callback.getMaxValue();
        // This will set the new time to the minHour value
        if (minHour != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setHour(minHour);
            } else {
                timePicker.setCurrentHour(minHour);
            }
        }

        // Set min minute value if set
        Integer minMinute = callback.getMinValue();
        if (minMinute != null) {
            // Round up to a step of 5 minutes
            minMinute = (minMinute + 4) / 5;
            // For example, 37 gives (37 + 4) / 5 = 8, shown as 40, while 56 gives 12, which is
            // past index 11.
            if (minMinute > 11) {
                // Past the last step of the hour, so move to the start of the next hour; the day's
                // last hour has no next hour on the same day, so it keeps its last step
                int hour = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getHour() : timePicker.getCurrentHour();
                // At hour 23 the index becomes 11, so the picker shows 23:55.
                minMinute = hour < 23 ? 0 : 11;
                if (hour < 23) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        timePicker.setHour(hour + 1);
                    } else {
                        timePicker.setCurrentHour(hour + 1);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setMinute(minMinute);
            } else {
                timePicker.setCurrentMinute(minMinute);
            }
        }
    }

    @Override
    public void setupButtons() {
        super.setupButtons();

        // Replaces the base continue handler, so the OnContinueListener isn't notified; a picker
        // at hour 14 and index 7 reports 14:35.
        continueButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View v) {
                if (timeSetListener != null) {
                    int hourOfDay;
                    int minuteOfHour;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hourOfDay = timePicker.getHour();
                        minuteOfHour = timePicker.getMinute() * 5;
                    } else {
                        hourOfDay = timePicker.getCurrentHour();
                        minuteOfHour = timePicker.getCurrentMinute() * 5;
                    }
                    timeSetListener.onTimeSet(timePicker, hourOfDay, minuteOfHour);
                }
                dismiss();
            }
        });
    }

    public void setCallback(IntegerRange callback) {
        this.callback = callback;
        Integer maxHour;
        // A missing max value falls back to the current hour, and a missing min value to the
        // current minute, both read from calendar, which was taken when this fragment was created.
        if (callback.getMaxValue() != null) {
            maxHour = callback.getMaxValue();
        } else {
            maxHour = calendar.get(Calendar.HOUR_OF_DAY);
        }

        Integer maxMinute;
        if (callback.getMinValue() != null) {
            maxMinute = callback.getMinValue();
        } else {
            maxMinute = calendar.get(Calendar.MINUTE);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("key_hour", maxHour);
        bundle.putInt("key_minute", maxMinute);
        // Stored as arguments for onViewCreated; setArguments throws once the fragment's state is
        // saved, so call this before showing the dialog.
        setArguments(bundle);
    }

    public void setTime(int hour, int minute) {
        int[] toSet = {hour, minute};
        // Before the view exists the time is only stored for setupContent to apply; afterwards it
        // is written to the picker at once.
        TimePickerFragment.this.selectedTime = toSet;

        // If the view is already created
        if (viewCreated) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setHour(selectedTime[0]);
                // Integer division rounds down: minute 37 becomes index 7, which shows 35.
                timePicker.setMinute(selectedTime[1] / 5);
            } else {
                timePicker.setCurrentHour(selectedTime[0]);
                timePicker.setCurrentMinute(selectedTime[1] / 5);
            }
            timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after setupContent and after viewCreated is set, so setTime writes to the
        // picker directly, and its hour and minute take the place of those set in setupContent.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key_hour")) {
            setTime(bundle.getInt("key_hour"), bundle.getInt("key_minute"));
        }
    }
}
