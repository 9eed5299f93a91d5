/*
 * Returns, on each invoke, the result of FotoUploader.createClient() for action 0 and of
 * FotoUploader.createExecutor() for any other action.
 */
package com.jalsavex.app;

public final class FotoUploaderSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;

    public FotoUploaderSupplier(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return FotoUploader.createClient();
            default:
                return FotoUploader.createExecutor();
        }
    }
}
