/*
 * Kotlin one-argument function that maps any search word to the fixed SQL fragment "address like
 * ?". AddressHistoryStore binds the word itself separately as a query argument.
 */
package app.address2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AddressLikeQuery extends Lambda implements Function1 {

  public static final AddressLikeQuery INSTANCE = new AddressLikeQuery();

  public AddressLikeQuery() {
    super(1);
  }

  @Override public Object invoke(Object it) {
    // Fails on a null word; otherwise the word's value is not used.
    Intrinsics.checkNotNullParameter((String) it, "it");
    return "address like ?";
  }
}
