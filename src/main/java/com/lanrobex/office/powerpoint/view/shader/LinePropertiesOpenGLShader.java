/*
 * Sets the OpenGL ES line width from a line's width, converted from EMUs to pixels by the graphics
 * context; glLineWidth stays in effect for later line draws on that GL context until it is
 * changed.
 */
package com.lanrobex.office.powerpoint.view.shader;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import javax.microedition.khronos.opengles.GL10;

import javax.annotation.Nonnull;

public class LinePropertiesOpenGLShader {

    public void setLineProperties(@Nonnull GL10 gl,
                                  @Nonnull LinePropertiesGetter lineProp,
                                  @Nonnull ColorScheme scheme,
                                  @Nonnull GraphicsContext context) {
        final float lineWidth = context.getPixelInEMUSExtract(lineProp.getWidth());
        gl.glLineWidth(lineWidth);
    }
}
