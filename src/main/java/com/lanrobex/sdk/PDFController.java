/*
 * PDF controller type: combines document, page navigation and touch-enable operations, adding no
 * methods of its own.
 */
package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface PDFController extends DocumentViewController, PageViewController, TouchEventController {
}
