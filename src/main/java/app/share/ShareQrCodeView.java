/*
 * View contract for the share screen: exposes the QR code bitmap state as LiveData and shows
 * messages.
 */
package app.share;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import network.ViewState;

public interface ShareQrCodeView {
    LiveData<ViewState<Bitmap>> getQrCodeBitmap();

    void showMessage(String message, int duration);
}
