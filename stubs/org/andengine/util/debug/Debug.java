// Stand-in for AndEngine's Debug: writes to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(Throwable pThrowable) {
        Log.e("AndEngine", pThrowable.toString(), pThrowable);
    }
}
