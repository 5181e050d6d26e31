/*
 * Runnable that, when run, passes its stored x_2 and boolean flag to the owner's r through C.
 */
package ls;

public class a1_2 implements Runnable {
    public final v0_2 s;
    public final x_2 q;
    public final boolean r;

    public a1_2(v0_2 owner, x_2 inputStream, boolean hasCompression) {
        s = owner;
        q = inputStream;
        r = hasCompression;
    }

    @Override
    public void run() {
        s.r.C(q, r);
    }
}
