/*
 * Kotlin function-reference object that turns a fragment's root view into a WebViewBinding, and
 * its single INSTANCE is what the fragment hands to its view-binding delegate. The root must be a
 * ConstraintLayout containing the full-screen web view. If that child is absent, a
 * NullPointerException names the missing id.
 */
package com.eltara.k.common.app.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.WebViewBinding;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CommonFullScreenWebViewFragment$ViewBinder extends FunctionReferenceImpl implements Function1 {
  
  public static final CommonFullScreenWebViewFragment$ViewBinder INSTANCE = new CommonFullScreenWebViewFragment$ViewBinder();
  
  public CommonFullScreenWebViewFragment$ViewBinder() {
    // Arity 1, owner class, name and JVM signature describe the referenced bind function for
    // Kotlin reflection and toString.
    super(1, WebViewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/CommonFullScreenWebviewFragmentBinding;", 0);
  }
  
  @Override
  public Object invoke(Object paramObject) {
    View paramView = (View)paramObject;
    // findChildViewById searches the root's descendants, not only its direct children.
    WebView webView = (WebView)androidx.viewbinding.ViewBindings.findChildViewById(paramView, R.id.commonFullScreenWebView);
    if (webView != null)
      return new WebViewBinding((ConstraintLayout)paramView, webView, (ConstraintLayout)paramView); 
    // The resource name, not the raw integer id, goes into the exception message.
    String str = paramView.getResources().getResourceName(R.id.commonFullScreenWebView);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
