/*
 * Holds typed references to the views of activity_web_view, built by inflating that layout and
 * looking up the back button and web view by id.
 */
package com.drameto.m_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drameto.m_base.R;

/**
 * Binding for the web page: the root layout, its back button and the WebView.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    // The layout field is not looked up separately; it is the same LinearLayout object as
    // rootView.
    this.layout = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds getRoot() to its own
    // hierarchy; the cast expects the layout's root to be a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_web_view, null, false);
    return new ActivityWebViewBinding(root, root.findViewById(R.id.btn_back),
        root.findViewById(R.id.webview));
  }
}
