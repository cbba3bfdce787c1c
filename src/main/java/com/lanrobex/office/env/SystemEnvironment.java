/*
 * Static helpers for platform queries: an SDK-level check, and a package lookup that logs instead
 * of throwing.
 */
package com.lanrobex.office.env;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanrobex.build.DebugConfig;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is thread-safe.
 */
public final class SystemEnvironment {

    private SystemEnvironment() {
	}

	/**
	 * True when the running SDK_INT is at least version.
	 */
	public static boolean requireSDK(int version) {
        if (Build.VERSION.SDK_INT >= version)
            return true;
        else
            return false;
    }

	@Nullable
	public static PackageInfo getPackageInfo(@Nonnull Context context, @Nonnull String packageName) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info = null;
		try {
			// Flags 0 requests basic info; a missing package yields null, with a warning logged
			// when enabled.
			info = pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			if (DebugConfig.LOG_WARN) {
				DebugConfig.w(e);
			}
		}
		return info;
	}
}
