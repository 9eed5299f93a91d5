// Stand-in for a Material navigation class: the app only casts to it.
package com.google.android.material.navigation;

public class l_2 {
}
