/*
 * Serializable base for models that carry a State object.
 */
package app.model;

import com.instabug.library.model.State;

import java.io.Serializable;

public abstract class StatefulModel implements Serializable {
    public State state;
}
