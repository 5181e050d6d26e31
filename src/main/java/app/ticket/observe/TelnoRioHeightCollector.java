package app.ticket.observe;

/**
 * Coroutine body that passes each emitted paper ticket height to the presenter's view. r makes a
 * fresh instance holding the emitted value, and n runs it.
 */
@iu.e_2(c = "com.eltara.k.common.payload.ticket.TicketsPresenter$observeCurrentTelnoRioHeight$1", f = "TicketsPresenter.kt", l = {}, m = "invokeSuspend")
public final class TelnoRioHeightCollector extends iu.i_2 implements nu.p_2 {
    public Object value;
    public final TicketsPresenter this$0;

    public TelnoRioHeightCollector(TicketsPresenter ticketsPresenter, gu.d_2<? super TelnoRioHeightCollector> continuation) {
        super(2, (gu.d_2) continuation);
        this.this$0 = ticketsPresenter;
    }

    @Override
    public final gu.d_2<cu.n_2> r(Object obj, gu.d_2<?> continuation) {
        TelnoRioHeightCollector telnoRioHeightCollector = new TelnoRioHeightCollector(this.this$0, (gu.d_2) continuation);
        telnoRioHeightCollector.value = obj;
        return (gu.d_2<cu.n_2>) (gu.d_2) telnoRioHeightCollector;
    }

    @Override
    public Object n(Object num, Object continuation) {
        return ((TelnoRioHeightCollector) r(num, (gu.d_2) continuation)).t(cu.n_2.a);
    }

    @Override
    public final Object t(Object obj) {
        rj.b_2.m(obj);
        Integer num = (Integer) this.value;
        // A null height is skipped, so the view keeps its last height until a non-null value
        // arrives.
        if (num == null) {
            return cu.n_2.a;
        }
        num.intValue();
        this.this$0.view.setTelnoRioHeight(num.intValue());
        return cu.n_2.a;
    }
}
