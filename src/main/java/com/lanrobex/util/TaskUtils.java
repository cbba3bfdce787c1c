/*
 * Looks up running tasks through ActivityManager and checks whether a given task id is among them:
 * isTaskRunning fetches the list, then scans it. moveTaskToFront calls a hidden system API by
 * reflection, returning false after logging any Exception. The class keeps no state.
 */
package com.lanrobex.util;

import android.app.ActivityManager;
import android.content.Context;

import com.lanrobex.build.DebugConfig;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nonnull;

public class TaskUtils
{
	/**
	 * The private constructor blocks instances, since every member is static.
	 */
	private TaskUtils()
	{
	}

	/**
	 * Integer.MAX_VALUE asks for every task the system will report.
	 */
	@Nonnull
	public static List<ActivityManager.RunningTaskInfo> getRunningTasks(@Nonnull Context context) throws SecurityException
	{
		ActivityManager am = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
		return am.getRunningTasks(Integer.MAX_VALUE);
	}

	/**
	 * True if any reported running task has this id.
	 */
	public static boolean isTaskRunning(Context context, int appTaskId) throws SecurityException
	{
		List<ActivityManager.RunningTaskInfo> tasks = getRunningTasks(context);
		return isTaskRunning(tasks, appTaskId);
	}

	private static boolean isTaskRunning(@Nonnull List<ActivityManager.RunningTaskInfo> tasks, int appTaskId)
	{
        for (ActivityManager.RunningTaskInfo rti : tasks)
        {
            // The first match returns, and an empty list gives false.
            if (rti.id == appTaskId)
            {
                return true;
            }
        }
        return false;
    }

	// Uses the hidden ActivityManagerNative API through reflection.
    public static boolean moveTaskToFront(int taskId){
        try {
            Class<?> activityManagerNative = Class
                    .forName("android.app.ActivityManagerNative");
            Method getDefault = activityManagerNative.getMethod("getDefault");
            // The lookup needs a single int parameter, and a missing method throws
            // NoSuchMethodException into the catch.
            Method moveTaskToFront = activityManagerNative.getMethod(
                    "moveTaskToFront", new Class[] { int.class });
            // getDefault is static, hence the null receiver.
            Object local = getDefault.invoke(null, new Object[] {});
            moveTaskToFront.invoke(local, new Object[] { taskId });
            // True means only that the reflective call returned without throwing.
            return true;
        } catch (Exception e) {
            DebugConfig.w(e);
        }
        return false;
    }
}
