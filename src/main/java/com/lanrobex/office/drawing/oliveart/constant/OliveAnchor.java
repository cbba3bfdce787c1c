package com.lanrobex.office.drawing.oliveart.constant;

/**
 * This interface contains constants that define where a rectangle of text would be anchored.
 */
public interface OliveAnchor {

    /**
     * Values run 0 to 9 with no gaps; Top, Middle and Bottom repeat in Centered and Baseline
     * variants.
     */
    int oliveanchorTop = 0;

    int oliveanchorMiddle = 1;

    int oliveanchorBottom = 2;

    int oliveanchorTopCentered = 3;

    int oliveanchorMiddleCentered = 4;

    int oliveanchorBottomCentered = 5;

    int oliveanchorTopBaseline = 6;

    int oliveanchorBottomBaseline = 7;

    int oliveanchorTopCenteredBaseline = 8;

    int oliveanchorBottomCenteredBaseline = 9;
}
