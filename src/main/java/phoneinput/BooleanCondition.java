/*
 * A condition whose answer comes from calling a Kotlin boolean function each time it is evaluated,
 * with nothing cached between calls.
 */
package phoneinput;

import condition.Conditions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Condition that is evaluated by calling a boolean supplier function. */
public final class BooleanCondition implements Conditions.Condition {
  public final int type;
  public final Function0<Boolean> supplier;

  public BooleanCondition(Function0<Boolean> supplier, int type) {
    this.type = type;
    // Both branches store the same supplier, so the type does not affect construction.
    if (type != 1) {
      this.supplier = supplier;
      return;
    }
    this.supplier = supplier;
  }

  @Override
  public final boolean evaluate() {
    // Every type invokes the supplier the same way, and a null result fails the intrinsic check.
    switch (this.type) {
      case 0: {
        Boolean result = this.supplier.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return result;
      }
      default: {
        Boolean result = this.supplier.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return result;
      }
    }
  }
}
