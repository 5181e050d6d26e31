/*
 * A no-argument function object for the share-type sheet's QR code option. Each invoke asks the
 * sheet fragment to open the share chooser with ShareMethod.SHARE_QR_CODE and returns Unit.
 */
package sharetype;

import app.sharemethod.ShareMethod;

import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the "QR code" option of the share-type sheet.
 */
public final class ShareQrCodeClickListener extends Lambda implements Function0 {
    public final ShareTypeBottomSheetDialogFragment fragment;

    public ShareQrCodeClickListener(ShareTypeBottomSheetDialogFragment fragment) {
        // Arity 0 matches Function0; the fragment is kept for every later click.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.openShareChooser(ShareMethod.SHARE_QR_CODE);
        return Unit.INSTANCE;
    }
}
