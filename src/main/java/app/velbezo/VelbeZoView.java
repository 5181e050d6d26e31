package app.velbezo;

import app.calendar.presenter.CalendarFragmentHost;

/**
 * Calendar host type that VelbeZoPresenter drives. It adds no members.
 */
public interface VelbeZoView extends CalendarFragmentHost {
}
