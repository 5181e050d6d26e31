package app.model;

import com.instabug.library.model.State;

import java.util.ArrayList;

public final class StateListHelper {

    /**
     * Appends the given entry and returns a new State.b_2 for the next one.
     */
    public static State.b_2 addAndRenew(ArrayList<State.b_2> stateList, State.b_2 termsState) {
        stateList.add(termsState);
        return new State.b_2<>();
    }
}
