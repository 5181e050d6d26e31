package app.util2;

/**
 * Declares no members of its own beyond a no-argument constructor.
 */
public abstract class BaseFragment2 extends s1.q_2 {

    public BaseFragment2() {
        super();
    }
}
