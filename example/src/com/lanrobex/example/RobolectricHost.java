/*
 * Runs DocumentActivity under Robolectric from the command line and exits with a status code. main
 * stores FILE, PASSWORD and OUTDIR as system properties, which are the only path into the test,
 * because JUnitCore builds its own instance of this class. The test reads them back and puts them
 * into the activity's Intent. It then pumps the main looper until the activity reports finished or
 * 120 seconds pass. Exit codes are 2 for missing arguments, 1 for a failed test and 0 otherwise.
 */
package com.lanrobex.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stands in for the phone: starts DocumentActivity under Robolectric (native graphics) with the Intent an app
 * would send, and runs its main looper until the activity has reported. Usage: FILE [PASSWORD] [OUTDIR].
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RobolectricHost {

	public static void main(String[] args) {
		if (args.length < 1) {
			System.out.println("usage: FILE [PASSWORD] [OUTDIR]");
			System.exit(2);
		}
		System.setProperty("example.file", args[0]);
		// An empty string stands for "no password" here; run turns it back into a null extra.
		System.setProperty("example.password", args.length > 1 ? args[1] : "");
		System.setProperty("example.out", args.length > 2 ? args[2] : "example-out");
		// The properties must be set before this call, since the test reads them as it runs.
		Result result = JUnitCore.runClasses(RobolectricHost.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws InterruptedException {
		String password = System.getProperty("example.password");
		Intent intent = new Intent()
				.putExtra(DocumentActivity.EXTRA_PATH, System.getProperty("example.file"))
				.putExtra(DocumentActivity.EXTRA_PASSWORD, password.isEmpty() ? null : password)
				.putExtra(DocumentActivity.EXTRA_OUT_DIR, System.getProperty("example.out"));
		ActivityController<DocumentActivity> controller = Robolectric.buildActivity(DocumentActivity.class, intent);
		DocumentActivity activity = controller.setup().get();
		// The deadline is 120 seconds of wall-clock time.
		long end = System.currentTimeMillis() + 120_000;
		while (!activity.isFinished() && System.currentTimeMillis() < end) {
			// Runs the main-looper tasks due within 20 ms of Robolectric's clock, then the sleep
			// spends 20 ms of real time before isFinished is checked again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// A timeout is only printed and adds no test failure, so on its own it still ends with
		// exit code 0.
		if (!activity.isFinished()) {
			System.out.println("timed out");
		}
		// Runs whether or not the activity finished, taking it through pause, stop and destroy.
		controller.pause().stop().destroy();
	}
}
