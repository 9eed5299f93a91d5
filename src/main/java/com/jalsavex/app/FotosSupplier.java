/*
 * Supplies values from FotosActivity through a Kotlin Function0.
 */
package com.jalsavex.app;

public final class FotosSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final FotosActivity activity;

    public FotosSupplier(FotosActivity fotosActivity, int action) {
        this.action = action;
        this.activity = fotosActivity;
    }

    @Override
    public final Object invoke() {
        // Action 0 returns provideFotosDir. Any other value returns provideGrid, and each invoke
        // calls the provider again.
        switch (this.action) {
            case 0:
                return FotosActivity.provideFotosDir(this.activity);
            default:
                return FotosActivity.provideGrid(this.activity);
        }
    }
}
