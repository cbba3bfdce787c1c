package com.lanrobex.sdk.beta;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * Receives page-count progress from printPageAsImages, once before and once after each page.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface PrintListener {
    /**
     * On printing progress change.
     * 
     * @param progress Progress start from 0. 
     */
	void onProgressChanged(int progress);
}
