/*
 * Interface through which calendar state is exposed as LiveData and a date is selected along with
 * a selection mode.
 */
package app.calendar.presenter;

import androidx.lifecycle.LiveData;

import com.eltara.customer.calendar.SelectionMode;

import org.threeten.bp.LocalDate;

public interface CalendarHost {
    LiveData<AppCalendar> getCalendarLiveData();

    void selectDate(LocalDate localDate, SelectionMode selectionMode);
}
