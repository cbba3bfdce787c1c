/*
 * Five int codes 0 to 4; each Closed variant is one above its open form.
 */
package com.lanrobex.office.drawing.oliveart.constant;

public interface OliveShapePath {
    int oliveshapeLines = 0;
    int oliveshapeLinesClosed = 1;
    int oliveshapeCurves = 2;
    int oliveshapeCurvesClosed = 3;
    int oliveshapeComplex = 4;
}
