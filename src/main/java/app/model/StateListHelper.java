package app.model;

import com.instabug.library.model.State;

import java.util.ArrayList;

public final class StateListHelper {

    /**
     * Appends the given entry and returns a new State.StateItem for the next one.
     */
    public static State.StateItem addAndRenew(ArrayList<State.StateItem> stateList, State.StateItem termsState) {
        stateList.add(termsState);
        return new State.StateItem<>();
    }
}
