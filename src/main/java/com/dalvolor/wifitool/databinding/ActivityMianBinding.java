/*
 * Holds the views of the activity_mian layout so callers reach them without repeated lookups. The
 * static inflate builds the layout, then finds the child views by ID once, and getRoot hands back
 * the top frame to set as the screen content.
 */
package com.dalvolor.wifitool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.dalvolor.wifitoolbutler.R;

public final class ActivityMianBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout container;

  public ActivityMianBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView,
      @NonNull FrameLayout container, @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMianBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached tree, so the layout's root must be a
    // FrameLayout or the cast below throws ClassCastException.
    View root = inflater.inflate(R.layout.activity_mian, null, false);
    // Lookups follow the constructor's order (composeView, container, composeContainer), not the
    // order the fields are declared in.
    return new ActivityMianBinding((FrameLayout) root, root.findViewById(R.id.composeView),
        root.findViewById(R.id.container), root.findViewById(R.id.composeContainer));
  }
}
