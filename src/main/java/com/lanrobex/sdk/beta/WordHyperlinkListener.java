package com.lanrobex.sdk.beta;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * Callback set through WordViewBetaController.setHyperlinkListener; it receives the clicked link.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface WordHyperlinkListener {
    /**
     * Called when the user clicks on a hyperlink.
     */
	void onHyperlinkClick(String hyperLink);
}
