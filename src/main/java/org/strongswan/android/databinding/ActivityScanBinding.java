/*
 * Gives the countdown screen's root and its two views to callers as final fields, and getRoot
 * returns the stored ConstraintLayout.
 */
package org.strongswan.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the countdown screen (activity_scan), built by ScanActivity from the views it looked up.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView scanTv;

  /**
   * Public and lookup-free: the caller must pass the views, because this class has no bind method
   * that finds them by id.
   */
  public ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView scanTv) {
    this.rootView = rootView;
    this.close = close;
    this.scanTv = scanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
