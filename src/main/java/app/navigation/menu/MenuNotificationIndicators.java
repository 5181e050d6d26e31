/*
 * Immutable value holding the navigation menu's three badge indicators: the combined one and one
 * each for current and archived orders. equals compares all three fields, and MenuViewModel relies
 * on that to skip publishing a value equal to the one already shown.
 */
package app.navigation.menu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuNotificationIndicators {

  public final NotificationIndicator combinedNotificationIndicator;

  public final NotificationIndicator currentOrdersNotificationIndicator;

  public final NotificationIndicator archivedOrdersNotificationIndicator;

  public MenuNotificationIndicators(NotificationIndicator combinedNotificationIndicator, NotificationIndicator currentOrdersNotificationIndicator, NotificationIndicator archivedOrdersNotificationIndicator) {
    this.combinedNotificationIndicator = combinedNotificationIndicator;
    this.currentOrdersNotificationIndicator = currentOrdersNotificationIndicator;
    this.archivedOrdersNotificationIndicator = archivedOrdersNotificationIndicator;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuits the field checks, and any other type is never equal.
    if(this == other) {
      return true;
    }
    if(!(other instanceof MenuNotificationIndicators)) {
      return false;
    }
    MenuNotificationIndicators otherIndicators = (MenuNotificationIndicators) other;
    // Fields are compared in declaration order, and the first mismatch returns false. areEqual
    // treats two nulls as equal.
    if(!Intrinsics.areEqual(this.combinedNotificationIndicator, otherIndicators.combinedNotificationIndicator)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.currentOrdersNotificationIndicator, otherIndicators.currentOrdersNotificationIndicator)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.archivedOrdersNotificationIndicator, otherIndicators.archivedOrdersNotificationIndicator)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier mix. With field hashes a, b and c the result is (31a + b) * 31
    // + c, wrapping silently on int overflow, so equal indicators hash alike.
    int result = this.combinedNotificationIndicator.hashCode() * 31;
    int result2 = 31 * (result + this.currentOrdersNotificationIndicator.hashCode());
    return result2 + this.archivedOrdersNotificationIndicator.hashCode();
  }

  @Override
  public String toString() {
    // Produces text of the form Name(field=value, ...), using each indicator's own toString.
    StringBuilder builder = new StringBuilder("MenuNotificationIndicators(combinedNotificationIndicator=");
    builder.append(this.combinedNotificationIndicator);
    builder.append(", currentOrdersNotificationIndicator=");
    builder.append(this.currentOrdersNotificationIndicator);
    builder.append(", archivedOrdersNotificationIndicator=");
    builder.append(this.archivedOrdersNotificationIndicator);
    builder.append(')');
    return builder.toString();
  }

}
