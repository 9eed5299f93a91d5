// Stand-in for an appcompat widget callback interface: the app calls none of its members.
package androidx.appcompat.widget;

public interface f2_2 {
}
