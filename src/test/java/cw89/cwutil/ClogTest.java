/*
 * Robolectric tests for Clog: each level logs under tag "Clog" with a caller prefix, and the
 * debuggable flag read by Clog.isDebug gates output. Each test calls isDebug before logging.
 */
package cw89.cwutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClogTest {

    /**
     * Installs a package under the app's own name with the given flags, so the package manager
     * reports them.
     */
    private static Context app(int flags) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        return app;
    }

    @Test
    public void logsCaller() {
        Clog.isDebug(app(ApplicationInfo.FLAG_DEBUGGABLE));
        Clog.e("text");
        Clog.d("text");
        Clog.i("text");
        Clog.w("text");
        Clog.v("text");
        // Expected levels follow the call order above, one log entry each.
        int[] levels = {Log.ERROR, Log.DEBUG, Log.INFO, Log.WARN, Log.VERBOSE};
        var logs = ShadowLog.getLogsForTag("Clog");
        assertEquals(levels.length, logs.size());
        for (int n = 0; n < levels.length; n++) {
            assertEquals(levels[n], logs.get(n).type);
            // The prefix holds the calling class and method, not Clog's own.
            assertEquals("[ClogTest | logsCaller] text", logs.get(n).msg);
        }
    }

    @Test
    public void quietsReleaseBuild() {
        Context app = app(0);
        Clog.isDebug(app);
        // After removal isDebug finds no package; the test expects the earlier release result to
        // persist, so nothing logs.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        Clog.isDebug(app);
        Clog.d("text");
        assertEquals(0, ShadowLog.getLogsForTag("Clog").size());
        // Repeating with the debuggable flag yields one entry, so a kept true result allows
        // logging.
        Clog.isDebug(app(ApplicationInfo.FLAG_DEBUGGABLE));
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        Clog.isDebug(app);
        Clog.d("text");
        assertEquals(1, ShadowLog.getLogsForTag("Clog").size());
    }
}
