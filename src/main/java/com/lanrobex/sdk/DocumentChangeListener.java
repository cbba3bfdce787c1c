package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * ProGuard keeps this type and its public member names, because apps outside the SDK implement it.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface DocumentChangeListener {
	/**
	 * Callback called whenever a change to the document has been made.
	 */
	void onDocumentChanged();
}
