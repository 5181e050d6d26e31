/*
 * Retrofit interface with a single GET call that fetches the messaging announcements as an
 * AnnouncementsApiObject.
 */
package announcement2;

import announcement.response.AnnouncementsApiObject;

import retrofit2.http.GET;

import retrofit2.Call;

public interface AnnouncementApi {

    @GET("v1/messaging/announcements")
    Call<AnnouncementsApiObject> getAnnouncements();
}
