/*
 * Full-screen fragment that shows one web page described by its arguments: a URL, a JavaScript
 * flag and a title. The layout is inflated from a fixed resource. The web view is then reached
 * through a delegated view binding read with DELEGATED_PROPERTIES[0], so it is only available once
 * the view exists. The title from the arguments replaces the annotation-based name from
 * BaseFragment.
 */
package com.eltara.k.common.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.activity.FullScreenDownloadListener;
import app.activity.UrlLoadingWebViewClient;
import binding.FieldNameResolver;
import app.ui.binding2.WebViewBinding;

import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class CommonFullScreenWebViewFragment extends BaseFragment {
  
  public static final Companion Companion = new Companion(null);
  
  public static final KProperty[] DELEGATED_PROPERTIES = new KProperty[] { new PropertyReference1Impl(CommonFullScreenWebViewFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/CommonFullScreenWebviewFragmentBinding;", 0) };
  
  /**
   * The delegate builds the binding from the fragment's view with the ViewBinder, so getValue is
   * only usable between view creation and destruction.
   */
  public final FragmentViewBindingDelegate binding = FieldNameResolver.viewBinding(this, CommonFullScreenWebViewFragment$ViewBinder.INSTANCE);
  
  public Map<Integer, View> viewCache;
  
  public CommonFullScreenWebViewFragment() { this.viewCache = new LinkedHashMap<>(); }
  
  @Override
  public String getVersionName() {
    String str;
    Bundle bundle = getArguments();
    if (bundle == null) {
      str = null;
    } else {
      // Without arguments or the title key the name is null, so the annotation-based lookup of the
      // base class is never used here.
      str = bundle.getString("WEB_VIEW_FRAGMENT_TITLE", null);
    } 
    return str;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // A fixed layout is inflated, bypassing the screen-annotation lookup in BaseFragment.
    return paramLayoutInflater.inflate(R.layout.common_full_screen_webview_fragment, paramViewGroup, false);
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The superclass already calls the clearCachedViews override, so the cache is cleared twice;
    // both clears are harmless.
    this.viewCache.clear();
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    Bundle bundle = getArguments();
    // A missing argument bundle or URL leaves an empty string, which is what loadUrl receives.
    String str = "";
    if (bundle != null) {
      String url = bundle.getString("WEB_VIEW_URL_KEY", "");
      if (url != null)
        str = url; 
    } 
    // Read after super.onViewCreated so the fragment's view exists for the binding delegate.
    WebView webView = ((WebViewBinding)this.binding
      .getValue(this, DELEGATED_PROPERTIES[0])).webView;
    webView.loadUrl(str);
    Bundle bundle2 = getArguments();
    boolean bool1 = false;
    if (bundle2 != null)
      bool1 = bundle2.getBoolean("WEB_VIEW_ENABLE_JS"); 
    webView.getSettings().setJavaScriptEnabled(bool1);
    webView.setWebViewClient(new UrlLoadingWebViewClient());
    // Downloads are only handled when JavaScript is enabled.
    if (bool1)
      webView.setDownloadListener(new FullScreenDownloadListener(this)); 
  }
  
  @Override
  public void clearCachedViews() {
    this.viewCache.clear();
  }
  
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
