/*
 * Static logging helper that writes to Android's Log under this class's simple name, but only
 * while the shared DEBUG flag is set. DEBUG starts true, so every level logs until isDebug is
 * called with a Context to tie logging to the app's debuggable setting. Each level method prefixes
 * its message with the calling file and method through showMessage.
 */
package cw89.cwutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Clog {

    private final static String TAG = Clog.class.getSimpleName();
    private static boolean DEBUG = true;

    /**
     * Sets DEBUG from the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo; if the package
     * lookup fails, DEBUG keeps its previous value.
     */
    public static void isDebug(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appinfo = pm.getApplicationInfo(context.getPackageName(), 0);
            DEBUG = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public static final void e(String message) {
        if(DEBUG) {
            Log.e(TAG, showMessage(message));
        }
    }

    public static final void d(String message) {
        if(DEBUG) {
            Log.d(TAG, showMessage(message));
        }
    }

    public static final void i(String message) {
        if(DEBUG) {
            Log.i(TAG, showMessage(message));
        }
    }

    public static final void w(String message) {
        if(DEBUG) {
            Log.w(TAG, showMessage(message));
        }
    }

    public static final void v(String message) {
        if(DEBUG) {
            Log.v(TAG, showMessage(message));
        }
    }

    public static String showMessage(String message) {
        // Frame 2 is the code that called one of the logging methods above
        StackTraceElement ste = new Throwable().getStackTrace()[2];
        StringBuilder output = new StringBuilder();
        output.append("[");
        // For example, d("hi") called from onCreate in MainActivity.java produces "[MainActivity |
        // onCreate] hi".
        output.append(ste.getFileName().replace(".java", ""));
        output.append(" | ");
        output.append(ste.getMethodName());
        output.append("] ");
        output.append(message);

        return output.toString();
    }
}
