// Stand-in for com.instabug.library.InstabugCustomTextPlaceHolder (Instabug SDK; not served): the
// app's own texts for places in the SDK's screens, by key.
package com.instabug.library;

import java.util.EnumMap;
import java.util.Map;

public class InstabugCustomTextPlaceHolder {
    public enum Key {
        CHATS_TEAM_STRING_NAME, COMMENT_FIELD_HINT_FOR_FEEDBACK, FEEDBACK_REPORT_HEADER, REPORT_FEEDBACK,
        FEATURES_REQUEST_ADD_FEATURE_TOAST, COMMENT_FIELD_HINT_FOR_QUESTION, QUESTION_REPORT_HEADER, REPORT_QUESTION
    }

    private final Map<Key, String> placeHolders = new EnumMap<>(Key.class);

    public String get(Key key) {
        return placeHolders.get(key);
    }

    public void set(Key key, String value) {
        placeHolders.put(key, value);
    }

    public Map<Key, String> getPlaceHoldersMap() {
        return placeHolders;
    }
}
