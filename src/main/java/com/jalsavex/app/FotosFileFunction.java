/*
 * Maps a File to the value returned by FotosActivity.sortKey, for use where a Kotlin Function1 is
 * expected.
 */
package com.jalsavex.app;

import java.io.File;

public final class FotosFileFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object file) {
        return FotosActivity.sortKey((File) file);
    }
}
