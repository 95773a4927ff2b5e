/*
 * Binds the activity_splash layout: inflate builds the view tree once, keeps its ConstraintLayout
 * root and looks up the progress indicator by ID, so callers read both as fields and pass getRoot
 * to the screen.
 */
package com.dalvolor.wifitool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvolor.wifitoolbutler.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the cast means the layout's root element must be a
    // ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false);
    return new ActivitySplashBinding(root, root.findViewById(R.id.progress_indicator));
  }
}
