package announcements;

/**
 * The current orders screen as the spotlight (announcement) actions see it: opening a message
 * posts the spotlight details from that screen.
 */
public interface AnnouncementsListener {
}
