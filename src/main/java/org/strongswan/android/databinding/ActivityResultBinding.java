/*
 * Gives the result page's views to callers as final fields, so each one is reached without a
 * lookup. The constructor stores its six views unchanged, and getRoot returns the ConstraintLayout
 * they sit under.
 */
package org.strongswan.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drameto.ad_model.view.AdmobNativeView;

/**
 * Binding for the result page (activity_result), built by ResultActivity from the views it looked up.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AdmobNativeView nativeView;

  @NonNull
  public final TextView reconnect;

  @NonNull
  public final ImageView tvStatus;

  public ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivStatus, @NonNull AdmobNativeView nativeView,
      @NonNull TextView reconnect, @NonNull ImageView tvStatus) {
    this.rootView = rootView;
    this.back = back;
    this.ivStatus = ivStatus;
    this.nativeView = nativeView;
    this.reconnect = reconnect;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
