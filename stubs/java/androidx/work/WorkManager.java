// Stand-in for androidx.work's WorkManager, one per application: runs each unique periodic work
// on the main looper, first after one period, then every period.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public final class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final Set<String> names = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    public void enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        if (!names.add(name) && policy == ExistingPeriodicWorkPolicy.KEEP) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // doWork runs on the main thread and its Result is ignored; WorkManager runs
                    // workers on a background executor.
                    request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters()).doWork();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                handler.postDelayed(this, request.intervalMillis);
            }
        }, request.intervalMillis);
    }
}
