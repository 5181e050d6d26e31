/*
 * Runnable that runs one network check on the given activity through NetworkDialogHelper: mode 0
 * checks airplane mode, and any other mode checks wireless.
 */
package app.ui.activity;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.NetworkDialogHelper;

public final class ActivityRunnable implements Runnable 
{
    public final int mode;
    public final NetworkDialogHelper owner;
    public final FragmentActivity activity;

	@Override
    public final void run()
    {
        switch (this.mode)
        {
            case 0:
                owner.checkAirplaneMode(this.activity);
                return;

            default:
                owner.checkWireless(this.activity);
                return;
        }
    }

    /**
     * The mode is fixed at construction, so each call to run repeats the same check.
     */
    public ActivityRunnable(final NetworkDialogHelper owner, final FragmentActivity activity, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
    }
}
