package app.chat;

import adapters.Entry;

import org.threeten.bp.ZonedDateTime;

/**
 * Every chat list row supplies a creation time and an id.
 */
public interface MessageItem extends Entry {
    ZonedDateTime getCreatedAt();
    String getId();
}
