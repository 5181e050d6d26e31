/*
 * Channel type whose call factory builds an o_2 for each method descriptor, passing along the
 * executor taken from the call options. Its state query reports IDLE whatever the argument, and a
 * and f return null.
 */
package ls;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class a2_2 extends js.l0_2 implements js.d0_2<Object> {
    static {
        Logger.getLogger(a2_2.class.getName());
    }

    @Override
    public <RequestT, ResponseT> js.f_2<RequestT, ResponseT> h(js.p0_2<RequestT, ResponseT> methodDescriptor, js.c_2 callOptions) {
        Executor executor = callOptions.b;
        return new o_2<>(methodDescriptor, executor == null ? null : executor, callOptions, null, null, null, false);
    }

    @Override
    public js.n_2 j(boolean requestConnection) {
        // The requestConnection flag is ignored.
        return js.n_2.IDLE;
    }

    @Override
    public void l() {
        throw null;
    }

    @Override
    public js.l0_2 m() {
        js.c1_2.m.g("OobChannel.shutdownNow() called");
        throw null;
    }

    @Override
    public String toString() {
        b7.d_2.a(this);
        throw null;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public js.e0_2 f() {
        return null;
    }
}
