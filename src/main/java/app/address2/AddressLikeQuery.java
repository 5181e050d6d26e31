package app.address2;

import nu.Function1;

import ou.Lambda;

import xo.Intrinsics;

public final class AddressLikeQuery extends Lambda implements Function1 {

  public static final AddressLikeQuery INSTANCE = new AddressLikeQuery();

  public AddressLikeQuery() {
    super(1);
  }

  /**
   * The argument must be non-null, but its text is unused. The clause always carries one
   * placeholder to bind.
   */
  @Override public Object invoke(Object it) {
    Intrinsics.e((String) it, "it");
    return "address like ?";
  }
}
