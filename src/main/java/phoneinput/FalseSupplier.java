/*
 * A zero-argument Kotlin function that returns false, with a shared instance that can be reused
 * wherever such a supplier is needed.
 */
package phoneinput;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Function that always returns false. */
public final class FalseSupplier extends Lambda<Boolean> implements Function0<Boolean> {
  public static final FalseSupplier instance = new FalseSupplier();

  public FalseSupplier() {
    super(0);
  }

  @Override
  public Boolean invoke() {
    return Boolean.FALSE;
  }
}
