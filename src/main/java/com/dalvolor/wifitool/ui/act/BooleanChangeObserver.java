package com.dalvolor.wifitool.ui.act;

import androidx.lifecycle.Observer;

import org.strongswan.android.NewVpnFragment;

/**
 * One observer class serves two owners. kind chooses the static handler, so target must be of the
 * type that handler expects.
 */
public final class BooleanChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public BooleanChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 forwards to MainActivity, any other kind to NewVpnFragment
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A wrong target type, or a non-Boolean value, throws ClassCastException here.
                MainActivity.s((MainActivity) this.target, (Boolean) obj);
                return;
            default:
                // Every non-zero kind ends up here.
                NewVpnFragment.h((NewVpnFragment) this.target, (Boolean) obj);
                return;
        }
    }
}
