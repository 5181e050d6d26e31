package sharetype;

import app.sharemethod.ShareMethod;

/**
 * The share-type sheet: each option opens the share chooser with its method.
 */
public interface ShareTypeView {
    void openShareChooser(ShareMethod shareMethod);
}
