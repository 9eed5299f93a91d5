/*
 * Posts an int to one of four targets of different types. The action sets both the target's type
 * and the method called, and a mismatched pair throws ClassCastException when run() executes.
 */
package com.jalsavex.app;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MultiTargetRunnable implements Runnable {
    // The type of target depends on action.
    public final int action;
    /**
     * A MainActivity for action 0, a RecoverActivity for 1, an f0.b_2 for 2 and a
     * SideSheetBehavior for any other value.
     */
    public final Object target;
    public final int argument;

    public MultiTargetRunnable(int argument, int action, Object target) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity.updateCountdown((MainActivity) this.target, this.argument);
                return;
            case 1:
                RecoverActivity.showRecoverResult(this.argument, (RecoverActivity) this.target);
                return;
            case 2:
                ((f0.b_2) this.target).g(this.argument);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // The view reference is read when run() executes. If it is null, the runnable does
                // nothing.
                View view = (View) sideSheetBehavior.viewRef.get();
                if (view != null) {
                    sideSheetBehavior.startSettling(view, this.argument, false);
                    return;
                }
                return;
        }
    }

    /**
     * Shortcut for action 1: the argument goes to RecoverActivity.showRecoverResult.
     */
    public MultiTargetRunnable(int argument, RecoverActivity recoverActivity) {
        this.action = 1;
        this.argument = argument;
        this.target = recoverActivity;
    }
}
