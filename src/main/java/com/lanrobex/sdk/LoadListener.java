package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * This is the interface for loading a document asynchronously. When loading
 * a document finishes, an object which implements this interface will be
 * notified; {@link LoadListener#onDocumentLoaded()},
 * {@link LoadListener#onWrongPassword(String, Throwable)} or
 * {@link LoadListener#onError(String, Throwable)} will then be called
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface LoadListener {

	/**
	 * The callback function when the load progress changes.
	 *
	 * @param loadProgress
	 *            the value of the load progress.
	 */
	void onProgressChanged(int loadProgress);

	/**
	 * The callback function when the load is finished.
	 */
	void onDocumentLoaded();

	/**
	 * The callback function when the wrong password is typed when open an
	 * encrypted document
	 */
	void onWrongPassword(String file, Throwable e);

	/**
	 * The callback function when error happens.
	 *
	 * @param error
	 *            the error message.
	 */
	void onError(String error, Throwable throwable);
}
