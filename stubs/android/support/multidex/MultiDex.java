// Stand-in for the Android support library's MultiDex, which no registry here serves:
// everything here runs from one class path, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
