package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * Implementations are registered through WordViewController.setSelectionListener, which accepts
 * null.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface SelectionListener {
	/**
	 * This method is called whenever the selection has changed.
	 */
	void onSelectionChanged();
}
