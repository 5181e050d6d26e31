/*
 * Renders each QR-code ViewState that reaches this observer onto the fragment held as the
 * presenter's view. Loading, success and error each look up the loading indicator by id on that
 * fragment. On success the bitmap goes into the qrCode image view. On error the indicator switches
 * to an error display whose retry action wraps the same fragment. A state of any other subtype
 * matches none of the three branches and leaves the views untouched.
 */
package app.activity;

import android.graphics.Bitmap;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.share.ShareQrCodeFragment;
import com.eltara.k.customer.R;
import app.share.QrCodeRetryRunnable;
import app.share.ShareQrCodePresenter;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Shows the QR code of a shared ticket, or loading / error. (Taken out of the shared MultiTypeObserver, where it was kind 5.)
 */
public final class ShareQrCodeObserver implements Observer {
    public final Object target;
    /**
     * The constructor always sets kind to 5, so the switch below only ever takes its single case.
     */
    public final int kind;

    public ShareQrCodeObserver(ShareQrCodePresenter target) { this.target = target; this.kind = 5; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 5: {
                // Every branch casts the presenter's view to ShareQrCodeFragment, so a view of
                // another type throws ClassCastException at the first lookup.
                ShareQrCodePresenter presenter3 = (ShareQrCodePresenter) this.target;
                ViewState qrResult = (ViewState) data;
                // A null state changes nothing.
                if (qrResult != null) {
                    if (qrResult instanceof LoadingState) {
                        BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter3.view).getSpecView(R.id.loadingIndicator);
                        if (loadingIndicator != null) { loadingIndicator.showRetryOption(); }
                    } else if (qrResult instanceof SuccessResult) {
                        BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter3.view).getSpecView(R.id.loadingIndicator);
                        if (loadingIndicator != null) { loadingIndicator.hideProgressBar(); }
                        // The value is cast to Bitmap only after the progress bar is hidden, so a
                        // value of another type throws with the progress already gone.
                        Bitmap qrBitmap = (Bitmap) qrResult.getValue();
                        // A success without a bitmap hides the progress but leaves the image as it
                        // was.
                        if (qrBitmap != null) {
                            ShareQrCodeFragment fragment = (ShareQrCodeFragment) presenter3.view;
                            Objects.requireNonNull(fragment);
                            AppCompatImageView qrCode = (ShapeableImageView) fragment.getSpecView(R.id.qrCode);
                            if (qrCode != null) { qrCode.setImageBitmap(qrBitmap); }
                        }
                    } else if (qrResult instanceof ErrorState) {
                        BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter3.view).getSpecView(R.id.loadingIndicator);
                        if (loadingIndicator != null) { loadingIndicator.hideProgressBar(); }
                        ShareQrCodeFragment fragment = (ShareQrCodeFragment) presenter3.view;
                        // The indicator is looked up a second time instead of reusing the one
                        // above, and this second lookup is the one the null check guards.
                        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.getSpecView(R.id.loadingIndicator);
                        QrCodeRetryRunnable retry = new QrCodeRetryRunnable(fragment);
                        // The error state needs the indicator: a missing view throws
                        // NullPointerException here, while the hide call above tolerates it.
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, false);
                    }
                }
                break;
            }
        }
    }
}
