/*
 * Contract for rows in the order summary list: each row reports the SummaryAction it triggers.
 */
package app.order.summary2;

import adapters.Entry;

public interface SummaryRow extends Entry {

  SummaryAction getAction();

}
