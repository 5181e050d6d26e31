/*
 * Receives the response of an announcements fetch, turns its published array into Announcement
 * objects and passes them to processFetchedAnnouncements. Every failure path, including a null
 * response or a parse error, ends in onFetchFailed instead.
 */
package announcement;

import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Announcement;
import network.Request;
import app.session3.SessionTracker;

public class AnnouncementsResponseHandler implements Request.Callbacks {

    public final AnnouncementManager manager;

    public AnnouncementsResponseHandler(AnnouncementManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject responseForAnnouncements = (JSONObject) o;
        try {
            // The fetch time is recorded before the body is checked, so it is updated even when
            // the response is null or cannot be parsed.
            SessionTracker.getInstance().setLastFetchTime(TimeUtils.currentTimeMillis());
            if (responseForAnnouncements != null) {
                // A missing published key or a bad element throws JSONException, so either the
                // whole list is processed or none of it is.
                JSONArray announcements = responseForAnnouncements.getJSONArray("published");
                List<Announcement> fetchedAnnouncements = new ArrayList<>();
                for (int i = 0; i < announcements.length(); i++) {
                    JSONObject announcementJSON = announcements.getJSONObject(i);
                    Announcement announcement = new Announcement();
                    announcement.fromJson(announcementJSON.toString());
                    fetchedAnnouncements.add(announcement);
                }
                AnnouncementManager.processFetchedAnnouncements(this.manager, fetchedAnnouncements);
            } else {
                manager.onFetchFailed(new NullPointerException("json response is null"));
            }
        } catch (JSONException e) {
            manager.onFetchFailed(e);
        }
    }

    @Override
    public void onFailure(Object o) {
        manager.onFetchFailed((Throwable) o);
    }
}
