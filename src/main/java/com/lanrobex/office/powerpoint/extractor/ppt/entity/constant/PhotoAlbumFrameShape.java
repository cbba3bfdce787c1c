/*
 * Names seven frame-shape codes, 0 through 6, under the PA_ prefix that PhotoAlbumLayout also
 * uses.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface PhotoAlbumFrameShape {
    int PA_Rectangle = 0x0;
    int PA_RoundedRectangle = 0x1;
    int PA_Beveled = 0x2;
    int PA_Oval = 0x3;
    int PA_Octagon = 0x4;
    int PA_Cross = 0x5;
    int PA_Plaque = 0x6;
}
