// Part of the Cloud Firestore stand-in (not served): checks of slash-separated paths and access
// to dotted field paths inside a document's fields.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

final class Paths {
    private Paths() {
    }

    static String check(String path, String what) {
        if (path == null) {
            throw new NullPointerException("Provided " + what + " must not be null.");
        }
        if (path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not be empty, begin with '/', end with '/', or contain '//'.");
        }
        return path;
    }

    static int segments(String path) {
        return path.split("/").length;
    }

    /**
     * Dotted paths are split without checks, so "a..b" looks up an empty key and a trailing dot is
     * dropped. Firestore instead throws IllegalArgumentException for a field path that is empty,
     * begins or ends with '.', or contains '..'.
     */
    @SuppressWarnings("unchecked")
    static boolean hasField(Map<String, Object> fields, String fieldPath) {
        Object current = fields;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(part)) {
                return false;
            }
            current = ((Map<String, Object>) current).get(part);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static Object getField(Map<String, Object> fields, String fieldPath) {
        Object current = fields;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static void putField(Map<String, Object> fields, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> current = fields;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            Map<String, Object> copy = next instanceof Map ? new HashMap<>((Map<String, Object>) next) : new HashMap<String, Object>();
            current.put(parts[i], copy);
            current = copy;
        }
        current.put(parts[parts.length - 1], value);
    }
}
