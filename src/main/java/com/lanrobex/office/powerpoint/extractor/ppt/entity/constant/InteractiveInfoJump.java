/*
 * Names jump codes 0 through 6; they share the II_ prefix and the values 0 to 6 with the action
 * codes, so a bare int does not tell the two apart.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface InteractiveInfoJump {
    int II_NoJump = 0x0;
    int II_NextSlide = 0x1;
    int II_PreviousSlide = 0x2;
    int II_FirstSlide = 0x3;
    int II_LastSlide = 0x4;
    int II_LastSlideViewed = 0x5;
    int II_EndShow = 0x6;
}
