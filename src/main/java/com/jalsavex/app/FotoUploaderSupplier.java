package com.jalsavex.app;

/**
 * Action 0 supplies a client, and any other value supplies an executor.
 */
public final class FotoUploaderSupplier implements i4.a_2 {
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
