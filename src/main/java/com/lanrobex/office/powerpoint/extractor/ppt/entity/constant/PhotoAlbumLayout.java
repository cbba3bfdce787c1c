/*
 * Names seven layout codes, 0 through 6; the values overlap PhotoAlbumFrameShape's, so a bare
 * number does not say which set it belongs to.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

public interface PhotoAlbumLayout {
    int PA_FitToSlide = 0x0;
    int PA_OnePicture = 0x1;
    int PA_TwoPictures = 0x2;
    int PA_FourPictures = 0x3;
    int PA_OnePictureAndTitle = 0x4;
    int PA_TwoPicturesAndTitle = 0x5;
    int PA_FourPicturesAndTitle = 0x6;
}
