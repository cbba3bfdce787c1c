package com.lanrobex.office.drawing.oliveart.constant;

/**
 * Ways to draw a 3D extrusion, numbered 0 to 2 with no gaps.
 */
public interface Olive3dRenderMode {

    /**
     * Render the extrusion as a solid object
     */
    int oliveFullRender = 0;

    /**
     * Render the extrusion as a wireframe
     */
    int oliveWireframe = 1;

    /**
     * Render only a bounding cube
     */
    int oliveBoundingCube = 2;
}
