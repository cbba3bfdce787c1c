/*
 * Marks a complement color transform: it reads no attributes, admits no children and only carries
 * the ColorTransformKind given at construction.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

public class ComplementTransform extends XmlElementHandler
{
    public ColorTransformKind source;

    /**
     * source is stored exactly as given; null is not rejected.
     */
    public ComplementTransform(ColorTransformKind source)
    {
        this.source = source;
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {}

    @Override
    public final XmlElementHandler createChild(String localName)
    {
        throw new RuntimeException("Element 'CT_ComplementTransform' sholdn't have child element '" + localName + "'!");
    }
}
