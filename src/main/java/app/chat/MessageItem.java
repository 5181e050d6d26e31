package app.chat;

import adapters.Entry;

import xv.w_2;

/**
 * Every chat list row supplies a creation time and an id.
 */
public interface MessageItem extends Entry {
    w_2 getCreatedAt();
    String getId();
}
