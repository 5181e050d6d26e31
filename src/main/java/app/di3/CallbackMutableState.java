package app.di3;

/** State flow that reports every assigned value to {@code onChange} before storing it. */
public final class CallbackMutableState<T> implements av.m0_2<T> {
    public final av.m0_2<T> delegate;
    public final nu.l_2<T, cu.n_2> onChange;

    @SuppressWarnings("unchecked")
    public CallbackMutableState(av.m0_2<T> delegate, nu.l_2<? super T, cu.n_2> onChange) {
        this.delegate = delegate;
        // The cast is unchecked and erased, so it costs no runtime check. The callback only ever
        // receives T values.
        this.onChange = (nu.l_2<T, cu.n_2>) onChange;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(T value) {
        // The callback runs before the delegate stores the value, so if it throws, the value is
        // not stored.
        onChange.p(value);
        delegate.setValue(value);
    }

    @Override
    public Object a(T value, gu.d_2<? super cu.n_2> continuation) {
        // Only setValue calls onChange. Values written through a, c or l reach the delegate
        // without it.
        return delegate.a(value, continuation);
    }

    @Override
    public Object b(av.g_2<? super T> collector, gu.d_2<? super cu.n_2> continuation) {
        return delegate.b(collector, continuation);
    }

    @Override
    public boolean c(T expect, T update) {
        return delegate.c(expect, update);
    }

    @Override
    public void j() {
        delegate.j();
    }

    @Override
    public boolean l(T value) {
        return delegate.l(value);
    }

    @Override
    public av.v0_2<Integer> o() {
        return delegate.o();
    }
}
