/*
 * Presentation controller: adds a choice of page-flip direction (vertical, horizontal or
 * automatic) to document, page navigation and touch-enable operations.
 */
package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface PresentationController extends DocumentViewController, PageViewController, TouchEventController {
    void setVerticallyFlipPage();

    void setHorizontallyFlipPage();

    void setAutoDirectionFlipPage();
}
