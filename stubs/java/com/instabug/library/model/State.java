// Stand-in for com.instabug.library.model.State (Instabug SDK; not served): the device and user
// state attached to a report, as a list of key/value items plus the user's e-mail.
package com.instabug.library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class State implements Serializable {
    private String userEmail;
    private final List<StateItem<?>> items = new ArrayList<>();

    public String getUserEmail() {
        return userEmail;
    }

    public State setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public List<StateItem<?>> getStateItems() {
        return items;
    }

    public State addStateItem(StateItem<?> item) {
        items.add(item);
        return this;
    }

    /** One key/value entry of the state. */
    public static class StateItem<V> implements Serializable {
        private String key;
        private V value;

        public String getKey() {
            return key;
        }

        public StateItem<V> setKey(String key) {
            this.key = key;
            return this;
        }

        public V getValue() {
            return value;
        }

        public StateItem<V> setValue(V value) {
            this.value = value;
            return this;
        }
    }

    /** What building the state hands to its completion callback: the state built. */
    public static class Action implements Serializable {
        private final State state;

        public Action(State state) {
            this.state = state;
        }

        public State getState() {
            return state;
        }
    }
}
