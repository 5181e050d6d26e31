/*
 * Extends FinishListener with selecting the unknown-profiles entry.
 */
package filter.chips;

import app.callback2.FinishListener;

public interface FilterActions    extends FinishListener
{
	void selectUnknownProfiles();
}
