// Stand-in for androidx.work's WorkerParameters: nothing the app reads.
package androidx.work;

public final class WorkerParameters {
}
