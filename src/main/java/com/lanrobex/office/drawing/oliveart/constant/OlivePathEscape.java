/*
 * Twenty-three consecutive int codes from 0 to 22, laid out in four groups separated by blank
 * lines; the values run on across the groups without gaps.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OlivePathEscape {
    /**
     * Codes 0 to 9 cover the extension, ellipse, arc, elliptical quadrant and quadratic Bezier
     * escapes.
     */
    int olivepathEscapeExtension = 0;
    int olivepathEscapeAngleEllipseTo = 1;
    int olivepathEscapeAngleEllipse = 2;
    int olivepathEscapeArcTo = 3;
    int olivepathEscapeArc = 4;
    int olivepathEscapeClockwiseArcTo = 5;
    int olivepathEscapeClockwiseArc = 6;
    int olivepathEscapeEllipticalQuadrantX = 7;
    int olivepathEscapeEllipticalQuadrantY = 8;
    int olivepathEscapeQuadraticBezier = 9;

    /**
     * Codes 10 and 11 form their own group between the geometric and the Line/Curve escapes.
     */
    int olivepathEscapeNoFill = 10;
    int olivepathEscapeNoLine = 11;

    /**
     * Codes 12 to 19 pair a Line and a Curve form for each of Auto, Corner, Smooth and Symmetric:
     * even values are Line, odd are Curve.
     */
    int olivepathEscapeAutoLine = 12;
    int olivepathEscapeAutoCurve = 13;
    int olivepathEscapeCornerLine = 14;
    int olivepathEscapeCornerCurve = 15;
    int olivepathEscapeSmoothLine = 16;
    int olivepathEscapeSmoothCurve = 17;
    int olivepathEscapeSymmetricLine = 18;
    int olivepathEscapeSymmetricCurve = 19;

    /**
     * Codes 20 to 22 end the run.
     */
    int olivepathEscapeFreeform = 20;
    int olivepathEscapeFillColor = 21;
    int olivepathEscapeLineColor = 22;
}
