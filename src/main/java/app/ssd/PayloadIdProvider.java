/*
 * Provider that reads the PAYLOAD_ID string from the arguments of an SSD fragment, which it takes
 * from the wrapped provider on every get() call. A missing or null id throws IllegalStateException
 * instead of returning null.
 */
package app.ssd;

import javax.inject.Provider;

import com.eltara.k.common.payload.ssd.SSDFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadIdProvider implements Provider {


  public final Provider<SSDFragment> ssdFragmentProvider;

  public PayloadIdProvider(Provider<SSDFragment> provider) {
    ssdFragmentProvider = provider;
  }

  @Override
  public String get() {
    SSDFragment ssdFragment = ssdFragmentProvider.get();
    SSDFragment ssdFragment2 = ssdFragment;
    Intrinsics.checkNotNullParameter(ssdFragment2, "ssdFragment");
    String string = ssdFragment2.requireArguments().getString("PAYLOAD_ID");
    if (string != null) {
      return string;
    }
    throw new IllegalStateException("PAYLOAD_ID for ssd screen was null");
  }
}
