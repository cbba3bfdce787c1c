package com.lanrobex.sdk;

import javax.annotation.Nonnull;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * Implementations are registered through setInternalCopyListener on the Word or workbook
 * controller.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface InternalCopyListener {
	/**
	 * Callback called when an internal copy took place.
	 *
	 * @param text
	 *            the text that has been copied.
	 */
	void onCopy(@Nonnull String text);
}
