/*
 * Lets a controller switch touch input on or off; PDF and presentation controllers extend it.
 */
package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface TouchEventController {
    /**
     * Set touch event enabled or not.
     */
    void enableTouchEvent(boolean enable);
}
