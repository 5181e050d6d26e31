/*
 * Parcelable input for the QR code share screen: toolbar title, QR code data and URL. All three
 * must be non-null at construction; the creator reads them back in the order writeToParcel writes
 * them.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ShareQrCodeInput implements Parcelable {
    public static final Creator<ShareQrCodeInput> CREATOR = new ShareQrCodeInputCreator();
    public final String qrCodeInfo;
    public final String toolbarTitle;
    public final String url;

    private static final class ShareQrCodeInputCreator implements Creator<ShareQrCodeInput> {
        @Override
        public ShareQrCodeInput createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read order must match writeToParcel: toolbar title, QR code info, URL. Swapping
            // either side would put values in the wrong fields.
            return new ShareQrCodeInput(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ShareQrCodeInput[] newArray(int size) {
            // Used by Parcel to create typed arrays of this class.
            return new ShareQrCodeInput[size];
        }
    }

    public ShareQrCodeInput(String toolbarTitle, String qrCodeInfo, String url) {
        Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
        Intrinsics.checkNotNullParameter(qrCodeInfo, "qrCodeInfo");
        Intrinsics.checkNotNullParameter(url, "url");
        this.toolbarTitle = toolbarTitle;
        this.qrCodeInfo = qrCodeInfo;
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareQrCodeInput)) {
            return false;
        }
        ShareQrCodeInput shareQrCodeInput = (ShareQrCodeInput) obj;
        if (!Intrinsics.areEqual(this.toolbarTitle, shareQrCodeInput.toolbarTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCodeInfo, shareQrCodeInput.qrCodeInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, shareQrCodeInput.url);
    }

    @Override
    public int hashCode() {
        // Folds the three strings with the factor 31: toolbar title, then QR code info, then URL.
        return this.url.hashCode() + (this.toolbarTitle.hashCode() * 31 + this.qrCodeInfo.hashCode()) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ShareQrCodeInput(toolbarTitle=");
        builder.append(this.toolbarTitle);
        builder.append(", qrCodeInfo=");
        builder.append(this.qrCodeInfo);
        builder.append(", url=");
        return builder.append(this.url).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order fixes the read order used by the creator above.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.toolbarTitle);
        parcel.writeString(this.qrCodeInfo);
        parcel.writeString(this.url);
    }
}
