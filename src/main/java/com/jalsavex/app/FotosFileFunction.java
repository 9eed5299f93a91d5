package com.jalsavex.app;

import java.io.File;

/**
 * Maps each File to FotosActivity's sort key.
 */
public final class FotosFileFunction implements i4.l_2 {
    @Override
    public final Object invoke(Object file) {
        return FotosActivity.sortKey((File) file);
    }
}
