/*
 * Holds the details of a newly created order as an immutable value: its id, its status and three
 * flags for sliding it in and for whether the filter and the list were reset. copy builds a new
 * instance from an existing one, taking each field either from it or from the arguments according
 * to a bitmask. equals, hashCode and toString cover all five fields, so instances with equal
 * values compare equal and hash alike.
 */
package app.order.create;

import app.order.api.OrderStatus;

public final class NewOrderInformation {
  public final String orderId;
  public final OrderStatus status;
  public final boolean shouldSlideIn;
  public final boolean didResetFilter;
  public final boolean didResetList;

  public NewOrderInformation(final String orderId, final OrderStatus status, final boolean shouldSlideIn, final boolean didResetFilter, final boolean didResetList) {
    this.orderId = orderId;
    this.status = status;
    this.shouldSlideIn = shouldSlideIn;
    this.didResetFilter = didResetFilter;
    this.didResetList = didResetList;
  }

  // A set mask bit copies orderId and status from information, a clear bit takes the argument
  public static NewOrderInformation copy(NewOrderInformation information, String orderId, OrderStatus status, boolean shouldSlideIn, boolean didResetFilter, boolean didResetList, int mask) {
    // information is read only for set bits, so with mask 0 it may be null; mask 3 keeps id and
    // status from information and takes the three flags from the arguments.
    String newOrderId = (mask & 1) != 0 ? information.orderId : orderId;
    OrderStatus newStatus = (mask & 2) != 0 ? information.status : status;
    // Bits 4, 8 and 0x10 keep this instance's flag, and a clear bit takes the argument. For
    // example, mask 0x1F copies everything, and mask 0 gives the given id and status with the three
    // given flags.
    boolean newShouldSlideIn = (mask & 4) != 0 ? information.shouldSlideIn : shouldSlideIn;
    boolean newDidResetFilter = (mask & 8) != 0 ? information.didResetFilter : didResetFilter;
    boolean newDidResetList = (mask & 0x10) != 0 ? information.didResetList : didResetList;
    return new NewOrderInformation(newOrderId, newStatus, newShouldSlideIn, newDidResetFilter, newDidResetList);
  }

  @Override
  public boolean equals(final Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof NewOrderInformation)) {
      return false;
    } else {
      NewOrderInformation that = (NewOrderInformation)other;
      // orderId tolerates null on either side, while status is compared by reference with !=
      // below.
      if(!java.util.Objects.equals(this.orderId, that.orderId)) {
        return false;
      } else if(this.status != that.status) {
        return false;
      } else if(this.shouldSlideIn != that.shouldSlideIn) {
        return false;
      } else if(this.didResetFilter != that.didResetFilter) {
        return false;
      } else {
        return this.didResetList == that.didResetList;
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines the five fields with the multiply-by-31 scheme, null as 0 and booleans as 1 or 0,
    // so equal instances get equal hashes. For example, null id and status with all three flags
    // true give ((1*31+1)*31+1) = 993.
    int orderIdHash = this.orderId == null?0:this.orderId.hashCode();
    int statusHash = this.status == null?0:this.status.hashCode();
    int didResetListHash = 1;
    int shouldSlideInHash;
    if(this.shouldSlideIn) {
      shouldSlideInHash = 1;
    } else {
      shouldSlideInHash = 0;
    }

    int didResetFilterHash;
    if(this.didResetFilter) {
      didResetFilterHash = 1;
    } else {
      didResetFilterHash = 0;
    }

    if(!didResetList) {
      didResetListHash = 0;
    }

    return (((orderIdHash * 31 + statusHash) * 31 + shouldSlideInHash) * 31 + didResetFilterHash) * 31 + didResetListHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields print as "null", as in NewOrderInformation(orderId=null, status=null, ...).
    builder.append("NewOrderInformation(orderId=");
    builder.append(this.orderId);
    builder.append(", status=");
    builder.append(this.status);
    builder.append(", shouldSlideIn=");
    builder.append(this.shouldSlideIn);
    builder.append(", didResetFilter=");
    builder.append(this.didResetFilter);
    builder.append(", didResetList=");
    builder.append(this.didResetList);
    builder.append(')');
    return builder.toString();
  }
}
