package app.review2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Class used to open the store
 *
 * e.g. PlayStoreOpener.openPlayStore(context);
 */
public class PlayStoreOpener {

    /**
     * opens play store to review our app
     *
     * @param context caller context
     */
    public static void openPlayStore(Context context) {
        // Launch of the app page in the Google Play store
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        //Build the Intent
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        // NEW_TASK lets this start from a non-Activity context; without it such a call throws.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                // GPlay not found? try to open the link on the phone browser
                Intent continueFlow = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                continueFlow.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(continueFlow);
            } catch (Exception ex) {
                // Failures are only logged, never rethrown, so the caller can't tell that nothing
                // opened.
                com.instabug.library.util.InstabugSDKLogger.d(PlayStoreOpener.class, ex.getMessage());
            }
        }
    }
}
