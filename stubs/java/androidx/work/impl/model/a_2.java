// Stand-in for a WorkManager model class: the app only passes it along.
package androidx.work.impl.model;

public class a_2 {
}
