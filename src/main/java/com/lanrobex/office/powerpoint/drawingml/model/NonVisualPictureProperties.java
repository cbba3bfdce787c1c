/*
 * Reads the preferRelativeResize flag and creates the optional picture-lock and extension children
 * of a picture's non-visual settings.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualPictureProperties extends ElementHandler {

    // 成员
    public PictureLocking pictureLocks;
    public ExtensionList2 extensions;

    // 属性：
    public boolean preferRelativeResize = true;

    /**
     * When the attribute is absent, preferRelativeResize keeps its default of true.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        String valuepreferRelativeResize = attributes.getValue("preferRelativeResize");
        if (valuepreferRelativeResize != null) {
            // Only "true" in any letter case, or "1", keeps the flag true. For example, "0" or
            // "no" turns it false.
            this.preferRelativeResize = Boolean.parseBoolean(valuepreferRelativeResize)
                    || "1".equals(valuepreferRelativeResize);
        }
    }

    /**
     * A repeated 'picLocks' or 'extLst' child replaces the earlier handler. Any other name throws.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("picLocks".equals(name)) {
            pictureLocks = new PictureLocking();
            return pictureLocks;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        throw new RuntimeException("Element 'CT_NonVisualPictureProperties' sholdn't have child element '" + name
                + "'!");
    }
}
