/*
 * Groups the entry types of the company list; it adds nothing to `Entry`.
 */
package app.company.items;

import adapters.Entry;

public interface CompanyItem extends Entry {
}
