/*
 * Hands web view downloads to the system. When a page starts a download, its URL is opened with a
 * view intent so that another app handles it.
 */
package app.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenDownloadListener implements DownloadListener {

    public final CommonFullScreenWebViewFragment fragment;

    public FullScreenDownloadListener(CommonFullScreenWebViewFragment commonFullScreenWebViewFragment) {
        this.fragment = commonFullScreenWebViewFragment;
    }

    /**
     * Only the URL is used. The user agent, content disposition, MIME type and length arguments
     * are ignored.
     */
    @Override
    public final void onDownloadStart(String url, String str, String str2, String str3, long j) {
        Fragment commonFullScreenWebViewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(commonFullScreenWebViewFragment, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        commonFullScreenWebViewFragment.startActivity(intent);
    }
}
