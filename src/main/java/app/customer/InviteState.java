/*
 * Base of the invite state hierarchy. The one subtype declared here is Idle, a singleton reached
 * through its INSTANCE field.
 */
package app.customer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InviteState {

    public InviteState() {
    }

    public InviteState(DefaultConstructorMarker marker) {
    }

    public static final class Idle extends InviteState {

        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }

    }

}
