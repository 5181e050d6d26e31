package app.telnorio.flow;

import android.os.Bundle;

import app.orderdetail.TelnoRioInput;
import javax.inject.Provider;
import com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TelnoRioInputProvider implements Provider<TelnoRioInput> {

    public final Provider<CustomerTelnoRioFragment> fragmentProvider;

    public TelnoRioInputProvider(final Provider<CustomerTelnoRioFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public TelnoRioInput get() {
        final CustomerTelnoRioFragment fragment = fragmentProvider.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final Bundle extras = fragment.requireArguments();
        // The fragment must be created with a TelnoRioInput under "PAPER_TICKET_INPUT".
        // requireArguments throws if it has no arguments, and checkNotNull fails if the key is
        // absent.
        final TelnoRioInput telnoRioInput = extras.getParcelable("PAPER_TICKET_INPUT");
        Intrinsics.checkNotNull(telnoRioInput);
        return telnoRioInput;
    }
}
