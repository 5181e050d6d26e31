/*
 * Handles a new language code by moving the stored states to that locale and resetting the state
 * of each stored announcement, keeping its targeting but emptying its rules, then writing the
 * announcements back. Nothing happens when the table is empty.
 */
package announcement;

import java.util.ArrayList;
import java.util.List;

import announcements.AnnouncementStore;
import app.utils.AnnouncementDao;
import model.Announcement;
import state.AnnouncementState;
import state.AnnouncementTargeting;
import app.instabug.tasks.ResultCallback;

public class LocaleChangeCallback implements ResultCallback {

    @Override
    public void onResult(Object o) {
        String languageCode = (String) o;
        List<Announcement> storedAnnouncements = AnnouncementStore.getAllAnnouncements();
        //Reset Announcement State
        if (!storedAnnouncements.isEmpty()) {
            //Update States DB Entry with last locale
            AnnouncementDao.updateStatesLocale(storedAnnouncements, languageCode);
            for (Announcement storedAnnouncement : storedAnnouncements) {
                AnnouncementTargeting targeting = storedAnnouncement.state
                        .targeting;
                // The same targeting object is cleared and then attached to the new
                // AnnouncementState(0), so only its rules are lost.
                targeting.rules = new ArrayList<>();
                storedAnnouncement.state = new AnnouncementState(0);
                storedAnnouncement.state.targeting = targeting;
            }
            AnnouncementStore.updateAnnouncements(storedAnnouncements);
        }
    }
}
