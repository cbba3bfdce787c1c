/*
 * Lazily builds one process-wide SharedPreferences object, named after the app package and opened
 * in private mode, then runs the setup hook once.
 */
package com.lanrobex.office.env;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * This class is thread-safe.
 */
@ThreadSafe
public final class Preferences {

    public static final String EXAMPLE_FILE_VERSION = "example_file_version";

    private Preferences() {
	}

    private static SharedPreferences instance = null;
    private static Object threadLock = new Object();

	/**
	 * The context is used only on the first call; later calls ignore it and return the same
	 * object.
	 */
	@Nonnull
    public static SharedPreferences getPreference(Context context) {
        // The unlocked check skips the lock once the object exists, and the check inside stops two
        // racing threads from both creating it.
        if (instance == null) {
            synchronized (threadLock) {
                if (instance == null) {
                    String packageName = context.getPackageName();
                    StringBuilder sb = new StringBuilder(packageName);
                    instance = context.getSharedPreferences(sb.toString(), Context.MODE_PRIVATE);
                    Preconditions.checkNotNull(instance);
                    // Runs once, inside the lock, right after the instance is created.
                    initialPreference();
                }
            }
        }
        return instance;
    }
    
    private static void initialPreference()
    {
    }

}
