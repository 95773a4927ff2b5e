package com.drameto.ad_model;

import androidx.lifecycle.LifecycleObserver;

/**
 * Lifecycle observer that declares no members of its own.
 */
public class AppOpenManager implements LifecycleObserver {
}
